/*
 * Handles Firebase Cloud Messaging callbacks: logs each incoming message, shows a local
 * notification for it, and passes each refreshed token to a registration hook. onMessageReceived
 * reads the alert text and message id from the data payload and hands them to sendNotification.
 * When the data payload is empty, fixed default strings are used instead. sendNotification builds
 * a notification that opens LandingActivity with a messages URI, creating the channel first on
 * Android O and later. Every notification uses id 0, so a new one replaces the previous one if it
 * is still showing.
 */
package com.obtebex.cuae;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obtebex.cuae.ui.LandingActivity;

import java.util.List;
import java.util.Map;

/**
 * Handle incoming push messages.
 */
public class PushReceiverMessagingService extends FirebaseMessagingService {
    private static final String TAG = "PushReceiverMessagingS";
    /**
     * Data-payload key whose value is passed to sendNotification as the message id.
     */
    private static final String EXTRA_MESSAGE_ID = "google.message_id";
    /**
     * Data-payload key whose value becomes the notification text.
     */
    private static final String EXTRA_ALERT = "alert";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "onMessageReceived remoteMessage = " + remoteMessage);
        // The foreground check is only logged and does not change how the message is handled.
        Log.e(TAG, "onMessageReceived CheckAppIsRunningForground = " + CheckAppIsRunningForground(this));
        if (remoteMessage != null) {

            Log.e(TAG, "onMessageReceived data = " + remoteMessage.getData());
            Log.e(TAG, "onMessageReceived notification = " + remoteMessage.getNotification());
            if (remoteMessage.getNotification() != null) {

                Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            }

            Log.e(TAG, "End onMessageReceived");
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            Log.e(TAG, "Message data payload: " + remoteMessage.getData());

            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                Log.e(TAG, "Message entries  " + entry.getKey() + ", value = " + entry.getValue());
            }

            String id = remoteMessage.getData().get("");
            String alert = remoteMessage.getData().get(EXTRA_ALERT);
            // Map lookups give null for absent keys, and alert and messageId are passed on as they
            // are.
            String messageId = remoteMessage.getData().get(EXTRA_MESSAGE_ID);

            Log.e(TAG, "remoteMessage.getMessageId(): " + remoteMessage.getMessageId());

            // Display a notification

            Log.e(TAG, String.format("Push received - id: %s, text: \"%s\"", id, alert));

            // messageId is only logged inside sendNotification; it does not become the
            // notification id.
            sendNotification(alert, messageId);
        } else {

            Log.e(TAG, "No data onMessageReceived, default alert text");

            // With an empty data payload a fixed text and id are used, so a message that carries
            // only a notification block still produces a notification here.
            sendNotification("default alert text", "defaultMessageId");
        }

        if (remoteMessage.getNotification() != null) {

            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

        Log.e(TAG, "End onMessageReceived");

    }

    @Override
    public void onNewToken(String token) {
        Log.e(TAG, "Refreshed token");
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // Implement this method to send token to your app server.
    }

    private void sendNotification(String messageBody, String messageId) {

        Log.e(TAG, "sendNotification init, messageBody = " + messageBody + " , messageId = " + messageId);
        Intent intent = new Intent(this, LandingActivity.class);
        // With CLEAR_TOP, an existing LandingActivity in the task is brought to the top and the
        // activities above it are finished, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("plugin_intent", true);
        intent.setData(Uri.parse("cuae://messages"));

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same channel id goes to the builder and to the channel created below on Android O
        // and later, so the notification is posted to that channel.
        String channelId = getString(R.string.default_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        Log.e(TAG, "sendNotification after create notification ");

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Log.e(TAG, "sendNotification before trigger notification ");

        Notification notification = notificationBuilder.build();

        // The fixed id 0 makes each new push replace the earlier notification instead of stacking.
        notificationManager.notify(0/* ID of notification */, notification);

        Log.e(TAG, "sendNotification after trigger notification ");
    }


    /**
     * Returns true when the top activity of the most recent task belongs to one of two hard-coded
     * package names, compared case-insensitively. getRunningTasks(1) limits the lookup to that
     * single task, and an empty result gives false.
     */
    public static boolean CheckAppIsRunningForground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName componentInfo = tasks.get(0).topActivity;
        return componentInfo.getPackageName().equalsIgnoreCase("com.obtebex.cuae") || componentInfo.getPackageName().equalsIgnoreCase("com.obtebex.cuae.template");

    }
}
