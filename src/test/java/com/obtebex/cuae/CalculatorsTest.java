package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void eachCalculatorOfTheListComputesFromWhatIsTyped() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        // The Calculators entry may lie outside the visible part of its list, so it is scrolled
        // into view before tap looks for it.
        app.scrollTo("Calculators");
        app.tap("Calculators");
        List<String> screen = app.screenTexts();
        for (String name : new String[] {"Auto Loan Calculator", "Loan Amortization Calculator", "Mortgage Payment Calculator",
                "Simple Loan Calculator", "Simple Tip Calculator", "Simple Calculator"}) {
            assertTrue(name + " in " + screen, screen.contains(name));
        }

        // two of amount, rate and payment missing: nothing to work out
        app.tap("Auto Loan Calculator");
        app.enter("Loan Amount", "20000");
        app.tap("Calculate");
        // Only the loan amount is filled, so the app shows a toast instead of a result.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Please fill in the missing fields:"));
        // 12 monthly payments at 5%
        app.enter("Interest Rate (%)", "5");
        app.tap("Calculate");
        // Twelve payments of 1712.15 total 20,545.80, of which 545.80 is interest above the 20,000
        // borrowed.
        assertShows(app, "1712.15", "$1,712.15", "12", "$545.80", "$20,545.80");

        app.back();
        app.tap("Loan Amortization Calculator");
        app.enter("Loan Amount", "10000");
        app.enter("Interest Rate (%)", "6");
        app.tap("Show amortization schedule");
        app.tap("Calculate");
        // a year of monthly payments, the first month's interest is half a percent of the amount
        assertShows(app, "Payment: $860.66", "Total Interest: $327.97", "Principal", "$50.00", "$810.66");
        // back from another screen, the schedule is drawn again
        app.openDrawer();
        app.scrollTo("Terms of Use");
        app.tap("Terms of Use");
        app.back();
        app.tap("Calculate");
        assertShows(app, "Payment: $860.66", "$50.00");

        app.back();
        app.tap("Mortgage Payment Calculator");
        app.enter("Loan Amount", "200000");
        app.enter("Interest Rate (%)", "4.5");
        app.enter("Term (months)", "360");
        // Clicking the spinner's shown entry opens its drop-down, and the next click picks
        // Bi-Weekly inside that pop-up.
        app.click("Monthly");
        app.click("Bi-Weekly");
        app.tap("Calculate");
        // 200,000 of the 364,639.65 total is principal, which leaves 164,639.65 of interest.
        assertShows(app, "Payment: $467.49", "Total Paid: $364,639.65", "Total Interest: $164,639.65");
        // with the term left empty it is worked out in months from the 780 bi-weekly payments
        app.enter("Loan Amount", "285000");
        app.enter("Interest Rate (%)", "6.25");
        app.enter("Term (months)", "");
        // The payment field is chosen by its id name, which enter matches as well as hints and
        // labels.
        app.enter("mortgagePayment_editText_payment", "809.52");
        app.tap("Calculate");
        // 780 × 809.52 = 631,425.60, and 780 bi-weekly payments are 30 years, shown as 360 months.
        assertShows(app, "360", "Total Paid: $631,425.60", "Total Interest: $346,425.60");

        app.back();
        app.tap("Simple Loan Calculator");
        assertEquals("[title] Simple Loan Calculator", app.screenTexts().get(0));
        app.enter("Loan Amount", "10000");
        app.enter("Interest Rate (%)", "6");
        app.enter("Term (years)", "5");
        app.tap("Calculate");
        assertShows(app, "193.33", "Payment: $193.33", "Total Paid: $11,599.68", "Total Interest: $1,599.68");
        // with the term left empty it is worked out in years from the number of payments: 33 monthly ones
        app.enter("Loan Amount", "9000");
        app.enter("Interest Rate (%)", "5");
        app.enter("Term (years)", "");
        app.enter("loanCalculator_editText_payment", "300");
        app.tap("Calculate");
        // 9900 / 300 = 33 payments and 33 / 12 = 2.75 years, and 9900 − 9000 leaves 900 of
        // interest.
        assertShows(app, "2.75", "Total Paid: $9,900.00", "Total Interest: $900.00");
        // 64 bi-weekly ones
        app.enter("Term (years)", "");
        app.enter("loanCalculator_editText_payment", "150");
        app.click("Monthly");
        app.click("Bi-Weekly");
        app.tap("Calculate");
        // Amount and rate stay at 9000 and 5%. 9600 / 150 = 64 payments, and 64 / 26 ≈ 2.46 years.
        assertShows(app, "2.46", "Total Paid: $9,600.00", "Total Interest: $600.00");

        app.back();
        app.tap("Simple Tip Calculator");
        app.enter("Bill amount", "50");
        app.tap("15%");
        // 15% of 50 is 7.50.
        assertShows(app, "15", "Tip: $7.50");

        app.back();
        app.tap("Simple Calculator");
        for (String key : new String[] {"1", "2", "-", "3", "="}) {
            app.tap(key);
        }
        // 12 − 3 = 9, read straight from the display view, which shows it with a decimal part.
        assertEquals("9.0", ((android.widget.TextView) app.current().findViewById(R.id.simpleCalculator_textView_number)).getText().toString());
        // a digit after a result starts a new number, also after a division by zero
        for (String key : new String[] {"5", "/"}) {
            app.tap(key);
        }
        // The zero key is found by its id name rather than by its text.
        app.clickId(null, "simpleCalculator_button_zero");
        for (String key : new String[] {"=", "5", "+", "1", "="}) {
            app.tap(key);
        }
        // 5 + 1 = 6.0 shows that nothing from the division by zero carried into the new sum.
        assertEquals("6.0", ((android.widget.TextView) app.current().findViewById(R.id.simpleCalculator_textView_number)).getText().toString());
    }

    private static void assertShows(AppDriver app, String... texts) {
        List<String> screen = app.screenTexts();
        for (String text : texts) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
    }
}
