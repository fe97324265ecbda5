package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

/**
 * The plugins that show a web page: websites, custom screens, custom menus (whose items open other plugins or
 * pages) and MPAO. Robolectric draws no page, so the tests read what the web view was given to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPluginsTest {

    private AppDriver app;
    private String cms;

    @Before
    public void start() throws Exception {
        app = AppDriver.launchSkippingUserData();
        // The expected addresses follow whatever port the CMS server runs on.
        cms = "http://127.0.0.1:" + StubServers.cms().getPort();
    }

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void websiteLoadsItsUrlWithTheBrowserButtons() throws Exception {
        open("Financial Education");

        List<String> screen = app.screenTexts();
        assertEquals("[title] Financial Education", screen.get(0));
        // show_browser_toolbar: the page's back and forward buttons
        assertTrue(screen.toString(), screen.contains("Back") && screen.contains("Forward"));
        assertEquals(cms + "/web/financial_education", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void customScreenShowsItsContent() throws Exception {
        open("Holiday Hours");

        assertEquals("[title] Holiday Hours", app.screenTexts().get(0));
        // A custom screen's HTML is handed to the web view as data rather than as a URL.
        String page = shadowOf(webView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<h2>Holiday hours</h2>") && page.contains("Christmas Eve: 9 AM to noon"));
    }

    @Test
    public void customMenuListsItsItemsAndOpensThem() throws Exception {
        open("More Services");

        List<String> screen = app.screenTexts();
        assertEquals("[title] More Services", screen.get(0));
        assertTrue(screen.toString(), screen.containsAll(List.of("Loan Application", "Ask a Question", "Credit Union Blog")));

        // an item with a cuae:// link opens that plugin: the form
        app.tap("Loan Application");
        screen = app.screenTexts();
        assertEquals("[title] Loan Application", screen.get(0));
        assertTrue(screen.toString(), screen.contains("Full name"));

        // an item with a web address opens the page
        app.back();
        app.tap("Credit Union Blog");
        assertEquals(cms + "/web/blog", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void mpaoLoadsTheMembershipPage() throws Exception {
        open("Become a Member");

        // MPAO shows its page as a URL, like a website.
        assertEquals(cms + "/web/membership", shadowOf(webView()).getLastLoadedUrl());
    }

    private void open(String menuEntry) throws ClassNotFoundException {
        app.scrollTo(menuEntry);
        app.tap(menuEntry);
    }

    /**
     * Every web plugin screen puts its page in the view with this id.
     */
    private WebView webView() {
        return app.current().findViewById(R.id.webview);
    }
}
