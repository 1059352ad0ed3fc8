/*
 * Handles push token updates and incoming messages. A new token is stored as given. When pushes
 * are allowed, a message's data map is saved as JSON along with a from-notification flag, and then
 * a notification is posted that opens the home screen. The tests show the home screen reading that
 * saved data on its next start.
 */
package full.status.video.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import full.status.video.R;
import full.status.video.activity.MainActivity;

import org.json.JSONObject;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "4status";

    @Override
    public void onNewToken(String token) {
        Utility.setFCMtoken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Returns before anything is stored, so a message that arrives while pushes are off leaves
        // no saved data or flag behind.
        if (!Utility.getIsAllowPush(this).equals("1")) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        Utility.setNotificationData(this, new JSONObject(data).toString());
        Utility.setFromNotification(this, true);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Creating the channel again with the
        // same id on every message does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "4 Status", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("Notification_Title"))
                .setContentText(data.get("Notification_Description"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The fixed id 1 means each new message replaces the notification already on screen
        // instead of adding another.
        nm.notify(1, b.build());
    }
}
