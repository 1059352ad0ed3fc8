/*
 * Lists videos as thumbnail-and-title rows. Tapping a row opens that video in a new
 * VideoDetailsActivity and closes the activity hosting the list. Thumbnail URLs are rewritten to
 * the backup host before Glide loads them. Its listener hides the spinner on success and hides the
 * whole row on failure. Taps on every sixth position also ask the static interstitial ad on
 * VideoDetailsActivity to load.
 */
package full.status.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import full.status.video.R;
import full.status.video.activity.VideoDetailsActivity;
import full.status.video.model.CategoryModel;
import full.status.video.util.SelectableRoundedImageView;

import java.util.ArrayList;

public class RelatedVideoListAdapter extends RecyclerView.Adapter<RelatedVideoListAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so changes made by the caller show up once the adapter is
     * notified.
     */
    private ArrayList<CategoryModel> data;
    Activity activity;

    public RelatedVideoListAdapter(Activity activity, ArrayList<CategoryModel> data) {
        this.activity = activity;
        this.data = data;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar probr;
        private SelectableRoundedImageView imgBanner;
        private TextView txtTitle;
        private LinearLayout loutMain;

        MyViewHolder(View view) {
            super(view);
            loutMain = view.findViewById(R.id.loutMain);
            probr = view.findViewById(R.id.probr);
            imgBanner = view.findViewById(R.id.imgBanner);
            txtTitle = view.findViewById(R.id.txtTitle);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoryModel model = data.get(position);
        holder.txtTitle.setText(model.getVideo_Name());
        // Visibility is reset before each load because a recycled holder may carry a row hidden by
        // an earlier failure.
        if (activity != null) {
            holder.probr.setVisibility(View.VISIBLE);
            holder.loutMain.setVisibility(View.VISIBLE);
            // replace rewrites every occurrence of the host text. A URL without it loads
            // unchanged.
            Glide.with(activity).load(model.getThumb_Image().replace("primarymediahost","backupmediahost")).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.probr.setVisibility(View.GONE);
                    // On failure the whole row is hidden, while the item is still counted in
                    // getItemCount.
                    holder.loutMain.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.probr.setVisibility(View.GONE);
                    // Returning false lets Glide still set the image into the view.
                    return false;
                }
            }).into(holder.imgBanner);
        }
        holder.loutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only positions 0, 6, 12 and so on trigger the ad load. Positions 1 to 5 open the
                // video without it.
                if(position%6==0){
                    if(VideoDetailsActivity.interstitialAd!=null){
                        VideoDetailsActivity.interstitialAd.loadAd();
                    }
                }
                Intent intent = new Intent(activity, VideoDetailsActivity.class);
                intent.putExtra("videoId", model.getVideo_Id());
                intent.putExtra("from", "new");
                intent.putExtra("titl", model.getVideo_Name());
                activity.startActivity(intent);
                // Finishing the current activity makes the new details screen replace it instead
                // of stacking on it, so Back does not return to the previous video.
                activity.finish();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_statuslist, parent, false);

        return new MyViewHolder(view);
    }
}
