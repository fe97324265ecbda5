package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServers;

/** The home screen (the start-up plugin of the content) and the terms of use, each the HTML of the content. */
@RunWith(RobolectricTestRunner.class)
public class HomeTermsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void homeShowsThePhonesHomeScreenAndTheMenuOpensTheTerms() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        // The app opens on Home, and the screen's title is the first text.
        assertEquals("[title] Home", app.screenTexts().get(0));
        // the "mobile" page, not the "tablet" one
        assertTrue(page(app).contains("<h2>Welcome to Obtebex FCU</h2>"));

        app.scrollTo("Terms of Use");
        app.tap("Terms of Use");
        // A frame is drawn before the title and the page are read.
        app.drawFrame();
        assertEquals("[title] Terms of Use", app.screenTexts().get(0));
        assertTrue(page(app).contains("Do not share your password."));
    }

    /** The HTML the screen's web view was given (Robolectric draws no web page). */
    private static String page(AppDriver app) {
        WebView webView = app.current().findViewById(R.id.simpleWebView_webview);
        // Only a page given through loadDataWithBaseURL shows up here; if the view had none,
        // Robolectric returns null and this throws.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
