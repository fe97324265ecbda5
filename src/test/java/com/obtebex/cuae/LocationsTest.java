/*
 * Tests the branch, ATM and location-search screens. The start helper can grant both location
 * permissions and feed a GPS position to the shadow LocationManager before launching, so each test
 * chooses between a user with a location and one without. Screens are read as flat lists of texts,
 * and some checks rely on positions in those lists. Without Google Play services the maps are web
 * views, found by walking the window's view tree.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StubServers;

/**
 * Branch locations, ATM locations and the location search, as a user near the Columbus, Ohio branches
 * walks them. The screen is tall enough for every row of the lists to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LocationsTest {

    /**
     * The app's own application object, used both to set up shadows and to resolve the expected
     * strings.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    /**
     * With locationGranted false nothing is set up, so the app starts with no permission and no
     * position.
     */
    private AppDriver start(boolean locationGranted) throws Exception {
        if (locationGranted) {
            // the user accepts the location prompt, and the device has a fix downtown
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(39.9612);
            here.setLongitude(-82.9988);
            here.setAccuracy(10);
            here.setTime(System.currentTimeMillis());
            // The shadow location manager holds this position before launch, so the app can read
            // it from its first screen on.
            shadowOf(application.getSystemService(LocationManager.class)).simulateLocation(here);
        }
        return AppDriver.launchSkippingUserData();
    }

    @Test
    public void branchesAreListedSearchedAndShownWithHoursContactsAndMap() throws Exception {
        AppDriver app = start(false);
        app.tap("Branches");
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Main Office", "Short North Branch", "Dublin Branch", "6600 Perimeter Dr")));

        app.tap("Search");
        // Types into the search view's text field, which is addressed by its resource id name
        // rather than by a label.
        app.enter("search_src_text", "dublin");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("Dublin Branch"));
        assertFalse(screen.toString(), screen.contains("Main Office"));

        app.tap("Dublin Branch");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Dublin Branch", "6600 Perimeter Dr", "Dublin, OH  43017", "Hours", "Map", "Contacts")));
        // the map tab opens first; without Google Play services the map is Google's web map at the branch
        WebView map = webView(app.current().getWindow().getDecorView());
        assertTrue(shadowOf(map).getLastLoadedUrl(), shadowOf(map).getLastLoadedUrl().contains("maps?q=Dublin%20Branch@"));
        assertFalse(screen.toString(), screen.contains(application.getString(R.string.no_google_play_services)));

        app.tap("Hours");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Lobby", "Drive-up", "Monday", "09:00 AM - 05:00 PM", "08:00 AM - 06:00 PM")));

        app.tap("Contacts");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Dublin Branch manager", "dublin@obtebexfcu.example", "6145550103")));
        // The main office's number is absent, so the contacts tab lists only the chosen branch's
        // own contacts.
        assertFalse(screen.toString(), screen.contains("6145550101"));
    }

    @Test
    public void atmsNearTheUserAreFilteredByFavouritesRadiusAndCreditUnion() throws Exception {
        AppDriver app = start(true);
        app.tap("ATMs");
        List<String> screen = app.screenTexts();
        // the surcharge-free ATMs within the 10 miles of the default filter, nearest first; the Allpoint ATM is left out
        assertTrue(screen.toString(), screen.containsAll(List.of("Obtebex FCU Main Office", ".2 mi", "Obtebex FCU Short North",
                "Franklin County FCU Grove City")));
        // The list index shows nearest-first ordering: the main office ATM, .2 mi away, comes
        // before the Grove City one.
        assertTrue(screen.indexOf("Obtebex FCU Main Office") < screen.indexOf("Franklin County FCU Grove City"));
        assertFalse(screen.toString(), screen.contains("Corner Pharmacy"));
        assertFalse(screen.toString(), screen.contains("Newark Market"));
        assertFalse(screen.toString(), screen.contains("Buckeye Community CU Grandview"));
        assertFalse(screen.toString(), screen.contains("Lakeside Teachers CU Downtown"));
        // without Google Play services the map is Google's web map around the user; directions go to Google Maps
        WebView map = webView(app.current().getWindow().getDecorView());
        assertTrue(shadowOf(map).getLastLoadedUrl(), shadowOf(map).getLastLoadedUrl().endsWith("@39.9612,-82.9988"));
        app.clickId("Obtebex FCU Main Office", "directions_button");
        // The directions intent is the newest external intent, so it is taken from the end of the
        // list.
        Intent directions = app.externalIntents().get(app.externalIntents().size() - 1);
        // Directions point at the ATM's own coordinates, not at the user's position used for the
        // map.
        assertEquals("https://maps.google.com/maps?daddr=39.9632,-82.9961", directions.getDataString());

        app.clickId("Obtebex FCU Short North", "favorite_button");
        app.clickId(null, "filter_button");
        app.click("Favorites only");
        app.click("Apply");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("Obtebex FCU Short North"));
        assertFalse(screen.toString(), screen.contains("Obtebex FCU Main Office"));

        // all favourites again, within 4 miles, for the members of a credit union looked up by name
        app.clickId(null, "filter_button");
        // Clicking Favorites only a second time turns that filter off again before the radius is
        // changed.
        app.click("Favorites only");
        // The filter opens in a popup window, so its seek bar is reached through the latest
        // popup's content view rather than through the activity.
        SeekBar radius = shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.search_radius_seekbar);
        // Progress 4 is read back below as "Search within 4 miles".
        radius.setProgress(4);
        app.click("Search");
        app.enter("cu_search_field", "buckeye");
        // The credit union lookup does not answer at once, so the test settles until the name
        // appears in the popup.
        app.settle(2000, () -> app.popupTexts().contains("Buckeye Community Credit Union"));
        app.click("Buckeye Community Credit Union");
        assertTrue(app.popupTexts().toString(), app.popupTexts().containsAll(List.of("Buckeye Community Credit Union", "Search within 4 miles")));
        app.click("Apply");
        screen = app.screenTexts();
        // With the credit union chosen, its own ATMs join the list, and the 4-mile radius drops
        // the Grove City ATM that the 10-mile default kept.
        assertTrue(screen.toString(), screen.containsAll(List.of("Obtebex FCU Main Office", "Buckeye Community CU Campus", "Buckeye Community CU Grandview")));
        assertFalse(screen.toString(), screen.contains("Franklin County FCU Grove City"));
        // the credit union's own ATM is free for its members
        int grandview = screen.indexOf("Buckeye Community CU Grandview");
        // Rows are read by position: a row's surcharge text is four texts after its name.
        assertEquals("Surcharge free", screen.get(grandview + 4));
        assertFalse(screen.toString(), screen.contains("Lakeside Teachers CU Downtown"));
        // all ATMs: those that charge its members a surcharge too
        app.clickId(null, "filter_button");
        app.click("All ATMs");
        app.click("Apply");
        screen = app.screenTexts();
        int downtown = screen.indexOf("Lakeside Teachers CU Downtown");
        assertTrue(screen.toString(), downtown >= 0);
        // All ATMs brings in the downtown ATM, whose row shows something other than Surcharge
        // free.
        assertFalse(screen.get(downtown + 4).equals("Surcharge free"));
    }

    /**
     * Depth-first search for the first WebView under view that returns null when there is none.
     * For a view that is not a ViewGroup the loop condition fails at once, so leaves need no
     * separate case.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void atmsAskForTheLocationPermissionUntilTheUserGrantsIt() throws Exception {
        AppDriver app = start(false);
        app.tap("ATMs");
        List<String> screen = app.screenTexts();
        // Without the permission, the ATM screen shows the explanatory message and a Grant
        // Permission button.
        assertTrue(screen.toString(), screen.contains(application.getString(R.string.no_location_permissions_message)));

        // Only fine location is granted, before the button is tapped; the screen then drops both
        // the message and the button.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.tap("Grant Permission");
        screen = app.screenTexts();
        assertFalse(screen.toString(), screen.contains(application.getString(R.string.no_location_permissions_message)));
        assertFalse(screen.toString(), screen.contains("Grant Permission"));
    }

    @Test
    public void locationSearchFindsTheNearbyLocationsOfferingTheChosenOption() throws Exception {
        AppDriver app = start(true);
        app.tap("Find a Location");
        List<String> screen = app.screenTexts();
        // With a position, the search lists branches and ATMs together.
        assertTrue(screen.toString(), screen.containsAll(List.of("Main Office", "Main Office ATM", "Short North Branch", "Easton ATM")));

        app.click("Filter");
        // Choosing the Notary option keeps only the locations offering it, so both ATMs drop out.
        app.click("Notary");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Notary", "Main Office", "Short North Branch")));
        assertFalse(screen.toString(), screen.contains("Main Office ATM"));
        assertFalse(screen.toString(), screen.contains("Easton ATM"));
    }
}
