/*
 * Shows one video's details screen: initView puts up a loading state and hands the intent's
 * videoId and from extras to VideoDetailsAsync, and setHomeData later fills in the player, the
 * favourite state, two horizontal video lists and the share and download buttons from a
 * ResponseModel. setNoData replaces the loading state with a message instead. Actions that need
 * storage permission either run at once or request it with code 1, 2 or 3, and
 * onRequestPermissionsResult resumes the matching action by that code. A native banner ad loads at
 * start, while the interstitial is loaded only from onBackPressed and is shown as soon as it
 * finishes loading.
 */
package full.status.video.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import full.status.video.R;
import full.status.video.adapter.MoreVideoListAdapter;
import full.status.video.adapter.RelatedVideoListAdapter;
import full.status.video.async.DownloadVideoShareAsync;
import full.status.video.async.VideoDetailsAsync;
import full.status.video.database.DatabaseHelper;
import full.status.video.model.CategoryModel;
import full.status.video.model.ResponseModel;
import full.status.video.util.EqualSpacingItemDecoration;
import full.status.video.util.Global_App;
import full.status.video.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are bound once in initView. responseMain stays null until setHomeData receives a
 * non-null model, and the click and permission handlers that read it are only reachable after
 * that.
 */
public class VideoDetailsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RelativeLayout loutNoData;
    private ProgressBar probr;
    private TextView txtNoDataMsg;
    /**
     * Last model passed to setHomeData. Every video or thumbnail URL read from it has the
     * substring newstatusvideo replaced by healthyhomeidea before use.
     */
    private ResponseModel responseMain;
    private RecyclerView rcRelated;
    private RecyclerView rcMorevideo;
    private LinearLayout loutRelated, loutWhatsapp, loutFacebook, loutFavourit, loutInsta, loutDownload, loutShare, loutMorevideo, loutMain;
    /**
     * Posts the download-complete notification. It is assigned at the end of setHomeData and
     * registered for ACTION_DOWNLOAD_COMPLETE just before each download is enqueued.
     */
    private BroadcastReceiver onComplete;
    private NiceVideoPlayer videoplayer;
    private DownloadManager downloadManager;

    /**
     * Static, so it is shared by every instance of this screen; each initView replaces it with a
     * new ad and listener.
     */
    public static InterstitialAd interstitialAd;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    /**
     * Log tag shared by the ad callbacks and the URL logging in setHomeData.
     */
    String logTag = "AAAAAAAA";

    /**
     * Returns true when the package manager knows the package. getPackageInfo throws
     * NameNotFoundException for a package that is not installed, and that maps to false; initView
     * uses the result to hide share buttons whose target app is absent.
     */
    private boolean checkAppInstall(String packageName) {
        PackageManager packageManager = this.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {

        try {
            // Only every third video id triggers an interstitial: videoId "12" gives 12 % 3 == 0
            // and loads one, while "13" gives 1 and does not. A missing extra skips the check, and
            // a non-numeric one throws NumberFormatException, which is caught so the back press
            // still goes through. The ad is shown later by its onAdLoaded callback.
            if (getIntent().getStringExtra("videoId") != null && (Integer.parseInt(getIntent().getStringExtra("videoId")) % 3) == 0) {
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The player manager gets the first chance at the back press; when it returns true the
        // activity stays open, otherwise normal back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();

    }


    /**
     * Builds the banner from the loaded ad's metadata and attaches it to
     * native_banner_ad_container. Each call inflates a fresh lout_nativebanner view and adds it to
     * that container; it is called from the banner's onAdLoaded only for the current ad.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.lout_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad choices container is emptied before the options view goes in at index 0, so it
        // never holds more than that one view.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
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
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take taps. The icon view is passed to
        // registerViewForInteraction as its own argument.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /**
     * Binds views, sets up the action bar, shows the loading state, starts the data request, sets
     * share-button visibility and creates both ads. It is called from onCreate after
     * setContentView, since every findViewById here needs that layout.
     */
    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run first: the getSupportActionBar calls below and
        // setHeaderView all work on the action bar it installs.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderView(getIntent().getStringExtra("titl"));
        loutNoData = findViewById(R.id.loutNoData);
        probr = findViewById(R.id.probr);
        txtNoDataMsg = findViewById(R.id.txtNoDataMsg);
        loutMain = findViewById(R.id.loutMain);
        videoplayer = findViewById(R.id.videoplayer);
        videoplayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        loutRelated = findViewById(R.id.loutRelated);
        loutWhatsapp = findViewById(R.id.loutWhatsapp);
        loutFacebook = findViewById(R.id.loutFacebook);
        loutFavourit = findViewById(R.id.loutFavourit);
        loutInsta = findViewById(R.id.loutInsta);
        loutDownload = findViewById(R.id.loutDownload);
        loutShare = findViewById(R.id.loutShare);
        rcRelated = findViewById(R.id.rcRelated);
        loutMorevideo = findViewById(R.id.loutMorevideo);
        rcMorevideo = findViewById(R.id.rcMorevideo);

        // Start in the loading state, with the main layout hidden and the loading layout showing
        // its progress bar but not its message, until setHomeData or setNoData switches them.
        loutMain.setVisibility(View.GONE);
        loutNoData.setVisibility(View.VISIBLE);
        txtNoDataMsg.setVisibility(View.GONE);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // if download complete then show Notification
        this.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // check internet connection are not
        probr.setVisibility(View.VISIBLE);
        // Without a connection no request is made and only Utility.Notify is called, so the screen
        // keeps the loading layout with the progress bar visible.
        if (Utility.checkInternetConnection(this)) {

            new VideoDetailsAsync(this, getIntent().getStringExtra("videoId"), getIntent().getStringExtra("from"));

        } else {
            Utility.Notify(this, Global_App.APPNAME, Global_App.msgINTERNET);
        }
        // check whatspp install are not
        if (checkAppInstall("com.whatsapp")) {
            // Shown only when checkAppInstall finds the package; the two checks below do the same
            // for the Facebook and Insta buttons.
            loutWhatsapp.setVisibility(View.VISIBLE);

        } else {
            loutWhatsapp.setVisibility(View.GONE);

        }
        // check facebook install are not
        if (checkAppInstall("com.facebook.katana")) {

            loutFacebook.setVisibility(View.VISIBLE);
        } else {
            loutFacebook.setVisibility(View.GONE);
        }
        // check instagram install are not
        if (checkAppInstall("com.instagram.android")) {
            loutInsta.setVisibility(View.VISIBLE);

        } else {
            loutInsta.setVisibility(View.GONE);

        }

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        // Apart from onAdLoaded, which inflates the banner, these callbacks only log. The listener
        // is set before loadAd so that the load callbacks reach it.
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(logTag, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

        // Created here but not loaded; onBackPressed loads it, and its listener shows it the
        // moment loading succeeds. The other callbacks do nothing, so a failed load just goes
        // unseen.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_id));

        interstitialAd.setAdListener(new InterstitialAdListener() {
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
                // Shows at once on load, so an ad requested from onBackPressed appears right after
                // that back press.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls resolve against it.
        setContentView(R.layout.activity_video_details);
        // initialize the view
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes match the buttons set up in setHomeData: 1 for Download, 2 for the
        // Whatsapp share and 3 for the Insta share. Each branch repeats its action only when the
        // single requested permission was granted; a denial or an empty result array, as when the
        // dialog is cancelled, does nothing.
        if (requestCode == 1) {
            switch (requestCode) {
                case 1:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Same request as the Download button builds. The rewritten video URL is
                        // fetched over Wi-Fi or mobile data but not while roaming, saved as the
                        // video name plus .mp4 in the public Downloads folder, and listed in the
                        // system downloads UI.
                        Uri uri = Uri.parse(responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea"));   // missing 'http://' will cause crashed
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        request.setTitle(responseMain.getVideo_Name() + ".mp4");
                        request.setDescription("Downloading " + responseMain.getVideo_Name() + ".mp4");
                        request.setVisibleInDownloadsUi(true);
                        // onComplete is registered just before enqueueing, so it can post the
                        // notification when the completion broadcast arrives.
                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + responseMain.getVideo_Name() + ".mp4");
                        downloadManager.enqueue(request);

                    }
                    break;
            }
        } else if (requestCode == 2) {
            switch (requestCode) {
                case 2:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Same call as the Whatsapp button's granted path, with the same rewritten
                        // URL.
                        new DownloadVideoShareAsync(this, "Whatsapp", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                    }
                    break;
            }

        } else if (requestCode == 3) {
            switch (requestCode) {
                case 3:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        new DownloadVideoShareAsync(this, "Insta", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                    }
                    break;
            }

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by the library's shared manager whenever this screen stops
        // being visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner ad created in initView before the activity goes away.
        nativeBannerAd.destroy();
        try {
            unregisterReceiver(onComplete);
        } catch (IllegalArgumentException e) {
            // not registered: no download was asked for
        }
        super.onDestroy();
    }

    // ------------------------------------ set action bar data ---------------------------------
    public void setHeaderView(String name) {
        // Inflated with a null parent because the view goes to the action bar as its custom view
        // rather than into a layout.
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar, null);
        TextView action_bar_title = actionBarView.findViewById(R.id.action_bar_title);
        action_bar_title.setText(name);
        ImageView imgNavigation = actionBarView.findViewById(R.id.imgNavigation);
        ImageView imgSearch = actionBarView.findViewById(R.id.imgSearch);
        imgNavigation.setImageResource(R.drawable.ic_back);
        imgSearch.setImageResource(R.drawable.search);
        // Only the back icon is used; it closes the screen with finish(), while the search icon
        // stays hidden.
        imgSearch.setVisibility(View.GONE);
        getSupportActionBar().setCustomView(actionBarView);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // ------------------------- set home data --------------------
    public void setHomeData(final Activity activity, ResponseModel resModel) {
        // A null model leaves the screen in its loading state with no click listeners set, but
        // onComplete at the end is still assigned.
        if (resModel != null) {
            responseMain = resModel;
            // Show Main Layout
            loutMain.setVisibility(View.VISIBLE);
            loutNoData.setVisibility(View.GONE);

            // Both the video URL and the thumbnail URL must be non-empty, or the screen finishes.
            // finish() does not return, so the lists and buttons below are still filled in for
            // that model.
            if (responseMain.getVideo() != null && responseMain.getVideo().length() > 0 && responseMain.getThumb_Image() != null && responseMain.getThumb_Image().length() > 0) {

                Log.v(logTag, "" + responseMain.getVideo());
                Log.v(logTag, "" + responseMain.getThumb_Image());

                try {
                    // Player setup errors are caught and printed so the rest of the screen still
                    // fills in. The thumbnail is loaded with Glide into the controller's image
                    // view, using the same substring rewrite as the video URL.
                    videoplayer.setUp(responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea"), null);
                    TxVideoPlayerController controller = new TxVideoPlayerController(this);
                    controller.setTitle("");
                    Glide.with(this).load(responseMain.getThumb_Image().replace("newstatusvideo", "healthyhomeidea")).into(controller.imageView());
                    videoplayer.setController(controller);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Check Available in Database or Not
                DatabaseHelper db = new DatabaseHelper(activity);
                // The favourite button is shown only for videos that getvideoAvailable does not
                // already find in the database.
                if (db.getvideoAvailable(responseMain.getVideo_Id())) {
                    loutFavourit.setVisibility(View.GONE);
                } else {
                    loutFavourit.setVisibility(View.VISIBLE);
                }

            } else { // value null finished this activity
                finish();
            }

            // Set Related Video to RecyclerView
            if (responseMain.getRelatedVideoList() != null && responseMain.getRelatedVideoList().size() > 0) {
                // Each list section is shown only when its list is non-null and non-empty. It
                // scrolls horizontally, with 10 dp converted to pixels as the item spacing; the
                // more-videos section below follows the same pattern.
                loutRelated.setVisibility(View.VISIBLE);
                rcRelated.setVisibility(View.VISIBLE);
                // use a linear layout manager
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                rcRelated.setLayoutManager(mLayoutManager);
                // Related Adapter
                int space = (int) Utility.convertDpToPixel(10, activity);
                rcRelated.addItemDecoration(new EqualSpacingItemDecoration(space, 0));
                RelatedVideoListAdapter adapter = new RelatedVideoListAdapter(activity, responseMain.getRelatedVideoList());
                rcRelated.setAdapter(adapter);
            } else {
                loutRelated.setVisibility(View.GONE);
            }
            // Set more video to Recycler View
            if (responseMain.getMoreVideoList() != null && responseMain.getMoreVideoList().size() > 0) {
                loutMorevideo.setVisibility(View.VISIBLE);
                rcMorevideo.setVisibility(View.VISIBLE);
                // use a linear layout manager
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                rcMorevideo.setLayoutManager(mLayoutManager);
                // more video Adapter
                int space = (int) Utility.convertDpToPixel(10, activity);
                rcMorevideo.addItemDecoration(new EqualSpacingItemDecoration(space, 0));
                MoreVideoListAdapter adapter = new MoreVideoListAdapter(activity, responseMain.getMoreVideoList());
                rcMorevideo.setAdapter(adapter);
            } else {
                loutMorevideo.setVisibility(View.GONE);
            }

            // -------------------- click listener for Intagram ------------------
            loutInsta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // WRITE_EXTERNAL_STORAGE is a runtime permission only from API 23 (M); below
                    // that it is granted at install, so the share runs directly. Code 3 routes a
                    // later grant to the Insta branch of onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(VideoDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        } else {
                            new DownloadVideoShareAsync(VideoDetailsActivity.this, "Insta", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                        }
                    } else {
                        new DownloadVideoShareAsync(VideoDetailsActivity.this, "Insta", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                    }

                }
            });

            // -------------------- click listener for Facebook ------------------
            loutFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launch intent serves only as an installed check. The share itself is a
                    // plain-text ACTION_SEND limited to that package, carrying a promotional
                    // message with a store link built from this app's package name.
                    Intent sendIntent = VideoDetailsActivity.this.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                    if (sendIntent != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setPackage("com.facebook.katana");
                        shareIntent.putExtra(Intent.EXTRA_TITLE, "4Status");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Just One click status download and set it on your story. Download 4Status"
                                + " App Now: - http://play.google.com/store/apps/details?id="
                                + activity.getPackageName());
                        shareIntent.setType("text/plain");
                        VideoDetailsActivity.this.startActivity(shareIntent);
                    } else {
                        Toast.makeText(activity, "Facebook application not found", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // -------------------- click listener for Whatsapp ------------------
            loutWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Code 2 resumes this share in onRequestPermissionsResult once the
                            // permission is granted.
                            ActivityCompat.requestPermissions(VideoDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            new DownloadVideoShareAsync(VideoDetailsActivity.this, "Whatsapp", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                        }
                    } else {

                        new DownloadVideoShareAsync(VideoDetailsActivity.this, "Whatsapp", responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea")).execute();
                    }
                }
            });
            // -------------------- click listener for Share ------------------
            loutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other share buttons, this one needs no permission and no app
                    // check, because the chooser lists any app that accepts plain text.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "4Status");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Just One click status download and set it on your story. Download 4Status"
                            + " App Now: - http://play.google.com/store/apps/details?id="
                            + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "4Status"));

                }
            });
            // -------------------- click listener for Favourit ------------------
            loutFavourit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the current video as a favourite, with the rewritten video and
                    // thumbnail URLs; loutFavourit is passed to insertVideo along with the item.
                    DatabaseHelper db = new DatabaseHelper(VideoDetailsActivity.this);

                    CategoryModel item = new CategoryModel();
                    item.setVideo(responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea"));
                    item.setVideo_Id(responseMain.getVideo_Id());
                    item.setVideo_Name(responseMain.getVideo_Name());
                    item.setThumb_Image(responseMain.getThumb_Image().replace("newstatusvideo", "healthyhomeidea"));
                    db.insertVideo(VideoDetailsActivity.this, item, loutFavourit);

                }
            });
            // -------------------- click listener for Download ------------------
            loutDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Code 1 resumes the download in onRequestPermissionsResult after a
                            // grant.
                            ActivityCompat.requestPermissions(VideoDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            // For example, a video named Sunset gets the title Sunset.mp4 and is
                            // saved as Downloads/Sunset.mp4. The same request is also built in the
                            // pre-M branch below and in onRequestPermissionsResult, so any change
                            // must be made in all three places.
                            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea"));   // missing 'http://' will cause crashed
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                    | DownloadManager.Request.NETWORK_MOBILE);
                            request.setAllowedOverRoaming(false);
                            request.setTitle(responseMain.getVideo_Name() + ".mp4");
                            request.setDescription("Downloading " + responseMain.getVideo_Name() + ".mp4");
                            request.setVisibleInDownloadsUi(true);
                            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + responseMain.getVideo_Name() + ".mp4");
                            downloadManager.enqueue(request);
                        }
                    } else {
                        // Pre-M path: the same request as the granted branch above, with no
                        // permission check.
                        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(responseMain.getVideo().replace("newstatusvideo", "healthyhomeidea"));   // missing 'http://' will cause crashed
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        request.setTitle(responseMain.getVideo_Name() + ".mp4");
                        request.setDescription("Downloading " + responseMain.getVideo_Name() + ".mp4");
                        request.setVisibleInDownloadsUi(true);
                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + responseMain.getVideo_Name() + ".mp4");
                        downloadManager.enqueue(request);
                    }
                }

            });
        }
        // if download complete then show Notification
        onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every completion reuses notification id 455, so each new one replaces the
                // previous notification instead of adding another.
                NotificationCompat.Builder b = new NotificationCompat.Builder(VideoDetailsActivity.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("4 Status")
                        .setContentText("All Download completed");
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nm.notify(455, b.build());
            }
        };
    }

    // if Category List Is No Data
    public void setNoData(String msg) {
        // Ends the loading state with a message: the progress bar is hidden and the message is
        // shown in place of the main layout.
        loutMain.setVisibility(View.GONE);
        loutNoData.setVisibility(View.VISIBLE);
        probr.setVisibility(View.GONE);
        txtNoDataMsg.setVisibility(View.VISIBLE);
        txtNoDataMsg.setText(msg);
    }


}
