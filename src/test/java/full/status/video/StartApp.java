package full.status.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import full.status.video.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import statusapi.StatusApiServer;

/*
 * Starts 4Status as its host does: Robolectric launches MainActivity, pointed at the API stand-in on a free
 * loopback port, lets it run, saves a picture of the screen to target/screenshot.png and prints the texts
 * shown. The README's start command runs it; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StatusApiServer server = StatusApiServer.start(StatusApiServer.DATA_FILE);
        // This is set before setupActivity, so the activity is created already pointed at this
        // server.
        System.setProperty("api.base.url", server.baseUrl());
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the main looper for about five seconds of wall time, pausing 20 ms between rounds,
        // so answers from the server threads reach the UI before it is drawn.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        printTexts(screen);
        server.stop();
    }

    /**
     * Prints every shown, non-empty TextView, depth first. A TextView is never a ViewGroup, so
     * nothing under it is walked. A hidden group is still walked, but its children fail isShown.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
