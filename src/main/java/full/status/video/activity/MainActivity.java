/*
 * Builds the main screen: onCreate sets the layout, constructs a GetHomeDataAsync with this
 * activity, binds the toolbar, drawer and feed views in initView and subscribes to a messaging
 * topic. setHomeData then fills the feed from a ResponseModel. Each section with a non-empty list
 * gets a horizontal RecyclerView and adapter, and sections without one are hidden. It also loads
 * the daily-status thumbnail with Glide, requests a native banner ad that inflateAd shows once
 * loaded, and wires the "more" links to list activities. The view fields bound in initView are
 * state shared by setHomeData and every click handler, so initView must have run before any of
 * them. A back press closes the drawer if it is open; otherwise leaving needs a second press
 * within two seconds.
 */
package full.status.video.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import full.status.video.R;
import full.status.video.adapter.CategoryListAdapter;
import full.status.video.adapter.HomeStatusListAdapter;
import full.status.video.async.GetHomeDataAsync;
import full.status.video.model.ResponseModel;
import full.status.video.util.EqualSpacingItemDecoration;
import full.status.video.util.SelectableRoundedImageView;
import full.status.video.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity holds both the navigation drawer menu and the sectioned feed; apart from the
 * back-press flag and the ad objects, its state is the view fields bound once in initView.
 */
public class MainActivity extends AppCompatActivity{


    /**
     * Set by a back press that is not consumed by the drawer and cleared by a delayed runnable
     * 2000 ms later; while it is true, the next back press falls through to the default behaviour.
     */
    boolean exitRequested = false;
    private Toolbar toolbar;

    /**
     * Each RecyclerView pairs with a lout container and usually a txt header; setHomeData shows or
     * hides the container according to whether its list has items.
     */
    private RecyclerView rcCategoryList, rcBollywoodActors, rcFullScreenStatus, rcBollyWoodStatus, rcMotiVationalStatus,
            rcTopTrendingStatus, rcNewFestivalStatus, rcHot;

    private ProgressBar probr;

    /**
     * Feed section containers plus the clickable drawer rows; the drawer rows get their listeners
     * in initView.
     */
    private LinearLayout loutMain, loutCategoryList, loutBollywoodActors, loutBollyWoodStatus, loutTitleDailyStatus,
            loutFullScreenStatus, loutMotiVationalStatus, loutTopTrendingStatus, loutNewFestivalStatus, loutHotStatus,
            loutMyFavorite, loutMenuAllStatus, loutShareApp, loutMenuAboutUs, loutMenuPrivacy, loutMenuActresses,
            loutMenuRateUs, loutMenuTeligram, loutMenuSetting;

    private NavigationView navView;
    private View viewActorStatus;
    private TextView txtMoreActros, txtFullScreenStatus, txtMotiVationalStatus, txtTopTrendingStatus, txtNewFestivalStatus,
            txtHotStatus, txtBollyWoodStatus, txtTitleCategoryList;
    private SelectableRoundedImageView imgDailyStatus;
    private DrawerLayout drawerLayout;
    /**
     * Held in a field so onAdLoaded can ignore callbacks from any ad object other than the one
     * most recently created in setHomeData.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Container from activity_main that inflateAd adds the ad row into.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Log tag used only by the ad listener callbacks.
     */
    private String TAG = "AAAAAAAA";

    /**
     * Fills the banner container from a loaded ad. It clears the ad's earlier view registration,
     * inflates lout_nativebanner and adds it to the container, puts an options view in the ad
     * choices slot, copies the advertiser name, social context, sponsored label and call-to-action
     * text into the row, and registers it for clicks. It is called only from onAdLoaded, after the
     * ad's assets are available.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.lout_nativebanner, nativeAdLayout, false);
        // Inflated with attachToRoot false so the container supplies the layout params, then
        // attached here explicitly.
        nativeAdLayout.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Emptied before adding, so the slot holds only this ad's options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Look up the ad views.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The button is made INVISIBLE rather than GONE when there is no call to action, so it
        // keeps its space in the row layout.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button go in the clickable list; the icon view is passed
        // separately as the ad's icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Binds every view field used later, turns the toolbar into the support action bar with a
     * custom title view, and wires the drawer menu rows. Each menu handler closes the drawer
     * before starting its target, so on return the feed shows with the drawer shut.
     */
    private void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come before the getSupportActionBar calls below and before
        // setHeaderView, which would otherwise get no action bar to call methods on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Custom display is switched on because setHeaderView supplies its own title view; the
        // default title is turned off so the title does not appear twice.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderView("4 Status Video");


        probr = findViewById(R.id.probr);
        loutMain = findViewById(R.id.loutMain);
        loutCategoryList = findViewById(R.id.loutCategoryList);
        rcCategoryList = findViewById(R.id.rcCategoryList);
        loutBollywoodActors = findViewById(R.id.loutBollywoodActors);
        txtMoreActros = findViewById(R.id.txtMoreActros);
        rcBollywoodActors = findViewById(R.id.rcBollywoodActors);
        loutFullScreenStatus = findViewById(R.id.loutFullScreenStatus);
        loutBollyWoodStatus = findViewById(R.id.loutBollyWoodStatus);
        loutMotiVationalStatus = findViewById(R.id.loutMotiVationalStatus);
        txtFullScreenStatus = findViewById(R.id.txtFullScreenStatus);
        txtTitleCategoryList = findViewById(R.id.txtTitleCategoryList);
        txtMotiVationalStatus = findViewById(R.id.txtMotiVationalStatus);
        rcFullScreenStatus = findViewById(R.id.rcFullScreenStatus);
        loutTopTrendingStatus = findViewById(R.id.loutTopTrendingStatus);
        txtTopTrendingStatus = findViewById(R.id.txtTopTrendingStatus);
        rcTopTrendingStatus = findViewById(R.id.rcTopTrendingStatus);
        rcBollyWoodStatus = findViewById(R.id.rcBollyWoodStatus);
        rcHot = findViewById(R.id.rcHot);
        rcMotiVationalStatus = findViewById(R.id.rcMotiVationalStatus);
        loutNewFestivalStatus = findViewById(R.id.loutNewFestivalStatus);
        txtNewFestivalStatus = findViewById(R.id.txtNewFestivalStatus);
        txtHotStatus = findViewById(R.id.txtHotStatus);
        txtBollyWoodStatus = findViewById(R.id.txtBollyWoodStatus);
        rcNewFestivalStatus = findViewById(R.id.rcNewFestivalStatus);
        navView = findViewById(R.id.nav_view);
        imgDailyStatus = findViewById(R.id.imgDailyStatus);
        loutHotStatus = findViewById(R.id.loutHotStatus);
        loutMyFavorite = findViewById(R.id.loutMyFavorite);
        loutMenuAllStatus = findViewById(R.id.loutMenuAllStatus);
        loutMenuActresses = findViewById(R.id.loutMenuActresses);
        loutMenuSetting = findViewById(R.id.loutMenuSetting);
        loutShareApp = findViewById(R.id.loutShareApp);
        loutMenuRateUs = findViewById(R.id.loutMenuRateUs);
        loutMenuPrivacy = findViewById(R.id.loutMenuPrivacy);
        loutMenuTeligram = findViewById(R.id.loutMenuTeligram);
        loutMenuAboutUs = findViewById(R.id.loutMenuAboutUs);

        // Daily-status header and actor divider; setHomeData hides them when their data is absent
        // or the thumbnail fails to load.
        loutTitleDailyStatus = findViewById(R.id.loutTitleDailyStatus);
        viewActorStatus = findViewById(R.id.viewActorStatus);


        loutMenuAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, StaticContentActivity.class);
                // StaticContentActivity learns which page to show only from the title extra; About
                // Us and Privacy Policy open the same activity with different titles.
                i.putExtra("title", "About Us");
                startActivity(i);
            }
        });


        loutMenuAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, SearchVideoActivity.class);
                // The from extra selects the SearchVideoActivity mode; this row sends AllStatus,
                // while the toolbar search icon sends Search.
                i.putExtra("from", "AllStatus");
                startActivity(i);
            }
        });

        loutMenuPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, StaticContentActivity.class);
                i.putExtra("title", "Privacy Policy");
                startActivity(i);
            }
        });

        loutMenuActresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                // Same extras as the txtMoreActros link in setHomeData: from Actress with catID 0.
                i.putExtra("from", "Actress");
                i.putExtra("catID", "0");
                startActivity(i);
            }
        });

        loutShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Any exception while building or launching the chooser is caught and printed, so
                // the share tap cannot crash the screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    // The share text ends with a store address built from this app's own package
                    // name.
                    intent.putExtra(Intent.EXTRA_TEXT, ("Just One click status download and set it on your story. Download 4Status App Now: - " + "http://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loutMenuRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // The market scheme needs an installed store app; when none can handle it,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        loutMenuTeligram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // ACTION_VIEW with a fixed address lets the system choose which installed app
                // opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/joinchat/EXAMPLE_INVITE"));
                startActivity(intent);
            }
        });

        loutMyFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, MyFavoriteActivity.class);
                startActivity(i);
            }
        });

        loutMenuSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Three cases, checked in order: if exitRequested is set, the default back handling runs; else
     * if the drawer is open it is only closed; else the flag is armed, a toast shown and a reset
     * scheduled. Example: a press at 0 s arms the flag and a press at 1.5 s exits, but a press at
     * 2.5 s only arms it again because the runnable cleared it at 2 s.
     */
    @Override
    public void onBackPressed() {
        if (exitRequested) {
            super.onBackPressed();
        } else {
            // The drawer check sits inside the not-yet-requested branch, so closing an open drawer
            // consumes the press without arming the exit.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                {
                    exitRequested = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    // The no-argument Handler binds to the calling thread's looper, here the main
                    // thread, so the reset runs on the UI thread alongside the back-press code.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            exitRequested = false;
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * setContentView must run before initView because every findViewById call there reads from
     * activity_main.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This runs before initView, and setHomeData relies on the fields initView assigns, so
        // home data must not be applied until initView has returned.
        new GetHomeDataAsync(this);
        initView();
        // Subscribes this device to the 4status messaging topic; the success listener is empty, so
        // the outcome has no effect on the screen.
        FirebaseMessaging.getInstance().subscribeToTopic("4status")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    /**
     * Replaces the action bar content with the actionbar layout: sets the title text, shows the
     * menu and search icons, opens the drawer from the left on a menu tap and starts
     * SearchVideoActivity in Search mode on a search tap. It needs setSupportActionBar to have run
     * first, and drawerLayout must be bound before the menu icon is tapped.
     */
    public void setHeaderView(String titleName) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because setCustomView attaches it to the action bar.
        View view = inflater.inflate(R.layout.actionbar, null);
        TextView txtTitle = view.findViewById(R.id.action_bar_title);
        txtTitle.setText(titleName);
        ImageView imgNavigation = view.findViewById(R.id.imgNavigation);
        ImageView imgSearch = view.findViewById(R.id.imgSearch);

        imgNavigation.setImageResource(R.drawable.menu);
        imgSearch.setImageResource(R.drawable.search);

        imgSearch.setVisibility(View.VISIBLE);

        getSupportActionBar().setCustomView(view);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, SearchVideoActivity.class);
                i.putExtra("from", "Search");
                startActivity(i);
            }
        });
    }

    /**
     * Applies one ResponseModel to the feed: hides the progress bar, reveals loutMain, then
     * handles each section the same way. If its list from getHomeList() is non-null with at least
     * one item, it shows the container and gives the RecyclerView a horizontal LinearLayoutManager
     * and a new adapter over that list; otherwise it hides the container. Afterwards it requests
     * the banner ad, wires the more links and may open a notification video. The activity argument
     * is used for the adapters, Glide and some intents; the ad and most links use this activity.
     */
    public void setHomeData(final Activity activity, final ResponseModel responseModel) {
        // A null model returns before anything changes, so probr keeps showing and no listeners
        // are attached.
        if (responseModel == null) {
            return;
        }
        if (responseModel != null) {
            probr.setVisibility(View.GONE);
            loutMain.setVisibility(View.VISIBLE);
            // Example: an empty category list hides rcCategoryList and its title, while
            // loutCategoryList itself keeps whatever visibility the layout gave it.
            if (responseModel.getHomeList().getCategoryList() != null && responseModel.getHomeList().getCategoryList().size() > 0) {
                rcCategoryList.setVisibility(View.VISIBLE);
                txtTitleCategoryList.setVisibility(View.VISIBLE);
                rcCategoryList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                CategoryListAdapter categoryListAdapter = new CategoryListAdapter(activity, responseModel.getHomeList().getCategoryList(), "Cat");
                rcCategoryList.setAdapter(categoryListAdapter);
            } else {
                rcCategoryList.setVisibility(View.GONE);
                txtTitleCategoryList.setVisibility(View.GONE);
            }

            // Daily status needs a non-empty thumbnail string; null or an empty string hides both
            // its header and its image.
            if (responseModel.getHomeList().getDailyStatusVideoThumb() != null && responseModel.getHomeList().getDailyStatusVideoThumb().length() > 0) {
                loutTitleDailyStatus.setVisibility(View.VISIBLE);
                if (activity != null) {
                    // String.replace swaps every occurrence of the substring, not just the first,
                    // before Glide loads the result into imgDailyStatus.
                    Glide.with(activity).load(responseModel.getHomeList().getDailyStatusVideoThumb().replace("newstatusvideo", "healthyhomeidea"))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loutTitleDailyStatus.setVisibility(View.GONE);
                                    imgDailyStatus.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgDailyStatus.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            }).into(imgDailyStatus);
                }
            } else {
                loutTitleDailyStatus.setVisibility(View.GONE);
                imgDailyStatus.setVisibility(View.GONE);
            }
        }
        // This check and the ones after it sit outside the block above but still run only for a
        // non-null model, because of the early return.
        if (responseModel.getHomeList().getActoreList() != null && responseModel.getHomeList().getActoreList().size() > 0) {
            loutBollywoodActors.setVisibility(View.VISIBLE);
            viewActorStatus.setVisibility(View.VISIBLE);
            rcBollywoodActors.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(activity, responseModel.getHomeList().getActoreList(), "CatAct");
            rcBollywoodActors.setAdapter(categoryListAdapter);
        } else {
            loutBollywoodActors.setVisibility(View.GONE);
            viewActorStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getFullScreenStatusList() != null && responseModel.getHomeList().getFullScreenStatusList().size() > 0) {
            loutFullScreenStatus.setVisibility(View.VISIBLE);
            rcFullScreenStatus.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // The (int) cast truncates the converted spacing, so for example a value of 27.5
            // becomes 27.
            rcFullScreenStatus.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getFullScreenStatusList(), "FullScreen");
            rcFullScreenStatus.setAdapter(homeStatusListAdapter);
        } else {
            loutFullScreenStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getMost_Popular_Status() != null && responseModel.getHomeList().getMost_Popular_Status().size() > 0) {
            loutTopTrendingStatus.setVisibility(View.VISIBLE);
            rcTopTrendingStatus.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rcTopTrendingStatus.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getMost_Popular_Status(), "TopTranding");
            rcTopTrendingStatus.setAdapter(homeStatusListAdapter);
        } else {
            loutTopTrendingStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getGodStatus() != null && responseModel.getHomeList().getGodStatus().size() > 0) {
            loutNewFestivalStatus.setVisibility(View.VISIBLE);
            rcNewFestivalStatus.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rcNewFestivalStatus.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getGodStatus(), "NewFestival");
            rcNewFestivalStatus.setAdapter(homeStatusListAdapter);
        } else {
            loutNewFestivalStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getMotivationalStatusList() != null && responseModel.getHomeList().getMotivationalStatusList().size() > 0) {
            loutMotiVationalStatus.setVisibility(View.VISIBLE);
            rcMotiVationalStatus.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rcMotiVationalStatus.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            // The motivational, hot and Bollywood rows pass the NewFestival tag, the same as the
            // festival row, so any adapter logic keyed on that tag applies to all four.
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getMotivationalStatusList(), "NewFestival");
            rcMotiVationalStatus.setAdapter(homeStatusListAdapter);
        } else {
            loutMotiVationalStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getHotList() != null && responseModel.getHomeList().getHotList().size() > 0) {
            loutHotStatus.setVisibility(View.VISIBLE);
            rcHot.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rcHot.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getHotList(), "NewFestival");
            rcHot.setAdapter(homeStatusListAdapter);
        } else {
            loutHotStatus.setVisibility(View.GONE);
        }

        if (responseModel.getHomeList().getBollywood_Status() != null && responseModel.getHomeList().getBollywood_Status().size() > 0) {
            loutBollyWoodStatus.setVisibility(View.VISIBLE);
            rcBollyWoodStatus.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rcBollyWoodStatus.addItemDecoration(new EqualSpacingItemDecoration((int) Utility.convertDpToPixel(10, activity), 0));
            HomeStatusListAdapter homeStatusListAdapter = new HomeStatusListAdapter(activity, responseModel.getHomeList().getBollywood_Status(), "NewFestival");
            rcBollyWoodStatus.setAdapter(homeStatusListAdapter);
        } else {
            loutBollyWoodStatus.setVisibility(View.GONE);
        }

        // Each setHomeData call replaces this field with a new ad object; onAdLoaded compares
        // against the field to pick the current one.
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // The identity check drops callbacks from an ad that is no longer in the field, such
            // as the first of two ads created by two setHomeData calls.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Only inflate the ad that is currently held
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

        // The actors link opens AllActorsActivity with from Actress and catID 0; each status-row
        // link below uses from More with that row's category ID and a display title.
        txtMoreActros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "Actress");
                i.putExtra("catID", "0");
                startActivity(i);
            }
        });

        txtMotiVationalStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                // The ID is read from responseModel on tap, so it matches the model this call
                // applied; a later setHomeData call replaces these listeners with ones bound to
                // the newer model.
                i.putExtra("catID", responseModel.getHomeList().getMotivational_Status_Category_Id());
                i.putExtra("title", "Motivational Status");
                startActivity(i);
            }
        });

        txtHotStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                i.putExtra("catID", responseModel.getHomeList().getHot_Status_Category_Id());
                i.putExtra("title", "Hot Status");
                startActivity(i);
            }
        });

        txtFullScreenStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                i.putExtra("catID", responseModel.getHomeList().getFull_Screen_Status_Category_Id());
                i.putExtra("title", "Full Screen Status");
                startActivity(i);
            }
        });

        txtTopTrendingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                i.putExtra("catID", responseModel.getHomeList().getMost_Popular_Status_Category_Id());
                i.putExtra("title", "Most Popular Status");
                startActivity(i);
            }
        });

        txtNewFestivalStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                i.putExtra("catID", responseModel.getHomeList().getGod_Status_Category_Id());
                i.putExtra("title", "God Status");
                startActivity(i);
            }
        });

        txtBollyWoodStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AllActorsActivity.class);
                i.putExtra("from", "More");
                i.putExtra("catID", responseModel.getHomeList().getBollywood_Status_Category_Id());
                i.putExtra("title", "Bollywood Status");
                startActivity(i);
            }
        });

        imgDailyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the activity argument rather than MainActivity.this; the extra key
                // here is titl, and the receiving activity must read that exact key.
                Intent i = new Intent(activity, VideoDetailsActivity.class);
                i.putExtra("videoId", responseModel.getHomeList().getDaily_Status_Video_Id());
                i.putExtra("from", "new");
                i.putExtra("titl", "Daily Status");
                activity.startActivity(i);
            }
        });

        // Utility.HomeTeligram runs only when the stored value from Utility.getIsShowTelegrampopup
        // equals the string 0; equals is called on that value, so it must not be null.
        if (Utility.getIsShowTelegrampopup(activity).equals("0")) {
            Utility.HomeTeligram(activity);
        }

        // The flag is cleared before the video opens, so this target opens once even if
        // setHomeData runs again; both the video ID and the title come from
        // Utility.getNotificationData.
        if (Utility.getFromNotification(activity)) {
            Utility.setFromNotification(activity, false);
            Intent i = new Intent(activity, VideoDetailsActivity.class);
            i.putExtra("videoId", Utility.getNotificationData(activity).getVideo_Id());
            i.putExtra("from", "new");
            i.putExtra("titl", Utility.getNotificationData(activity).getNotification_Title());
            activity.startActivity(i);
        }
    }
}
