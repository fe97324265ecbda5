/*
 * Builds and posts notifications titled with the app name and dismissed when tapped. One reports a
 * form submission result; the other opens LandingActivity on a deep link with the default
 * notification sound. Both return the id used, so a caller can update or cancel the notification.
 */
package com.obtebex.cuae.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.LandingActivity;

public class NotificationUtil {

    public static int showFormSubmissionNotification(Context context, String message, boolean success) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        int textResourceId;
        if (success) {
            textResourceId = R.string.form_submission_succeeded;
        } else {
            textResourceId = R.string.form_submission_failed;
        }

        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        // The chosen resource is a format template that message fills.
        mBuilder.setContentText(String.format(context.getString(textResourceId), message));
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));

        // The builder's identity hash serves as the id, so repeated calls normally post separate
        // notifications instead of replacing one.
        int notificationId = mBuilder.hashCode();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, mBuilder.build());

        return notificationId;

    }

    public static int showLandingActivityNotification(Context context, Integer notificationId, String plainTextContent, String pushMessageId) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(plainTextContent);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent intent = new Intent(context, LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks the launch as a plugin intent, the same extra PluginUtil sets.
        intent.putExtra(PluginUtil.KEY_PLUGIN_INTENT, true);

        // A push message id selects the messages link; without one the link goes to remote
        // deposits.
        if (pushMessageId != null) {
            intent.setData(Uri.parse("cuae://messages"));
        } else {
            intent.setData(Uri.parse("cuae://remote_deposits"));
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification for the same link
        // updates this pending intent instead of adding one.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, mBuilder.build());
        return notificationId;
    }

}
