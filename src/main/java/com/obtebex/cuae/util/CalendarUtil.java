/*
 * Instance wrapper over the Calendar.getInstance overloads. Each method passes its arguments
 * straight through, so callers get a current Calendar from an object instead of the static call.
 */
package com.obtebex.cuae.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtil {
    public static final String TAG = "CalendarUtil";

    public Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    public Calendar getCalendarInstance(final Locale locale) {
        return Calendar.getInstance(locale);
    }

    public Calendar getCalendarInstance(final TimeZone zone) {
        return Calendar.getInstance(zone);
    }

    public Calendar getCalendarInstance(final TimeZone zone, final Locale locale) {
        return Calendar.getInstance(zone, locale);
    }
}
