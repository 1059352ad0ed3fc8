/*
 * Searches videos by keyword and shows the results in a two-column grid. When it is opened with
 * "from" set to "AllStatus", it lists all statuses at once by running the search with an empty
 * keyword. onCreate reads "from" before initView, and initView picks one of two custom toolbars: a
 * plain titled bar for the AllStatus case, or a bar with a text field and a search icon. The
 * keyboard's search action and the icon both go through performSearch, which shows the spinner and
 * starts SearchVideoAsync. setHomeData fills the grid from a response, and setNoData shows a
 * message. A native banner ad loads alongside, is drawn by inflateAd and is released in onDestroy.
 */
package full.status.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
import full.status.video.adapter.AllStatusListAdapter;
import full.status.video.async.SearchVideoAsync;
import full.status.video.model.ResponseModel;
import full.status.video.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Holds the "from" extra. It must be set before initView, because it picks the toolbar and
     * decides whether a query starts at once.
     */
    String fromScreen = "";
    private TextView txtNoDataMsg;
    private ProgressBar probr;
    private RelativeLayout loutNoData;
    private RecyclerView rcList;
    /**
     * Assigned only in setHeaderView, so it exists only in keyword-search mode. That is the only
     * mode whose toolbar can reach performSearch.
     */
    private EditText edtSearch;
    private AllStatusListAdapter allStatusListAdapter;
    public static InterstitialAd interstitialAd;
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

        loutNoData = findViewById(R.id.loutNoData);
        probr = findViewById(R.id.probr);
        // Starts with the spinner hidden and the message view visible. The AllStatus branch
        // overrides this with the loading state.
        probr.setVisibility(View.GONE);

        txtNoDataMsg = findViewById(R.id.txtNoDataMsg);
        txtNoDataMsg.setVisibility(View.VISIBLE);
        rcList = findViewById(R.id.rcList);

        if (fromScreen.equals("AllStatus")) {
            setTitleHeaderView("All Status");
            rcList.setVisibility(View.GONE);
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMsg.setVisibility(View.GONE);
            probr.setVisibility(View.VISIBLE);
            // An empty keyword with mode "Search" requests the full list for the AllStatus screen.
            new SearchVideoAsync(this, "", "Search");
        } else setHeaderView("");


        // Kept in a field so that onAdLoaded can match the callback to this ad and onDestroy can
        // release it.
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
        // load the ad.
        nativeBannerAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        //get intent data from calling activity
        fromScreen = getIntent().getStringExtra("from");
        initView();
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad before the activity is torn down.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Builds the search toolbar, with a back arrow, a text field and a visible search icon. The
     * headerTitle argument is not displayed by this bar.
     */
    public void setHeaderView(String headerTitle) {

        final LayoutInflater inflater = LayoutInflater.from(this);
        final View custom_view = inflater.inflate(R.layout.action_bar_search, null);

        final ImageView imgNavigation = custom_view.findViewById(R.id.imgNavigation);
        edtSearch = custom_view.findViewById(R.id.edtSearch);
        final ImageView imgSearch = custom_view.findViewById(R.id.imgSearch);
        imgNavigation.setImageResource(R.drawable.ic_back);
        imgSearch.setImageResource(R.drawable.search);
        imgSearch.setVisibility(View.VISIBLE);
        getSupportActionBar().setCustomView(custom_view);

        //Back Arrow clik
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchVideoActivity.this.finish();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and it returns true to consume
                // the event. Other actions return false, so their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(edtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Tapping the icon searches with the field's current text, the same as the keyboard
        // action.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch(edtSearch.getText().toString());
            }
        });
    }

    /**
     * Titled toolbar for the AllStatus mode. It has no search field, so edtSearch stays
     * unassigned.
     */
    public void setTitleHeaderView(String headerTitle) {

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
                SearchVideoActivity.this.finish();
            }
        });
    }

    /**
     * A null or empty video list shows the response's own message. Otherwise each call builds a
     * new grid layout manager and adapter, which replace any earlier results.
     */
    public void setHomeData(Activity activity, ResponseModel mModel) {
        if (mModel.getVideoList() != null && mModel.getVideoList().size() > 0) {
            rcList.setVisibility(View.VISIBLE);
            loutNoData.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions are zero-based, so 6, 13, 20 and so on fill a whole row. For
                    // example, 8 results lay out as 0 and 1, 2 and 3, 4 and 5, 6 alone, then 7.
                    if ((position + 1) % 7 == 0 && (position + 1) != 1) return 2;// every 7th item spans both columns
                    else return 1;
                }
            });
            rcList.setLayoutManager(gridLayoutManager);
            // The adapter is given mode "Search", the same string passed to the loader.
            allStatusListAdapter = new AllStatusListAdapter(activity, mModel.getVideoList(), "Search");
            rcList.setAdapter(allStatusListAdapter);
        } else {
            probr.setVisibility(View.GONE);
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMsg.setVisibility(View.VISIBLE);
            txtNoDataMsg.setText(mModel.getMessage());
            rcList.setVisibility(View.GONE);
        }
    }

    /**
     * For outcomes that carry only a message: sets the text, shows the panel and hides both the
     * spinner and the grid.
     */
    public void setNoData(String msg) {
        probr.setVisibility(View.GONE);
        loutNoData.setVisibility(View.VISIBLE);
        txtNoDataMsg.setVisibility(View.VISIBLE);
        txtNoDataMsg.setText(msg);
        rcList.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard and returns to the loading state before the query starts, so old results
     * are hidden while a new one runs. The keyword is sent as typed. An empty field makes the same
     * request that the AllStatus screen makes.
     */
    private void performSearch(String keyword) {
        Utility.hideKeyboard(this);
        rcList.setVisibility(View.GONE);
        loutNoData.setVisibility(View.VISIBLE);
        txtNoDataMsg.setVisibility(View.GONE);
        probr.setVisibility(View.VISIBLE);

        new SearchVideoAsync(this, keyword, "Search");
    }

    ////AUDIENCE NETWORK NATIVE BANNER AD
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any previously registered view before binding it to the new layout.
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
        // Emptied first so the choices container holds a single options view.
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
        // INVISIBLE keeps the button's space when there is no call to action, whereas GONE would
        // collapse it.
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
