/*
 * Shows a two-column grid of either a category's videos or a cast list, and the "from" intent
 * extra decides which. onCreate inflates the layout and calls initView. initView reads the extras,
 * builds the custom toolbar, puts the screen into a loading state and, when a connection is
 * available, constructs the loader that matches "from". setHomeData fills the grid from a
 * response, branching on "from" again, and setNoData shows a message instead. Both toggle the same
 * three views: the grid, the no-data panel and the spinner. An interstitial ad is also set up and
 * is shown as soon as it loads.
 */
package full.status.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import full.status.video.R;
import full.status.video.adapter.AllActorsListAdapter;
import full.status.video.adapter.AllStatusListAdapter;
import full.status.video.async.CategoryWiseVideoListAsync;
import full.status.video.async.GetActorsListAsync;
import full.status.video.model.ResponseModel;
import full.status.video.util.Global_App;
import full.status.video.util.Utility;

public class AllActorsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Both come from the intent, and "from" decides the title, the loader and the adapter. catId
     * is read from the "catID" extra.
     */
    String from = "", catId = "";
    private TextView txtNoDataMsg;
    private ProgressBar probr;
    private RelativeLayout loutNoData;
    private RecyclerView rcList;
    AllStatusListAdapter statusListAdapter;
    AllActorsListAdapter actorsListAdapter;
    /**
     * Static, so one reference is shared by every instance of this activity, and each initView
     * replaces it.
     */
    public static InterstitialAd interstitialAd;
    String tag = "AAAAAAAA";


    private void initView() {

        //get intent data from calling activity
        from = getIntent().getStringExtra("from");
        catId = getIntent().getStringExtra("catID");

        // Get the Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String headerTitle = "";
        // Any "from" that ends in "Cat", and also "More", uses the caller's "title" extra.
        // "Actress" gets a fixed cast heading, and every other value gets a fixed status heading.
        if (from.endsWith("Cat") || from.equals("More"))
            headerTitle = getIntent().getStringExtra("title");
        else if (from.equals("Actress"))
            headerTitle = "All Cast List";
        else headerTitle = "All Status List";
        setHeaderView(headerTitle);

        txtNoDataMsg = findViewById(R.id.txtNoDataMsg);
        rcList = findViewById(R.id.rcList);
        loutNoData = findViewById(R.id.loutNoData);
        probr = findViewById(R.id.probr);
        // Starts in the loading state, with the no-data panel and the spinner showing until
        // setHomeData or setNoData changes them.
        loutNoData.setVisibility(View.VISIBLE);
        probr.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AllActorsActivity.this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are zero-based, so positions 6, 13, 20 and so on take both columns.
                // For example, items 0 to 5 fill three rows of two and item 6 fills the fourth row
                // by itself.
                if ((position + 1) % 7 == 0 && (position + 1) != 1) return 2;// every 7th item spans both columns
                else return 1;
            }
        });
        rcList.setLayoutManager(gridLayoutManager);

        if (Utility.checkInternetConnection(AllActorsActivity.this)) {
            // Only an exact "Cat" or "More" loads category videos for catId, and "Actress" loads
            // the cast list. Any other value starts no loader. When offline, a notice is shown and
            // the loading state stays.
            if (from.equals("Cat") || from.equals("More"))
                new CategoryWiseVideoListAsync(AllActorsActivity.this, catId);
            else if (from.equals("Actress"))
                new GetActorsListAsync(AllActorsActivity.this);
        } else {
            Utility.Notify(AllActorsActivity.this, Global_App.APPNAME, Global_App.msgINTERNET);
        }

        /////////AUDIENCE_NETWORK interestial ads
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial the moment it finishes loading, with no other condition.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_actors);
        initView();
    }

    /**
     * Replaces the toolbar content with an inflated custom bar that holds the title and a back
     * arrow. The arrow finishes the activity, and the search icon is hidden on this screen.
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
                AllActorsActivity.this.finish();
            }
        });
    }

    /**
     * Picks the source list by "from". Category screens use getCategoryWiseVideoList with
     * AllStatusListAdapter, and "Actress" uses the home list's actor list with
     * AllActorsListAdapter. A null or empty list shows the no-data panel without changing its
     * message text.
     */
    public void setHomeData(Activity activity, ResponseModel mModel) {
        if (from.equals("Cat") || from.equals("More")) {
            if (mModel.getCategoryWiseVideoList() != null && mModel.getCategoryWiseVideoList().size() > 0) {
                rcList.setVisibility(View.VISIBLE);
                loutNoData.setVisibility(View.GONE);
                statusListAdapter = new AllStatusListAdapter(this, mModel.getCategoryWiseVideoList(), from);
                rcList.setAdapter(statusListAdapter);
            } else {
                probr.setVisibility(View.GONE);
                loutNoData.setVisibility(View.VISIBLE);
                rcList.setVisibility(View.GONE);
            }
        } else if (from.equals("Actress")) {
            // The actors adapter always receives "Cat" as its mode string, whatever this screen's
            // own "from" value is.
            if (mModel.getHomeList().getActoreList() != null && mModel.getHomeList().getActoreList().size() > 0) {
                rcList.setVisibility(View.VISIBLE);
                loutNoData.setVisibility(View.GONE);
                actorsListAdapter = new AllActorsListAdapter(this, mModel.getHomeList().getActoreList(), "Cat");
                rcList.setAdapter(actorsListAdapter);
            } else {
                probr.setVisibility(View.GONE);
                loutNoData.setVisibility(View.VISIBLE);
                rcList.setVisibility(View.GONE);
            }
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


}
