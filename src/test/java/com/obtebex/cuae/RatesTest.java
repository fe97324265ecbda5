/*
 * Opens Rates from the menu, picks a loan group and checks its table, then opens the group's
 * disclaimer and checks the HTML given to its web view. Screen texts come back in reading order,
 * so the table is compared cell by cell, row by row.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class RatesTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void aGroupShowsItsTableAndItsDisclaimer() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        app.scrollTo("Rates");
        app.tap("Rates");
        // subList(0, 4) compares only the title and the first texts, so further groups below them
        // do not matter.
        assertEquals(Arrays.asList("[title] Rates", "Rates", "Share Certificates", "Auto Loans"), app.screenTexts().subList(0, 4));

        app.tap("Auto Loans");
        // After the title and two labels comes a header row and then three rows of term, new rate
        // and used rate: 3 + 4 × 3 = 15 texts.
        assertEquals(Arrays.asList("[title] Auto Loans", "Auto Loans", "Disclaimer",
                "Term", "New", "Used",
                "36 months", "4.49%", "4.99%",
                "60 months", "4.99%", "5.49%",
                "72 months", "5.49%", "5.99%"), app.screenTexts().subList(0, 15));

        app.tap("Disclaimer");
        assertEquals("[title] Loan disclaimer", app.screenTexts().get(0));
        WebView disclaimer = app.current().findViewById(R.id.ratesGroupDisclaimer_content);
        // Exact equality shows that the disclaimer text reaches the web view unchanged, with no
        // markup added.
        assertEquals("APR = Annual Percentage Rate. Rates depend on credit history.", shadowOf(disclaimer).getLastLoadDataWithBaseURL().data);
    }
}
