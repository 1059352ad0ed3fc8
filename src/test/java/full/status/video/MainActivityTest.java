/*
 * Robolectric tests for the home screen. Most tests point the app at a test API, either through
 * TestApp or by setting the api.base.url system property to a StatusApiServer started on a data
 * file. The tests then start the screen and check each section's list, hidden empty sections,
 * error alerts, the drawer links, the two-press back exit, the telegram popup, and the links into
 * category grids. Tests that expect data wait for loutMain to show. Tests that expect an error
 * start the screen directly.
 */
package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import full.status.video.activity.AllActorsActivity;
import full.status.video.activity.MainActivity;
import full.status.video.activity.MyFavoriteActivity;
import full.status.video.activity.SearchVideoActivity;
import full.status.video.activity.SettingActivity;
import full.status.video.activity.StaticContentActivity;
import full.status.video.adapter.HomeStatusListAdapter;
import full.status.video.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import statusapi.StatusApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Treats loutMain becoming visible as the sign that the home data has loaded.
     */
    private static MainActivity startHome() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.waitUntil(() -> activity.findViewById(R.id.loutMain).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Reads the list's adapter count, so it is called only after startHome has waited for the
     * content.
     */
    private static int count(MainActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void startsAndShowsServiceErrorWithoutServer() throws Exception {
        int port;
        // Binding to port 0 gets a free port from the system. Closing the socket right away leaves
        // an address where nothing listens, so the home request cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/4status/Api/Home/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The header and drawer are still built when the request fails, and the alert shows "0".
        assertEquals("4 Status Video", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertNotNull(activity.findViewById(R.id.nav_view).findViewById(R.id.loutMenuSetting));
        assertEquals("0", TestApp.alertMessage());
    }

    @Test
    public void httpErrorShowsTheServiceError() throws Exception {
        TestApp.useFailingApi();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("0", TestApp.alertMessage());
    }

    @Test
    public void homeShowsEachSectionOfTheData() throws Exception {
        TestApp.useApi();
        final MainActivity activity = startHome();
        assertEquals(View.GONE, activity.findViewById(R.id.probr).getVisibility());
        // One count per section list. The hot list is the only one with a single item.
        assertEquals(10, count(activity, R.id.rcCategoryList));
        assertEquals(3, count(activity, R.id.rcBollywoodActors));
        assertEquals(2, count(activity, R.id.rcFullScreenStatus));
        assertEquals(2, count(activity, R.id.rcTopTrendingStatus));
        assertEquals(2, count(activity, R.id.rcNewFestivalStatus));
        assertEquals(2, count(activity, R.id.rcMotiVationalStatus));
        assertEquals(1, count(activity, R.id.rcHot));
        assertEquals(2, count(activity, R.id.rcBollyWoodStatus));
        // The daily image becomes visible asynchronously, so the test waits for it. The topic
        // subscription to "4status" is checked after that.
        TestApp.waitUntil(() -> activity.findViewById(R.id.imgDailyStatus).getVisibility() == View.VISIBLE);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("4status"));

        // Tapping the daily image opens video 12, with its title under the "titl" extra.
        activity.findViewById(R.id.imgDailyStatus).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("12", intent.getStringExtra("videoId"));
        assertEquals("Daily Status", intent.getStringExtra("titl"));
        TestApp.reusedRowShowsAgain(activity, new HomeStatusListAdapter(activity, TestApp.rowsWithAMissingImage(), ""));
    }

    @Test
    public void sectionsWithoutItemsStayHidden() throws Exception {
        // The data file leaves most sections empty. The server is stopped right after startHome,
        // once the data has loaded.
        StatusApiServer sparse = StatusApiServer.start("src/test/resources/data/sparse.json");
        System.setProperty("api.base.url", sparse.baseUrl());
        MainActivity activity = startHome();
        sparse.stop();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rcCategoryList).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loutHotStatus).getVisibility());
        // Each id is named in the failure message by its resource entry name, so a failure points
        // at the section that stayed visible.
        for (int id : new int[]{R.id.loutBollywoodActors, R.id.loutTitleDailyStatus, R.id.imgDailyStatus, R.id.loutFullScreenStatus,
                R.id.loutTopTrendingStatus, R.id.loutNewFestivalStatus, R.id.loutMotiVationalStatus, R.id.loutBollyWoodStatus}) {
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void errorStatusShowsItsMessage() throws Exception {
        // The empty data file makes the screen alert "No status found" instead of showing
        // sections.
        StatusApiServer empty = StatusApiServer.start("src/test/resources/data/empty.json");
        System.setProperty("api.base.url", empty.baseUrl());
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("No status found", TestApp.alertMessage());
        empty.stop();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        TestApp.useApi();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each click is matched against the next started intent, so every intent is consumed
        // before the next click and the order of checks must follow the order of clicks.
        activity.findViewById(R.id.loutMenuAboutUs).performClick();
        assertEquals("About Us", started(activity, StaticContentActivity.class).getStringExtra("title"));
        activity.findViewById(R.id.loutMenuPrivacy).performClick();
        assertEquals("Privacy Policy", started(activity, StaticContentActivity.class).getStringExtra("title"));
        activity.findViewById(R.id.loutMenuSetting).performClick();
        started(activity, SettingActivity.class);
        activity.findViewById(R.id.loutMyFavorite).performClick();
        started(activity, MyFavoriteActivity.class);
        activity.findViewById(R.id.loutMenuAllStatus).performClick();
        assertEquals("AllStatus", started(activity, SearchVideoActivity.class).getStringExtra("from"));
        activity.findViewById(R.id.loutMenuActresses).performClick();
        assertEquals("Actress", started(activity, AllActorsActivity.class).getStringExtra("from"));

        activity.findViewById(R.id.loutShareApp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=full.status.video"));
        activity.findViewById(R.id.loutMenuTeligram).performClick();
        assertEquals("t.me", shadowOf(activity).getNextStartedActivity().getData().getHost());
        activity.findViewById(R.id.loutMenuRateUs).performClick();
        assertEquals("market://details?id=full.status.video", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, starting an intent that no app handles fails. The second
        // rate-us tap therefore takes the fallback path and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no market app
        activity.findViewById(R.id.loutMenuRateUs).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pops the next started intent, asserts its target class, and returns it so the caller can
     * check its extras.
     */
    private static Intent started(MainActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoPressesWithinTwoSeconds() throws Exception {
        TestApp.useApi();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // While the drawer is open, back only closes it and shows no toast.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        drawer.closeDrawer(GravityCompat.START, false);

        // The first press shows the exit hint. Idling 2.1 seconds lets the window pass, so the
        // next press counts as a first press again. The press after that, still inside the window,
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telegramPopupStoresLaterAndJoin() throws Exception {
        TestApp.useApi();
        MainActivity activity = startHome();
        // Tapping the letter icon closes the popup and stores "0", and the popup shows again on
        // the next start. Join stores "1" and opens a t.me link. After that, no new popup appears,
        // because the latest dialog stays the same object.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.imgLetter).performClick();
        assertFalse(popup.isShowing());
        assertEquals("0", Utility.getIsShowTelegrampopup(activity));

        activity = startHome();
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.imgJoin).performClick();
        assertFalse(popup.isShowing());
        assertEquals("1", Utility.getIsShowTelegrampopup(activity));
        assertEquals("t.me", shadowOf(activity).getNextStartedActivity().getData().getHost());

        startHome();
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreLinkAndCategoryTapOpenTheCategoryGrid() throws Exception {
        TestApp.useApi();
        MainActivity activity = startHome();
        // The section's more link opens the grid with category id 6 and the section's title.
        activity.findViewById(R.id.txtTopTrendingStatus).performClick();
        Intent more = started(activity, AllActorsActivity.class);
        assertEquals("6", more.getStringExtra("catID"));
        assertEquals("Most Popular Status", more.getStringExtra("title"));

        final RecyclerView rcCategoryList = activity.findViewById(R.id.rcCategoryList);
        // The category at position 1 is laid out asynchronously. It opens the grid with from
        // "Cat", id 2 and the title "Sad".
        TestApp.waitUntil(() -> rcCategoryList.findViewHolderForAdapterPosition(1) != null);
        rcCategoryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = started(activity, AllActorsActivity.class);
        assertEquals("Cat", category.getStringExtra("from"));
        assertEquals("2", category.getStringExtra("catID"));
        assertEquals("Sad", category.getStringExtra("title"));
    }
}
