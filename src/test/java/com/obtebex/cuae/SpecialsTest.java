/*
 * Checks the specials pager: it holds three pages, advances on its own timer in order and wraps
 * from the last page to the first, and tapping the image on the shown page opens the rates screen.
 * shownPage finds that page among the pager's children by position, because a child's index need
 * not match its item index.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SpecialsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void thePagerTurnsToEachSpecialInTurnAndATapOpensWhatTheShownOneLinksTo() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        app.scrollTo("Specials");
        app.tap("Specials");
        ViewPager pager = app.current().findViewById(R.id.specialList_viewPager);
        // The default stub content supplies three specials, and the pager starts on the first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // each special shows for its display_seconds, then the next; the last is followed by the first
        for (int page : new int[] {1, 2, 0, 1}) {
            // Each wait lasts until the pager reaches the expected item, with 20000 as the limit;
            // the sequence 1, 2, 0, 1 shows the wrap after item 2.
            app.settle(20000, () -> pager.getCurrentItem() == page);
            assertEquals(page, pager.getCurrentItem());
        }

        // the second special links to the rates
        shownPage(pager).findViewById(R.id.specialPage_image).performClick();
        // Gives the tap time to start the linked activity before it is followed.
        app.settle(3000);
        app.followStartedActivity();
        List<String> screen = app.screenTexts();
        assertEquals("[title] Rates", screen.get(0));
        assertTrue(screen.toString(), screen.contains("Share Certificates"));
    }

    /**
     * A page sits at left = item × pager width; for example, item 1 on a 1080-pixel-wide pager is
     * the child whose left edge is at 1080.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test if no child is laid out at the current item's offset.
        throw new AssertionError("No page of the pager is at item " + pager.getCurrentItem());
    }
}
