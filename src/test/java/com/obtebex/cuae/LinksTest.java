/*
 * Checks the Links screen on a phone. Links meant only for tablets are hidden, and an in-app link
 * loads its URL from the CMS server into the screen's web view. A browser link first shows a
 * confirmation dialog; once that dialog is dismissed with "Don't show this again", later taps skip
 * it.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void aLinkOpensInTheAppOrAfterAskingInTheBrowser() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();
        // Link URLs are resolved against the CMS server on the loopback address and its port, so
        // the expected URLs are built the same way.
        String cms = "http://127.0.0.1:" + StubServers.cms().getPort();

        app.scrollTo("Links");
        app.tap("Links");
        List<String> screen = app.screenTexts();
        for (String link : new String[] {"Routing number and holidays", "Report a lost card", "Fee schedule"}) {
            assertTrue(link + " in " + screen, screen.contains(link));
        }
        // a phone shows no link meant for tablets only
        assertFalse(screen.contains("Using the app on a tablet"));

        app.tap("Routing number and holidays");
        WebView webView = app.current().findViewById(R.id.webview);
        assertEquals(cms + "/web/routing_number", shadowOf(webView).getLastLoadedUrl());

        // a link for the browser asks before leaving the app, unless told not to ask again
        app.back();
        app.tap("Fee schedule");
        assertNotNull(app.dialog());
        assertTrue(app.externalIntents().isEmpty());
        app.tap("Don't show this again");
        app.tap("OK");
        app.tap("Fee schedule");
        assertNull(app.dialog());
        // There are two view intents: the first from OK in the dialog and the second from the
        // later tap that no longer asks. Both open the same fees URL.
        assertEquals(2, app.externalIntents().size());
        for (Intent intent : app.externalIntents()) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(cms + "/web/fees", intent.getDataString());
        }
    }
}
