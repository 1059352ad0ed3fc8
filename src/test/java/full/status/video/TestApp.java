package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import full.status.video.model.CategoryModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import statusapi.StatusApiServer;

// Runs the app against the API stand-in, started once for the run on the stand-in's data file.
class TestApp {

    private static StatusApiServer server;

    /**
     * One server is shared by every test in the JVM and is never stopped here, so the whole run
     * uses one port.
     */
    static void useApi() throws Exception {
        if (server == null) {
            server = StatusApiServer.start(StatusApiServer.DATA_FILE);
        }
        // This is set on every call, because useFailingApi in an earlier test may have left the
        // property pointing under missing/.
        System.setProperty("api.base.url", server.baseUrl());
    }

    // an API that answers every call with an HTTP error and no body
    static void useFailingApi() throws Exception {
        useApi();
        System.setProperty("api.base.url", server.baseUrl() + "missing/");
    }

    // two rows: the first one's image is missing on the API stand-in, the second one's loads
    static ArrayList<CategoryModel> rowsWithAMissingImage() throws Exception {
        useApi();
        ArrayList<CategoryModel> rows = new ArrayList<>();
        for (String id : new String[]{"0", "1"}) {
            CategoryModel row = new CategoryModel();
            row.setThumb_Image(server.baseUrl().replace(StatusApiServer.API_PATH, "/media/thumb/" + id + ".png"));
            row.setCategory_Profile(server.baseUrl().replace(StatusApiServer.API_PATH, "/media/profile/" + id + ".png"));
            row.setCountVideoList("1");
            rows.add(row);
        }
        return rows;
    }

    // the row whose image is missing hides; its holder, bound again to the other row, shows again
    static void reusedRowShowsAgain(Activity activity, RecyclerView.Adapter adapter) throws Exception {
        final RecyclerView rc = new RecyclerView(activity);
        rc.setLayoutManager(new LinearLayoutManager(activity));
        rc.setAdapter(adapter);
        activity.addContentView(rc, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        waitUntil(() -> rc.findViewHolderForAdapterPosition(0) != null
                && rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.loutMain).getVisibility() == View.GONE);
        final RecyclerView.ViewHolder holder = rc.findViewHolderForAdapterPosition(0);
        // This binds position 1 into the holder that showed row 0, which is how a recycled holder
        // is reused. loutMain must not stay GONE from the earlier bind.
        adapter.onBindViewHolder(holder, 1);
        waitUntil(() -> holder.itemView.findViewById(R.id.probr).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.loutMain).getVisibility());
    }

    // lets the main looper run until the condition holds: Retrofit and Glide answer on it
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // There are at most 200 rounds, each giving 25 ms of looper time and a 25 ms real sleep.
        // The sleep lets background HTTP threads progress.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        // A final check lets a condition met during the last sleep still pass. Otherwise the test
        // fails with "timed out".
        assertTrue("timed out", condition.call());
    }

    // the message of the latest alert dialog, once one shows
    static String alertMessage() throws Exception {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    // the activity that the given one started, started in its turn
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // This takes the intent off the recorded queue, so a second call sees the next one. If
        // nothing was started, the lookup on the following line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(activityClass.getName()));
        return start(activityClass, intent);
    }
}
