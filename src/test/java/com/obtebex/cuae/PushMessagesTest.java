/*
 * Hands a RemoteMessage to the app's messaging service, built by Robolectric, and inspects the
 * notifications that the NotificationManager shadow records. The first test makes the activity
 * manager report the app's task with the landing screen on top. It then fires the notification's
 * PendingIntent and follows the started activity to the Messages screen. The second test sends the
 * same push with no task listed and no servers started. Both tests share receivePush, and the stub
 * servers are stopped after each one.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.obtebex.cuae.ui.LandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import stubs.server.StubServers;

/** A push message received while the app runs, or no task of it does: its notification, and the Messages screen the notification opens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void aPushMessageIsNotifiedAndTheNotificationOpensTheMessages() throws Exception {
        // Only this test starts the servers, for the launch and the Messages screen; the second
        // test handles its push with none running.
        StubServers.startAll();
        Application application = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver(application);
        app.launch();
        app.tap("Skip");
        // the system lists the app's task, the landing screen on top (Robolectric lists none by itself)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(application, LandingActivity.class);
        // From here the ActivityManager shadow reports exactly this one task.
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        List<Notification> notifications = receivePush(application);
        // Exactly one notification is expected, because this push is the only one the test
        // delivers.
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Branches closed Monday", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent wrapped by the PendingIntent without firing it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), opens.getComponent().getClassName());
        // The notification opens the landing activity with a messages link, not the Messages
        // screen directly.
        assertEquals("cuae://messages", opens.getDataString());

        // the user taps the notification
        notification.contentIntent.send();
        // The wait lets the sent intent take effect before the activity it started is followed.
        app.settle(500);
        app.followStartedActivity();
        List<String> screen = app.screenTexts();
        assertEquals("[title] Messages", screen.get(0));
        assertTrue(screen.toString(), screen.contains("Branch closed Monday") && screen.contains("New mobile deposit limits"));
    }

    @Test
    public void aPushMessageIsNotifiedWhileNoTaskOfTheAppRuns() {
        // With no task reported and no servers running, the push still yields exactly one
        // notification.
        assertEquals(1, receivePush(RuntimeEnvironment.getApplication()).size());
    }

    /** Hands the app's messaging service a push, as Firebase does, and returns the notifications shown so far. */
    private static List<Notification> receivePush(Application application) {
        // create() runs the service's onCreate, as the system does before it delivers messages to
        // the service.
        PushReceiverMessagingService service = Robolectric.buildService(PushReceiverMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1234@gcm.googleapis.com")
                .setMessageId("0:1568061902925338")
                .addData("alert", "Branches closed Monday")
                .build());
        // Each Robolectric test starts with a fresh application, so the list holds only the
        // notifications posted in the current test.
        return shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
