/*
 * Lists the videos saved as favorites in the local database in a vertical list, and lets entries
 * be deleted. initView builds the toolbar, shows the loading state and defers setData. setData
 * reads the database and shows either the list or a "No Record Found" panel. remove keeps the
 * in-memory list, the database and the adapter in step, and switches to the empty panel when the
 * last entry goes. A native banner ad is requested in initView, drawn by inflateAd once it loads,
 * and released in onDestroy.
 */
package full.status.video.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import full.status.video.R;
import full.status.video.adapter.MyFavoriteListAdapter;
import full.status.video.database.DatabaseHelper;
import full.status.video.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView txtNoDataMsg;
    private ProgressBar probr;
    private RelativeLayout loutNoData;
    private RecyclerView rcList;
    MyFavoriteListAdapter favoriteAdapter;
    /**
     * Backing list for favoriteAdapter. remove deletes from it by position, so its order has to
     * match the rows on screen.
     */
    private ArrayList<CategoryModel> data;
    public static InterstitialAd interstitialAd;
    /**
     * Kept in a field so that onAdLoaded can check the callback belongs to this ad and onDestroy
     * can release it.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    String tag = "AAAAAAAA";


    private void initView() {
        // Get the Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderView("My Favorite");
        data = new ArrayList<>();
        loutNoData = findViewById(R.id.loutNoData);
        probr = findViewById(R.id.probr);
        txtNoDataMsg = findViewById(R.id.txtNoDataMsg);
        rcList = findViewById(R.id.rcList);

        // Loading state, shown until setData runs.
        probr.setVisibility(View.VISIBLE);
        loutNoData.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);

        // A Handler created on the main thread posts to the main message loop. setData therefore
        // runs on a later pass, after initView has returned, so the loading state can be drawn
        // first. The database read still happens on the UI thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        });
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(tag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(tag, "Native ad is loaded and ready to be displayed!");
                // Ignores callbacks for any ad object other than the current one.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(tag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(tag, "Native ad impression logged!");
            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);
        // Request an ad
        nativeBannerAd.loadAd();
    }

    private void setData() {
        // Replaces the empty list created in initView. The layout manager and adapter are set only
        // when there is at least one entry.
        data = new DatabaseHelper(this).getVideoList();
        Log.v("AAAAAA", "data=> " + data.size());
        if (data.size() > 0) {
            loutNoData.setVisibility(View.GONE);
            probr.setVisibility(View.GONE);
            txtNoDataMsg.setVisibility(View.GONE);
            rcList.setVisibility(View.VISIBLE);
            rcList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter is given an empty mode string.
            favoriteAdapter = new MyFavoriteListAdapter(this, data, "");
            rcList.setAdapter(favoriteAdapter);
        } else {
            rcList.setVisibility(View.GONE);
            loutNoData.setVisibility(View.VISIBLE);
            probr.setVisibility(View.GONE);
            txtNoDataMsg.setVisibility(View.VISIBLE);
            txtNoDataMsg.setText("No Record Found");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        initView();
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad before the activity is torn down.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * removePosition must be a valid index from 0 to size - 1, or ArrayList.remove throws. The
     * entry is removed from memory first, then from the database by videoid, and then the adapter
     * is told to redraw. For example, with 3 favorites, removing position 1 leaves 2 rows.
     * Removing the only remaining entry shows the empty panel.
     */
    public void remove(int removePosition, String videoid) {
        // With an empty list, nothing is removed and the database is not touched.
        if (data.size() > 0) {
            DatabaseHelper helper = new DatabaseHelper(this);
            data.remove(removePosition);
            helper.removeVideo(videoid);
            favoriteAdapter.notifyDataSetChanged();
            if (data.size() == 0) {
                rcList.setVisibility(View.GONE);
                loutNoData.setVisibility(View.VISIBLE);
                probr.setVisibility(View.GONE);
                txtNoDataMsg.setVisibility(View.VISIBLE);
                txtNoDataMsg.setText("No Record Found");
            }
        }
    }

    /**
     * Custom toolbar with a title, a back arrow that finishes the activity, and a hidden search
     * icon.
     */
    public void setHeaderView(String headerTitle) {

        final LayoutInflater inflater = LayoutInflater.from(this);
        final View custom_view = inflater.inflate(R.layout.actionbar, null);
        TextView actionBarTitle = custom_view.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(headerTitle);
        final ImageView imgNavigation = custom_view.findViewById(R.id.imgNavigation);
        final ImageView imgSearch = custom_view.findViewById(R.id.imgSearch);
        imgNavigation.setImageResource(R.drawable.ic_back);
        imgSearch.setImageResource(R.drawable.search);
        imgSearch.setVisibility(View.GONE);
        getSupportActionBar().setCustomView(custom_view);

//Back Arrow clik
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFavoriteActivity.this.finish();
            }
        });
    }

    ////AUDIENCE NETWORK NATIVE BANNER AD
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any view registered before, so it binds only to the newly inflated
        // one.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.lout_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Clears the choices container first so it ends up holding exactly one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
