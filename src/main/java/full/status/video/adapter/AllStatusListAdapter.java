/*
 * Shows video entries from data in a list where every seventh row is a native ad slot instead of a
 * video tile. getItemViewType picks type 15 for a video or 16 for an ad. onCreateViewHolder
 * inflates the matching layout into MyViewHolder or ADViewHolder, and onBindViewHolder branches on
 * the same type. Video rows load a thumbnail with Glide and open VideoDetailsActivity on tap,
 * sometimes first asking the shared interstitial in AllActorsActivity to load. Ad rows create a
 * fresh NativeAd per bind and, once it loads, hand it to inflateAd, which builds the ad view
 * inside the holder's container.
 */
package full.status.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import full.status.video.R;
import full.status.video.activity.AllActorsActivity;
import full.status.video.activity.VideoDetailsActivity;
import full.status.video.model.CategoryModel;
import full.status.video.util.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base ViewHolder type so that one adapter can return two different holder classes.
 */
public class AllStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    private ArrayList<CategoryModel> data;
    String from;



    public AllStatusListAdapter(Activity activity, final ArrayList<CategoryModel> data, String from) {
        this.activity=activity;
        this.data=data;
        this.from = from;

    }

    @Override
    public int getItemViewType(int position) {
        // Positions are made 1-based. Position 6 gives loc 7, so it is an ad row (16), as are
        // positions 13 and 20; position 5 gives loc 6 and stays a video row (15).
        int loc = position + 1;
        if (loc % 7 == 0 && loc != 1) {
            return 16;
        } else {
            return 15;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Any view type other than 15 falls through to the ad layout.
        if (viewType == 15) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_all_statuslist, parent, false);
            return new MyViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_layout, parent, false);

            return new ADViewHolder(itemView);
        }

    }

    @Override
    public int getItemCount(){

        // Ad slots are counted within data.size(), so each ad takes the index of one entry in data
        // rather than being added on top of the list.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){

        final CategoryModel model = data.get(position);

        // Branches on the same function that chose the holder class in onCreateViewHolder, so the
        // casts below match the holder that was created.
        switch (getItemViewType(position)) {

            case 15:
                final MyViewHolder myViewHolder = (MyViewHolder)holder;
                myViewHolder.txtTitle.setText(model.getVideo_Name());


                if (activity != null) {

                    // Reset on every bind because a recycled holder may still be GONE from an
                    // earlier failed load.
                    myViewHolder.probr.setVisibility(View.VISIBLE);
                    myViewHolder.loutMain.setVisibility(View.VISIBLE);

                    // The same fixed substring swap is applied to the thumbnail URL. Returning
                    // false from both callbacks leaves it to Glide to set the drawable on
                    // imgBanner.
                    Glide.with(activity)
                            .load(model.getThumb_Image().replace("newstatusvideo","healthyhomeidea"))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    myViewHolder.probr.setVisibility(View.GONE);
                                    // A failed thumbnail hides the whole tile.
                                    myViewHolder.loutMain.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    myViewHolder.probr.setVisibility(View.GONE);
                                    return false;
                                }
                            })

                            .into(myViewHolder.imgBanner);

                }



                myViewHolder.loutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Only indexes divisible by 3 (0, 3, 9, 12, ...) ask the interstitial to
                        // load before opening details. Index 6 is an ad slot and has no such
                        // listener.
                        if (position % 3 == 0) {

                            if (AllActorsActivity.interstitialAd != null) {
                                AllActorsActivity.interstitialAd.loadAd();
                            }

                        }

                        Intent intent = new Intent(activity, VideoDetailsActivity.class);
                        intent.putExtra("videoId", model.getVideo_Id());
                        // The "from" extra is the literal "new", whatever the adapter's from field
                        // holds, and the title goes under the key "titl".
                        intent.putExtra("from", "new");
                        intent.putExtra("titl", model.getVideo_Name());
                        activity.startActivity(intent);
                    }
                });
                break;

            case 16:
                final ADViewHolder adViewHolder = (ADViewHolder)holder;
                // Made visible again on each bind because onError hides it, and the holder may be
                // reused for a later ad slot.
                adViewHolder.nativeAdContainer.setVisibility(View.VISIBLE);
                // A recycled holder still owns the NativeAd from its previous bind. That ad is
                // destroyed before it is replaced, so each holder keeps one live ad.
                if (adViewHolder.nativeAd != null) {
                    adViewHolder.nativeAd.destroy();
                }

                // The placement id comes from the string resource mediamrectangle. A new request
                // is made on every bind, including when the same row scrolls back into view.
                adViewHolder.nativeAd = new NativeAd(activity, activity.getString(R.string.mediamrectangle));
                adViewHolder.nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        Log.v("AAAAAAAA=> " + position, "onMediaDownloaded");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.v("AAAAAAAA=> " + position, "onError");

                        // On failure the ad slot collapses instead of leaving an empty box.
                        adViewHolder.nativeAdContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        Log.v("AAAAAAAA=> " + position, "onAdLoaded");
                        // The listener closes over the holder, whose nativeAd may already have
                        // been replaced by a later bind. This identity check makes a late callback
                        // from the older ad do nothing.
                        if (adViewHolder.nativeAd == null || adViewHolder.nativeAd != ad) {
                            // Ignore callbacks for an ad other than the current one
                            return;
                        }
                        // Inflate Native Ad into Container
                        if (adViewHolder.nativeAdContainer != null) {
                            // Cleared first so that rebinding the same container does not stack
                            // several ad views.
                            adViewHolder.nativeAdContainer.removeAllViews();
                        }
                        inflateAd(adViewHolder.nativeAd, adViewHolder.nativeAdContainer, adViewHolder.adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.v("AAAAAAAA=> " + position, "onAdClicked");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.v("AAAAAAAA=> " + position, "onLoggingImpression");
                    }
                });
                // Loading is asynchronous; the container is filled only in onAdLoaded above.
                adViewHolder.nativeAd.loadAd();
                break;
        }

    }


    /**
     * Inflates row_nativead and adds it to nativeAdContainer. It then copies the advertiser name,
     * social context, body text and call-to-action label into the new view and puts an
     * AdOptionsView in the ad choices area. Finally it registers the view for interaction. It
     * expects an ad that has already loaded, which is how onAdLoaded calls it.
     */
    private void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdContainer, LinearLayout adView) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Add the Ad view into the ad container.
        adView = (LinearLayout) inflater.inflate(R.layout.row_nativead, nativeAdContainer, false);

        nativeAdContainer.addView(adView);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContainer);
        adChoicesContainer.addView(adOptionsView);

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);

        // Registration comes last, after every child view is in place. Taps on the title, the
        // call-to-action button and the media view count as ad clicks, and the icon view is passed
        // separately to receive the ad icon.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }



    /**
     * Caches the video tile's views, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout loutMain;
        private SelectableRoundedImageView imgBanner;
        private TextView txtTitle;
        private ProgressBar probr;

        MyViewHolder(View itemView) {
            super(itemView);

            loutMain = itemView.findViewById(R.id.loutMain);
            probr = itemView.findViewById(R.id.probr);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            txtTitle = itemView.findViewById(R.id.txtTitle);

        }

    }


    /**
     * nativeAd keeps the ad created by the latest bind, so the next bind can destroy it and
     * onAdLoaded can detect stale callbacks.
     */
    class ADViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout adView;
        private NativeAdLayout nativeAdContainer;
        private NativeAd nativeAd;
        private AdListener adListener;

        ADViewHolder(View itemView) {
            super(itemView);

            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);

        }

    }



}
