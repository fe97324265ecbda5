/*
 * Checks that the screens opened in one session reach the content stub server only at the next
 * launch. The first launch opens home and then News. The second launch waits for the posted
 * analytics and checks the device's push token and app version, a single session with a duration,
 * and its two screen views with their sources, in order.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppDriver app = AppDriver.launchSkippingUserData();
        app.tap("News");
        assertEquals(0, StubServers.cms().analytics().size());

        app.launch();
        // Idles the looper in 50 ms steps until the stub holds a post, for at most 5000 ms.
        app.settle(5000, () -> !StubServers.cms().analytics().isEmpty());
        assertEquals(1, StubServers.cms().analytics().size());
        JsonObject posted = StubServers.cms().analytics().get(0);
        JsonObject device = posted.getAsJsonObject("device");
        assertEquals(app.playServices().tokens().get(0), device.get("push_token").getAsString());
        assertEquals("1.0", device.get("app_version").getAsString());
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
