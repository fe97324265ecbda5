/*
 * Opens two list screens from the menu and checks that each lists its entries. It then taps one
 * entry in each and confirms that the page loads in the app's own web view at a path on the CMS
 * stub server. The app is launched with the user-data question already skipped, and stopServers
 * ends the servers after the test.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

/** Social media and shared networks: lists of pages, each opened in the app. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void eachListOpensTheTappedPageInTheApp() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();
        // The base is built from the port the CMS stub actually bound, so the expected URLs match
        // whatever port it got.
        String cms = "http://127.0.0.1:" + StubServers.cms().getPort();

        app.scrollTo("Social Media");
        app.tap("Social Media");
        assertShows(app, "[title] Social Media", "Facebook", "Twitter", "YouTube");
        app.tap("Twitter");
        // getLastLoadedUrl reads the URL the shadow web view was told to load, because nothing is
        // rendered.
        assertEquals(cms + "/web/twitter", shadowOf((WebView) app.current().findViewById(R.id.webview)).getLastLoadedUrl());

        app.scrollTo("Shared Branching");
        app.tap("Shared Branching");
        assertShows(app, "[title] Shared Networks", "CO-OP Shared Branch Locator", "Surcharge-free ATMs");
        app.tap("Surcharge-free ATMs");
        assertEquals(cms + "/web/surcharge_free_atms", shadowOf((WebView) app.current().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * On failure the message names the missing text together with the whole screen list; checking
     * stops at the first missing text.
     */
    private static void assertShows(AppDriver app, String... texts) {
        List<String> screen = app.screenTexts();
        for (String text : texts) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
    }
}
