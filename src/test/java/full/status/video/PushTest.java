/*
 * Robolectric tests for push handling and for the settings and static screens. They call
 * MyFirebaseMessagingService directly with a built RemoteMessage and read posted notifications
 * through the shadow notification manager. They check what is stored through Utility: the push
 * switch, the saved message, the from-notification flag and the token. One test checks that the
 * next home start opens the stored message's video.
 */
package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import full.status.video.activity.MainActivity;
import full.status.video.activity.SettingActivity;
import full.status.video.activity.StaticContentActivity;
import full.status.video.activity.VideoDetailsActivity;
import full.status.video.util.MyFirebaseMessagingService;
import full.status.video.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Each test instance holds the app and a shadow of its notification manager, so notifications
     * the service posts can be read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Carries the keys that are read later: the title and description for the notification, and
     * video id 12, which the next home start opens.
     */
    private static RemoteMessage message() {
        Map<String, String> data = new HashMap<>();
        data.put("Notification_Id", "7");
        data.put("Notification_Title", "New status");
        data.put("Notification_Description", "Watch today's status");
        data.put("Video_Id", "12");
        data.put("Thumb_Image", "");
        return new RemoteMessage(data);
    }

    @Test
    public void settingSwitchShowsAndStoresIsAllowPush() {
        Switch switchPush = Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.switchPush);
        // The switch starts on. One click turns it off and stores "0", and a freshly started
        // settings screen shows it off.
        assertTrue(switchPush.isChecked());
        switchPush.performClick();
        assertEquals("0", Utility.getIsAllowPush(app));
        assertFalse(((Switch) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.switchPush)).isChecked());
    }

    @Test
    public void messageIsStoredShownAndOpensItsVideoOnTheNextStart() throws Exception {
        // Posting the notification also leaves the message data and the from-notification flag
        // stored for the home screen.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New status", shadowOf(notification).getContentTitle().toString());
        assertEquals("Watch today's status", shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        TestApp.useApi();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Home opens the details screen asynchronously, so the test waits for a queued intent. The
        // title arrives under "titl", and afterwards the flag reads false.
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12", details.getStringExtra("videoId"));
        assertEquals("New status", details.getStringExtra("titl"));
        assertFalse(Utility.getFromNotification(activity));
    }

    @Test
    public void messageWhilePushesAreOffIsDropped() {
        ((Switch) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.switchPush)).performClick();
        // The switch was clicked off first, so the service returns before it stores or posts
        // anything.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message());
        assertEquals(0, notifications.size());
        assertFalse(Utility.getFromNotification(app));
        assertNull(Utility.getNotificationData(app));
    }

    @Test
    public void newTokenIsKeptForTheNextHomeCall() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", Utility.getFCMtoken(app));
    }

    @Test
    public void staticPagesShowTheirTitleAndText() {
        // Only the exact "Privacy Policy" title selects the privacy text. The header's back icon
        // finishes the screen.
        Intent intent = new Intent(app, StaticContentActivity.class).putExtra("title", "Privacy Policy");
        StaticContentActivity activity = TestApp.start(StaticContentActivity.class, intent);
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.txtContent)).getText().toString());
        activity.findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }
}
