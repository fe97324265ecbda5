/*
 * Checks the security menu screen in two content setups: the default stub content, where a
 * download button sends a view intent to an external host, and content whose security_config sets
 * mobile_provider to "none", where a notice replaces the button. Both tests reach the screen
 * through open(), which launches the app, closes the user-data question with Skip and scrolls the
 * menu to the Security entry. stopServers runs after each test so servers started by one test do
 * not carry into the next.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServers;

/** The security menu entry opens the provider that the content's security_config names: Lookout or none. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Gives noProviderSaysSo a fresh content.json file, deleted again after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void lookoutOffersItsDownload() throws Exception {
        StubServers.startAll();
        AppDriver app = open();

        assertEquals("[title] Security", app.screenTexts().get(0));
        app.tap("Download Lookout");
        // The last recorded external intent is taken, because the download tap is the newest one
        // and earlier steps may have recorded others.
        Intent download = app.externalIntents().get(app.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("ap.lookout.com", download.getData().getHost());
    }

    @Test
    public void noProviderSaysSo() throws Exception {
        // The servers are started with the edited content instead of startAll(), so the app reads
        // the provider as "none".
        AppDriver.startServersWithContent(folder.newFile("content.json"),
                content -> content.getAsJsonObject("security_config").addProperty("mobile_provider", "none"));
        AppDriver app = open();

        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("No security service is offered at this time."));
        assertFalse(screen.toString(), screen.contains("Download Lookout"));
    }

    /**
     * Skip is tapped before scrolling because launch leaves the user data question open on top of
     * the menu.
     */
    private static AppDriver open() throws Exception {
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        app.tap("Skip");
        app.scrollTo("Security");
        app.tap("Security");
        return app;
    }
}
