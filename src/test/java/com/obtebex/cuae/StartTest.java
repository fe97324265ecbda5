/*
 * Checks both outcomes of launching. With servers up, the content is fetched, the user-data dialog
 * survives Back and is closed with Skip, the landing screen shows Home, the drawer lists the menu
 * categories and the device is registered with its push token. With no servers started and nothing
 * stored, launch shows the start-up error dialog instead.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.obtebex.cuae.ui.LandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void startFetchesTheContentAndOpensTheStartupPluginWithTheMenu() throws Exception {
        StubServers.startAll();
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        // the content asks for the optional user data first; going back leaves the question open
        app.dialog().onBackPressed();
        // Back does not close the dialog, so Skip is still needed afterwards.
        assertNotNull(app.dialog());
        app.tap("Skip");

        assertTrue(app.current() instanceof LandingActivity);
        List<String> screen = app.screenTexts();
        assertEquals("[title] Home", screen.get(0));
        app.openDrawer();
        screen = app.screenTexts();
        // The screen texts are read again after the drawer opens, because the category titles are
        // listed there.
        for (String category : new String[] {"Main", "Locations", "Banking"}) {
            assertTrue(category + " in " + screen, screen.contains(category));
        }
        assertTrue(screen.contains("News"));

        // the device is registered with the push token that Play services gave the app
        app.settle(5000, () -> !StubServers.cms().devices().isEmpty());
        // The list of tokens the app was given must equal exactly the one push_token of the first
        // registered device.
        assertEquals(app.playServices().tokens(), List.of(StubServers.cms().devices().get(0).get("push_token").getAsString()));
    }

    @Test
    public void startShowsTheStartUpErrorWhenTheServerIsDownAndNothingIsStored() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver(application);
        app.launch();

        assertNotNull(app.dialog());
        TextView message = app.dialog().findViewById(android.R.id.message);
        // The dialog's message view holds the startup_error_message string.
        assertEquals(application.getString(R.string.startup_error_message), message.getText().toString());
    }
}
