/*
 * Drives the settings screens through AppDriver, with servers started before each test and stopped
 * after it. The first test follows Feedback to an e-mail chooser intent, then picks another
 * language, waits for the app to start a new activity and checks that the landing page now holds
 * the Spanish content. The second sets up a fingerprint sensor and saved deposit credentials
 * before launch, so the Touch ID screen shows a checked deposit switch; turning it off clears both
 * the preference and the stored credential. Both tests reach a menu entry with open(), which
 * scrolls before tapping.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.obtebex.cuae.ui.LandingActivity;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

import stubs.server.StubServers;

/** Settings (feedback e-mail, language: the content fetched again for the chosen variant) and the Touch ID settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set in start() for each test; the Touch ID test also uses it for permissions, system
     * services and preferences.
     */
    private Application application;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        StubServers.startAll();
        application = RuntimeEnvironment.getApplication();
        app = new AppDriver(application);
    }

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void feedbackWritesAnEmailAndAnotherLanguageFetchesItsContent() throws Exception {
        app.launch();
        app.tap("Skip");
        open("Settings");
        app.tap("Feedback");

        // The chooser is the last external intent, and the e-mail intent the app built is wrapped
        // in its EXTRA_INTENT.
        Intent chooser = app.externalIntents().get(app.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The recipient list must hold exactly one address, the one from the
        // feedback_email_address string resource.
        assertArrayEquals(new String[] {application.getString(R.string.feedback_email_address)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        app.tap("Language");
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("English", "Español", "English (web deposit)")));
        app.press("Español");
        // the app starts again and fetches the Spanish variant's content
        app.settle(20000, () -> shadowOf(application).peekNextStartedActivity() != null);
        app.followStartedActivity();

        assertTrue(app.current() instanceof LandingActivity);
        WebView home = app.current().findViewById(R.id.simpleWebView_webview);
        // Landing content is loaded as data with a base URL rather than from a URL, so the page
        // text is read from the last loadDataWithBaseURL call.
        String page = shadowOf(home).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>Bienvenido a Obtebex FCU</h2>"));
    }

    @Test
    public void touchIdSwitchTurnsFingerprintLoginOffAndForgetsTheCredentials() throws Exception {
        // a device with a fingerprint sensor, and deposit credentials saved on an earlier visit
        shadowOf(application).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Robolectric's shadow of the system fingerprint manager; detected hardware plus the
        // granted permission set up a device that supports fingerprint login.
        ShadowFingerprintManager sensor = Shadow.extract(application.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        SecureCredentialsStore store = new SecureCredentialsStore(application);
        // Stored under the same derived key that the final assertion reads back, so the test can
        // show the switch clearing it.
        store.set(SecureCredentialsStorage.getCredentialsStorageKey("deposit"), "c2VjcmV0");
        app.launch();
        app.tap("Skip");
        open("Touch ID");

        List<String> screen = app.screenTexts();
        assertEquals("[title] Touch ID", screen.get(0));
        assertTrue(screen.toString(), screen.contains("Sign in to mobile deposit with your fingerprint."));
        // the first menu category has remote deposit but not mobile banking: only the deposit switch
        SwitchCompat deposit = app.current().findViewById(R.id.deposit);
        // One assertion covers all three states: the switch is visible, usable and already on.
        assertTrue(deposit.isShown() && deposit.isEnabled() && deposit.isChecked());
        assertFalse(app.current().findViewById(R.id.account).isShown());

        // Tapping the switch's label text turns it off.
        app.tap("Thumbprint ID for remote deposit login");

        assertFalse(deposit.isChecked());
        assertFalse(new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(application)).getThumbprintIDDepositEnabled());
        // Afterwards the stored value reads back as an empty string, not the value saved above.
        assertEquals("", store.get(SecureCredentialsStorage.getCredentialsStorageKey("deposit")));
    }

    /**
     * Scrolls first so that an entry below the visible part of the menu is on screen before it is
     * tapped.
     */
    private void open(String menuEntry) throws ClassNotFoundException {
        app.scrollTo(menuEntry);
        app.tap(menuEntry);
    }
}
