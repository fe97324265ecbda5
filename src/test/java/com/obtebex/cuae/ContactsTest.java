/*
 * Opens the Contact Us screen through the AppDriver and checks that the credit union's general
 * contacts are listed while the branch contacts are not. It then taps the contact and its e-mail
 * row and inspects the two external intents they start: a dial intent with a tel: URI and a
 * send-to intent with a mailto: URI.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void theCreditUnionsContactsAreListedAndATapCallsOrWrites() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        app.scrollTo("Contact Us");
        app.tap("Contact Us");
        List<String> screen = app.screenTexts();
        for (String text : new String[] {"Member Services", "Call us", "6145550100", "E-mail us", "service@obtebexfcu.example"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        // the branches' own contacts belong to their locations
        assertFalse(screen.contains("Main Office"));

        // Tapping the contact row dials and tapping its E-mail row writes, so exactly two intents
        // are expected in tap order: index 0 is the dial and index 1 the mail.
        app.tap("Member Services");
        app.tap("E-mail us");
        List<Intent> started = app.externalIntents();
        assertEquals(2, started.size());
        assertEquals(Intent.ACTION_DIAL, started.get(0).getAction());
        assertEquals("tel", started.get(0).getData().getScheme());
        assertEquals("6145550100", started.get(0).getData().getSchemeSpecificPart());
        assertEquals(Intent.ACTION_SENDTO, started.get(1).getAction());
        assertEquals("mailto", started.get(1).getData().getScheme());
        assertEquals("service@obtebexfcu.example", started.get(1).getData().getSchemeSpecificPart());
    }
}
