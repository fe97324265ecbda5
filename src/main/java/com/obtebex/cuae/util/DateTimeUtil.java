package com.obtebex.cuae.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {

    public static final String FORMAT_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String GMT_TIMEZONE = "+00:00";

    /**
     * Parses an iso8601 date into a <code>Calendar</code>.
     *
     * @param iso The ISO 8601 String to be converted
     * @return The parsed <code>Calendar</code>
     */
    public static Calendar parseISO8601Date(String iso) {

        // On input too short to hold an offset, or on a parse failure, this current time is what
        // gets returned.
        Calendar result = GregorianCalendar.getInstance();

        /**
         * Append "+00:00", if string does not contain Z
         */

        if (iso.indexOf('Z') == -1) {
            iso = iso.concat(GMT_TIMEZONE);
        } else {
            // Every "Z" in the string is replaced, not only a trailing one.
            iso = iso.replace("Z", GMT_TIMEZONE);
        }

        /**
         * Remove ":" from time zone suffix, e.g. "+01:00" becomes "+0100".
         */
        String replace = "";

        try {
            // Drops index 22, which is the colon of the offset only when the time part is exactly
            // 19 characters ("yyyy-MM-ddTHH:mm:ss"). Fractional seconds move the colon, and
            // parsing then fails.
            replace = iso.substring(0, 22) + iso.substring(23);
        } catch (IndexOutOfBoundsException e) {
            return result;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_ISO_8601, Locale.getDefault());

        try {
            result.setTime(simpleDateFormat.parse(replace));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Converts a <code>Date</code> to an ISO 8601 String.
     *
     * @param date The date to be converted
     * @return The converted ISO 8601 String
     */
    public static String toISO8601String(Date date) {

        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_ISO_8601, Locale.getDefault());
        simpleDateFormat.setTimeZone(utc);

        // In UTC the Z pattern yields "+0000", which is rewritten to the literal "Z".
        return simpleDateFormat.format(date).replace("+0000", "Z");

    }
}
