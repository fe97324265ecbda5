/*
 * Drives the app's News and Messages screens through AppDriver and checks list contents, detail
 * bodies and the e-mail intent a reply fires. The test walks News first and then Messages, reading
 * screen texts after each tap. The body helper reads the HTML a detail's web view was last handed
 * through its Robolectric shadow. stopServers runs after the test and stops every stub server.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import stubs.server.StubServers;

/** News and messages: the lists of the current items, a detail with its body, and the reply by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class NewsMessagesTest {

    @After
    public void stopServers() {
        // JUnit runs this after the test whether it passed or failed, so stub servers started
        // during the test do not outlive it.
        StubServers.stopAll();
    }

    @Test
    public void newsAndMessagesListTheCurrentItemsAndRepliesGoToTheItemsAddress() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        app.tap("News");
        app.drawFrame();
        List<String> screen = app.screenTexts();
        // The first entry of screenTexts is the title with a "[title] " prefix, so index 0 tells
        // which screen is on top.
        assertEquals("[title] News", screen.get(0));
        // Passing screen.toString() as the message makes a failure print every text on the screen.
        assertTrue(screen.toString(), screen.contains("Scholarship winners") && screen.contains("Card fraud alerts by text"));
        app.scrollTo("Annual meeting");
        assertTrue(app.screenTexts().contains("Join us on April 20 at the Main Office."));
        app.tap("Annual meeting");
        assertTrue(app.screenTexts().contains("Annual meeting"));
        assertTrue(body(app, R.id.newsDetail_webview).contains("annual meeting on April 20 at 6 PM"));
        app.tap("Reply");
        // The last external intent is the one Reply just fired; earlier taps may have recorded
        // others before it.
        Intent reply = app.externalIntents().get(app.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_SENDTO, reply.getAction());
        assertEquals("mailto", reply.getData().getScheme());
        // For a mailto URI the scheme-specific part is the bare address, so this checks that the
        // reply goes to the item's own address.
        assertEquals("meeting@obtebexfcu.example", reply.getData().getSchemeSpecificPart());

        // the expired message is not listed; only the one with an address offers a reply
        app.tap("Messages");
        app.drawFrame();
        screen = app.screenTexts();
        assertEquals("[title] Messages", screen.get(0));
        assertTrue(screen.toString(), screen.contains("Branch closed Monday") && screen.contains("New mobile deposit limits"));
        assertFalse(screen.toString(), screen.contains("Old notice"));
        // Collections.frequency counts exact matches, so a second message with an address would
        // make this 2.
        assertEquals(1, Collections.frequency(screen, "Reply by email"));
        app.tap("New mobile deposit limits");
        assertTrue(app.screenTexts().contains("New mobile deposit limits"));
        // The opened message has no address, so its detail shows no Reply.
        assertFalse(app.screenTexts().contains("Reply"));
        assertTrue(body(app, R.id.message_webview).contains("You can now deposit up to $5,000 per cheque"));
    }

    /** The HTML the detail's web view was given (Robolectric draws no web page). */
    private static String body(AppDriver app, int webViewId) {
        WebView webView = app.current().findViewById(webViewId);
        // The shadow returns the arguments of the last loadDataWithBaseURL call; if the view never
        // got data that way it returns null, and reading data fails.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
