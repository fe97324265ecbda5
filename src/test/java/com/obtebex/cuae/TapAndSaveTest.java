/*
 * Tests the Tap & Save screen, which waits for a location fix and then loads a page.
 * openWaitingForTheGps grants fine location, sets the device's ANDROID_ID, turns the GPS provider
 * on and opens the screen, checking that the waiting message is shown. fixDowntown then feeds one
 * GPS location through the shadow location manager and lets the app settle. The first test expects
 * the loaded URL to carry that ID, an API key and the fix's coordinates. The second leaves the
 * screen before the fix and checks that the waiting screen does not come back.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServers;

/** Tap and save: waits for a position, then loads the offers page for this device and place. */
@RunWith(RobolectricTestRunner.class)
public class TapAndSaveTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    /**
     * Fields are set for each test instance, so each test uses the application of its own
     * Robolectric run.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = application.getSystemService(LocationManager.class);

    /** Opens Tap & Save on a device with location allowed and the GPS on, that has no fix yet. */
    private AppDriver openWaitingForTheGps() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The ID set here is the userId expected in the loaded URL.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d0c0ffee01");
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppDriver app = AppDriver.launchSkippingUserData();

        app.scrollTo("Tap & Save");
        app.tap("Tap & Save");
        // The waiting message shows that no fix was available when the screen opened.
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains(application.getString(R.string.waiting_for_gps)));
        return app;
    }

    private void fixDowntown(AppDriver app) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9612);
        fix.setLongitude(-82.9988);
        // Timestamped now, like a fix that has just arrived.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        app.settle(3000);
    }

    @Test
    public void waitsForTheGpsThenLoadsTheOffersForThisDeviceAndPlace() throws Exception {
        AppDriver app = openWaitingForTheGps();
        WebView webView = app.current().findViewById(R.id.webview);
        // Null shows that nothing was loaded while the screen waited.
        assertNull(shadowOf(webView).getLastLoadedUrl());

        fixDowntown(app);

        assertNull(app.dialog());
        // The latitude and longitude in the query are the values fixDowntown set, written as
        // given.
        assertEquals("http://127.0.0.1:" + StubServers.cms().getPort() + "/web/tap_and_save"
                        + "?userId=5e1f00d0c0ffee01&apiKey=obtebex-members&latitude=39.9612&longitude=-82.9988",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aFixAfterTheUserLeftLoadsNothing() throws Exception {
        AppDriver app = openWaitingForTheGps();
        // Two presses of Back leave the screen, and the next assertion checks that the waiting
        // message is gone.
        app.back();
        app.back();
        assertFalse(app.screenTexts().toString(), app.screenTexts().contains(application.getString(R.string.waiting_for_gps)));

        fixDowntown(app);
        // The message is still absent after the fix, so a late location does not bring the screen
        // back.
        assertFalse(app.screenTexts().toString(), app.screenTexts().contains(application.getString(R.string.waiting_for_gps)));
    }
}
