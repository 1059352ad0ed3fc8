package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import full.status.video.activity.VideoDetailsActivity;
import full.status.video.adapter.MoreVideoListAdapter;
import full.status.video.adapter.RelatedVideoListAdapter;
import full.status.video.async.DownloadVideoShareAsync;
import full.status.video.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    /**
     * The one Robolectric application; packages, resolve infos and permissions are set on it, and
     * system services are taken from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by view and grantStorage; a second open replaces it with a new
     * activity.
     */
    private VideoDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The base URL is a JVM-wide system property, so it is set back here before every test;
        // otherwise the failing URL set by httpErrorShowsTheServiceError would carry over into
        // later tests.
        TestApp.useApi();
    }

    private void open(String videoId, String title) throws Exception {
        Intent intent = new Intent(app, VideoDetailsActivity.class).putExtra("videoId", videoId).putExtra("from", "new").putExtra("titl", title);
        activity = TestApp.start(VideoDetailsActivity.class, intent);
        // Returns for both outcomes: the content shown (loutNoData gone) or the not-found message
        // visible. If neither happens within waitUntil's 200 rounds, the test fails with "timed
        // out".
        TestApp.waitUntil(() -> activity.findViewById(R.id.loutNoData).getVisibility() == View.GONE
                || activity.findViewById(R.id.txtNoDataMsg).getVisibility() == View.VISIBLE);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * A bare PackageInfo is enough for the activity to treat the package as installed.
     */
    private void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void grantStorage(int requestCode) {
        // Checks that the activity asked for WRITE_EXTERNAL_STORAGE with the expected code: 1
        // comes from the download button, 2 from WhatsApp.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Taking this intent off the queue means a later getNextStartedActivity or
        // peekNextStartedActivity sees the share intent instead.
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by calling the callback directly, with the same code and
        // permissions as the request.
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void detailsSetUpThePlayerAndTheRowsAndOpenARelatedVideo() throws Exception {
        open("1", "Love Forever");
        assertEquals("Love Forever", ((TextView) view(R.id.action_bar_title)).getText().toString());
        final RecyclerView rcRelated = (RecyclerView) view(R.id.rcRelated);
        assertEquals(8, rcRelated.getAdapter().getItemCount());
        assertEquals(15, ((RecyclerView) view(R.id.rcMorevideo)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.loutFavourit).getVisibility());
        // No package is installed in this test, so the three app-specific share buttons stay
        // hidden.
        assertEquals(View.GONE, view(R.id.loutWhatsapp).getVisibility());
        assertEquals(View.GONE, view(R.id.loutInsta).getVisibility());
        assertEquals(View.GONE, view(R.id.loutFacebook).getVisibility());
        final TxVideoPlayerController controller = (TxVideoPlayerController) ((NiceVideoPlayer) view(R.id.videoplayer)).getChildAt(1);
        TestApp.waitUntil(() -> controller.imageView().getDrawable() != null);

        // Row 0's images give 404, so its loutMain hides. Binding the same holder to row 1 must
        // make it visible again, for both adapters.
        TestApp.reusedRowShowsAgain(activity, new RelatedVideoListAdapter(activity, TestApp.rowsWithAMissingImage()));
        TestApp.reusedRowShowsAgain(activity, new MoreVideoListAdapter(activity, TestApp.rowsWithAMissingImage()));

        TestApp.waitUntil(() -> rcRelated.findViewHolderForAdapterPosition(0) != null);
        rcRelated.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", related.getStringExtra("videoId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownVideoShowsTheMessage() throws Exception {
        open("999", "Gone");
        assertEquals("Video not found", ((TextView) view(R.id.txtNoDataMsg)).getText().toString());
        assertEquals(View.GONE, view(R.id.loutMain).getVisibility());
    }

    @Test
    public void httpErrorShowsTheServiceError() throws Exception {
        TestApp.useFailingApi();
        TestApp.start(VideoDetailsActivity.class, new Intent(app, VideoDetailsActivity.class).putExtra("videoId", "1").putExtra("from", "new"));
        assertEquals("0", TestApp.alertMessage());
    }

    @Test
    public void favouriteIsSavedAndItsButtonHidden() throws Exception {
        open("3", "Love in Rain");
        view(R.id.loutFavourit).performClick();
        assertEquals(View.GONE, view(R.id.loutFavourit).getVisibility());
        assertEquals("Add to successfully", ShadowToast.getTextOfLatestToast());
        // The favourite is saved in the database, which is why the reopened activity below hides
        // the button again.
        assertTrue(new DatabaseHelper(app).getvideoAvailable("3"));

        open("3", "Love in Rain");
        assertEquals(View.GONE, view(R.id.loutFavourit).getVisibility());
    }

    @Test
    public void downloadAsksForStorageThenQueuesTheFileAndNotifiesOnCompletion() throws Exception {
        open("5", "Love Letter");
        view(R.id.loutDownload).performClick();
        grantStorage(1);
        // By now two requests are expected. Index 1 is the later one, so it comes from this second
        // click.
        view(R.id.loutDownload).performClick(); // granted now: queued at once

        DownloadManager downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(2, shadowOf(downloadManager).getRequestCount());
        DownloadManager.Request request = shadowOf(downloadManager).getRequest(1);
        assertTrue(shadowOf(request).getUri().toString().endsWith("/media/video/5.mp4"));
        // The title comes from the "titl" extra and also names the file in the public Downloads
        // folder.
        assertEquals("Love Letter.mp4", shadowOf(request).getTitle().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Love Letter.mp4"),
                new File(shadowOf(request).getDestination().getPath()));

        // The completion broadcast leads to a notification with id 455.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestApp.waitUntil(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(455);
        assertEquals("All Download completed", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void whatsappShareSendsTheDownloadedVideoThroughTheFileProvider() throws Exception {
        installApp("com.whatsapp");
        open("10", "Broken Heart");
        assertEquals(View.VISIBLE, view(R.id.loutWhatsapp).getVisibility());
        view(R.id.loutWhatsapp).performClick();
        // WhatsApp sharing downloads the video first, so it also needs storage permission; the
        // share intent starts only after that download ends.
        grantStorage(2);
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("full.status.video", stream.getAuthority());
        File video = new File(Environment.getExternalStorageDirectory(), "4status/10.mp4");
        assertEquals("4Status placeholder video 10", new String(Files.readAllBytes(video.toPath()), "UTF-8"));

        // This URL resolves to .../4status/Api/Home/missing.mp4. The API handler treats
        // "missing.mp4" as an unknown endpoint and answers 404. The download fails, a toast shows,
        // and no share intent is started.
        new DownloadVideoShareAsync(activity, "Whatsapp", System.getProperty("api.base.url") + "missing.mp4").execute();
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookAndShareSendTheAppLink() throws Exception {
        installApp("com.facebook.katana");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = "com.facebook.katana";
        launcher.activityInfo.name = "Main";
        // Besides being installed, the package gets a MAIN/LAUNCHER activity, so a launch intent
        // for it can be resolved.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.facebook.katana"), launcher);
        open("12", "King Attitude");
        assertEquals(View.VISIBLE, view(R.id.loutFacebook).getVisibility());
        view(R.id.loutFacebook).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", facebook.getPackage());
        // The shared text ends with a link carrying the app's own package id.
        assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=full.status.video"));

        view(R.id.loutShare).performClick();
        // The plain share is wrapped in a chooser; the actual send intent is inside its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=full.status.video"));
    }
}
