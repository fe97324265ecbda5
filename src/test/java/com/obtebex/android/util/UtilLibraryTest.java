/*
 * Checks BundleChecker and Strings under Robolectric, which supplies a working Bundle off the
 * device. Bundles are read in the order passed, with null bundles skipped, and the string helpers
 * are tried on blank, numeric and null input.
 */
package com.obtebex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.obtebex.android.util.text.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilLibraryTest {

    @Test
    public void bundleCheckerReadsTheFirstBundleThatHoldsTheKey() {
        Bundle saved = new Bundle();
        Bundle arguments = new Bundle();
        arguments.putString("id", "from arguments");
        arguments.putBoolean("show_ads", false);

        // The null bundle and the empty saved state are passed over, so the value comes from the
        // arguments.
        assertEquals("from arguments", BundleChecker.getExtra("id", null, saved, arguments));
        saved.putString("id", "from saved state");
        // Once saved holds the key it wins, because it comes earlier in the list.
        assertEquals("from saved state", BundleChecker.getExtra("id", saved, arguments));
        // A stored false beats the default true, since only a missing key gives the default.
        assertFalse(BundleChecker.getExtraWithDefaultValue("show_ads", true, saved, arguments));
        assertEquals(7, BundleChecker.getExtraWithDefaultValue("missing", 7, saved, arguments));
        assertNull(BundleChecker.getExtra("missing", saved, arguments));
    }

    @Test(expected = IllegalArgumentException.class)
    public void bundleCheckerThrowsForAMissingRequiredExtra() {
        BundleChecker.getExtraOrThrow("id", new Bundle());
    }

    @Test
    public void stringsTellBlankAndNumericInput() {
        assertTrue(Strings.isNullOrWhiteSpace(null));
        assertTrue(Strings.isNullOrWhiteSpace(" \t"));
        assertFalse(Strings.isNullOrWhiteSpace(" a "));
        assertTrue(Strings.isNumeric("12"));
        assertTrue(Strings.isNumeric("4.75"));
        // The empty string fails because the pattern needs at least one digit.
        assertFalse(Strings.isNumeric(""));
        assertFalse(Strings.isNumeric("12a"));
        assertFalse(Strings.isNumeric(null));
    }
}
