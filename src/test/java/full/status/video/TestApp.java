package full.status.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import statusapi.StatusApiServer;

// Runs the app against the API stand-in, started once for the run on the stand-in's data file.
class TestApp {

    private static StatusApiServer server;

    static void useApi() throws Exception {
        if (server == null) {
            server = StatusApiServer.start(StatusApiServer.DATA_FILE);
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    // lets the main looper run until the condition holds: Retrofit and Glide answer on it
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    // the activity that the given one started, started in its turn
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(activityClass.getName()));
        return start(activityClass, intent);
    }
}
