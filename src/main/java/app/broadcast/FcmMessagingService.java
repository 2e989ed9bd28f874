/*
 * Receives Firebase Cloud Messaging callbacks: tokens are passed on to a KindDispatcher, and each
 * message becomes either an in-app broadcast or a system notification depending on whether the app
 * is in the foreground.
 */
package app.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.util.KindDispatcher;

import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.util.Foreground;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

/**
 * Firebase's push messages and device tokens: a new token takes the way of the one that
 * FcmRegistrar asks for; a message goes to FcmDefaultReceiver while the app is in front, else it
 * becomes a notification that opens the launcher with the message's data.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // Tasks.forResult makes an already-successful Task, so the token goes down the same
        // completion path as one returned by a token request.
        new KindDispatcher(3).onComplete(Tasks.forResult(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The notification body wins over the data field; text is null when the message has
        // neither.
        String text = message.getNotification() != null ? message.getNotification().getBody()
                : message.getData().get("message");
        if (Foreground.get().isForeground()) {
            // setPackage keeps the broadcast inside this app; the text travels in the "message"
            // extra.
            sendBroadcast(new Intent("com.example.app.PushNotification").setPackage(getPackageName())
                    .putExtra("message", text));
            return;
        }
        // All data entries go into the launch intent as one JSON string.
        Intent launcher = new Intent(this, BrandingActivity.class)
                .putExtra(PushNotification.ARG_NOTIFICATION, new Gson().toJson(message.getData()));
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are replaced, so tapping an older notification opens the
        // newest message's data.
        PendingIntent open = PendingIntent.getActivity(this, 0, launcher,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel that BaseApplication creates (PlatformApiHelper.createAppChannel).
        Notification notification = new NotificationCompat.Builder(this, "com.fentazo.auctions.whyteanssonsauctioneers")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // The id is the send time cast to int, which keeps its low 32 bits, so messages sent in
        // different milliseconds usually get separate notifications and a repeated id replaces the
        // earlier one.
        getSystemService(NotificationManager.class).notify((int) message.getSentTime(), notification);
    }
}
