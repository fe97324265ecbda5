package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServers;

/** The screens a session opened are stored, and posted to the content server when the app is started again. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void theScreensOfTheLastSessionArePostedAtTheNextStart() throws Exception {
        StubServers.startAll();
        Application application = RuntimeEnvironment.getApplication();
        // a device registered with its push token: Robolectric has no Firebase to give one
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(application));
        prefs.storeGcmNotificationsToken("token-1");
        prefs.setDeviceRegistered(true);

        AppDriver app = new AppDriver(application);
        app.launch();
        app.tap("Skip");
        app.tap("News");
        assertEquals(0, StubServers.cms().analytics().size());

        app.launch();
        app.settle(5000, () -> !StubServers.cms().analytics().isEmpty());
        assertEquals(1, StubServers.cms().analytics().size());
        JsonObject posted = StubServers.cms().analytics().get(0);
        assertEquals("token-1", posted.getAsJsonObject("device").get("push_token").getAsString());
        JsonArray sessions = posted.getAsJsonArray("sessions");
        assertEquals(1, sessions.size());
        JsonObject session = sessions.get(0).getAsJsonObject();
        assertFalse(session.get("duration").getAsString().isEmpty());
        JsonArray views = session.getAsJsonArray("screen_views");
        assertEquals(2, views.size());
        assertView(views.get(0).getAsJsonObject(), "cuae://home_screens", "default");
        assertView(views.get(1).getAsJsonObject(), "cuae://news_items", "toolbar");
    }

    private static void assertView(JsonObject view, String uri, String source) {
        assertEquals(uri, view.get("uri").getAsString());
        assertEquals(source, view.get("source").getAsString());
    }
}
