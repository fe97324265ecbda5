/*
 * Blocks any edit that would leave the field holding something other than a whole number with no
 * leading zero, optionally followed by a dot and at most two digits.
 */
package com.obtebex.cuae.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.obtebex.android.util.text.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter used to limit the text in an EditText to 2 decimal places and only numbers
 */

public class CurrencyInputFilter implements InputFilter {

    /**
     * Matches 0, 12, 12., 12.5 and 12.50, but not 012, .5 or 12.505.
     */
    Pattern pattern = Pattern.compile("(0|[1-9]+[0-9]*)(\\.[0-9]{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Builds the text as it would read after the edit, with source replacing dest's range
        // dstart to dend.
        String text = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());

        Matcher matcher = pattern.matcher(text);

        // An empty or whitespace-only result, such as after deleting everything, drops the source
        // and lets the edit go ahead.
        if (Strings.isNullOrWhiteSpace(text)) {
            return "";
        }

        if (!matcher.matches()) {
            // Returning the replaced range puts the old text back, which undoes the edit.
            return dest.subSequence(dstart, dend);
        }

        return null;
    }
}
