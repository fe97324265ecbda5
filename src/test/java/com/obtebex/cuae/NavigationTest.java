/*
 * Tests the app's navigation against the CMS server's content: toolbar colours, the bottom menu
 * built from the theme, the side drawer and the rotating advertisement banner. The first test uses
 * the served content as it is. The second test rewrites the content file through
 * startServersWithContent before launch, dropping one plugin's icon and setting both display_style
 * values to 0. Screens opened from a menu or the banner start a new activity, so the test calls
 * followStartedActivity before reading them.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonNull;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServers;

/** The side menu, the bottom menu the theme asks for, the theme colours, cuae:// links and the advertisement banner. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Holds the rewritten content file for the second test; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void menusOpenPluginsByTheirLinksInTheColoursOfTheTheme() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        // the toolbar in the theme's colours: background "toolbar", title "slide_out_section_header"
        Toolbar toolbar = app.current().findViewById(R.id.toolbar);
        // The toolbar background is expected to be a plain ColorDrawable in the theme's toolbar
        // colour.
        assertEquals(Color.parseColor("#DCE8F3"), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(Color.parseColor("#0B4F8A"), titleView(toolbar).getCurrentTextColor());

        // the theme sets horizontal_toolbar: the first four plugins of the menu, then the button that opens the side menu
        BottomNavigationView bottom = (BottomNavigationView) ((ViewGroup) app.current().findViewById(R.id.bottom_menu)).getChildAt(0);
        Menu items = bottom.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(String.valueOf(items.getItem(i).getTitle()));
        }
        assertEquals(Arrays.asList("Home", "News", "Messages", "Mobile Deposit", "More"), titles);
        // Selecting the second item, News, opens that plugin; the settle lets the new activity
        // start before the test follows it.
        bottom.setSelectedItemId(items.getItem(1).getItemId());
        app.settle(3000);
        app.followStartedActivity();
        assertEquals("[title] News", app.screenTexts().get(0));
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("Scholarship winners"));
        // The fifth item, More, opens the side drawer rather than a screen. The drawer animates,
        // so up to 20 frames are drawn until it reports open.
        bottom.setSelectedItemId(items.getItem(4).getItemId());
        DrawerLayout drawer = app.current().findViewById(R.id.drawer_layout);
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(Gravity.LEFT); i++) {
            app.drawFrame();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // the side menu: its categories and plugins; a link with an id (cuae://forms/1) opens that one item
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Main", "Home", "News", "Locations", "Branches")));
        app.scrollTo("Loan Application");
        app.tap("Loan Application");
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("Tell us about the loan you need. We answer within one business day."));

        // the banner shows the first advertisement, turns to the next after its duration, and opens what the shown one links to
        ImageView banner = app.current().findViewById(R.id.advertisement_ImageView);
        // The banner's tag holds the advertisement being shown and stays null until the first one
        // loads, so the test waits for a tag.
        app.settle(3000, () -> banner.getTag() != null);
        assertEquals("Auto loans from 4.49% APR", ((AdvertisementEntity) banner.getTag()).getName());
        // Waits through the first advertisement's duration for id 2, then through the second's for
        // id 1, so the rotation has wrapped back to the first before the click.
        app.settle(8000, () -> ((AdvertisementEntity) banner.getTag()).getId() == 2);
        assertEquals("Deposit cheques with your phone", ((AdvertisementEntity) banner.getTag()).getName());
        app.settle(8000, () -> ((AdvertisementEntity) banner.getTag()).getId() == 1);
        // The click opens the first advertisement's target, a screen listing Share Certificates.
        banner.performClick();
        app.settle(3000);
        app.followStartedActivity();
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("Share Certificates"));
    }

    @Test
    public void aPluginWithoutIconIsNamedInTheBottomMenuAndEachAdvertisementShowsOnceForItsDuration() throws Exception {
        AppDriver.startServersWithContent(folder.newFile("content.json"), content -> {
            // Removes the icon of the second plugin in the first toolbar group; the bottom menu
            // still names that item News.
            content.getAsJsonArray("toolbar").get(0).getAsJsonObject().getAsJsonArray("plugins").get(1).getAsJsonObject()
                    .add("icon_url", JsonNull.INSTANCE);
            content.getAsJsonObject("settings").addProperty("display_style", 0);
            // With the advertisements' display style at 0, the banner shows each advertisement
            // once and hides after the last one, as checked below.
            content.getAsJsonObject("settings").getAsJsonObject("advertisements").addProperty("display_style", 0);
        });
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        app.tap("Skip");

        BottomNavigationView bottom = (BottomNavigationView) ((ViewGroup) app.current().findViewById(R.id.bottom_menu)).getChildAt(0);
        assertEquals("News", String.valueOf(bottom.getMenu().getItem(1).getTitle()));

        // the last advertisement stays for its duration, then the banner goes
        app.openDrawer();
        app.scrollTo("Loan Application");
        app.tap("Loan Application");
        ImageView banner = app.current().findViewById(R.id.advertisement_ImageView);
        // Settles until the second advertisement is showing, then until the banner is GONE instead
        // of wrapping back to the first.
        app.settle(10000, () -> banner.getTag() != null && ((AdvertisementEntity) banner.getTag()).getId() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.settle(8000, () -> banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Finds the toolbar child TextView whose text equals the toolbar title, and fails the test if
     * none matches.
     */
    private static TextView titleView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView && toolbar.getTitle().equals(((TextView) toolbar.getChildAt(i)).getText())) {
                return (TextView) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no title on the toolbar");
    }
}
