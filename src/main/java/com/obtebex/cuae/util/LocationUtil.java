/*
 * Decides whether a location is open now from its primary time group, the group whose id matches
 * the location's primary id. That group's hours list is indexed Monday-first, so the current
 * weekday is mapped to that index before an entry is read. isOpen requires the group to exist and
 * the day not to be flagged closed, then places that day's open and close times on today's date
 * and compares them with the current time.
 */
package com.obtebex.cuae.util;

import com.obtebex.cuae.db.creditunion.locations.HoursEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.locations.TimeGroupEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationUtil {

    public static final String TAG = LocationUtil.class.getSimpleName();

    /**
     * 12-hour time with an AM/PM marker, such as "09:30 AM"; Locale.US keeps the marker parsed in
     * English.
     */
    private static final String HOURS_TIME_FORMAT = "hh:mm aa";

    private TimeGroupEntity getPrimaryTimeGroup(LocationEntity location) {
        return this.getTimeGroup(location.getTimeGroupList(), location.getPrimaryTimeGroupId());
    }

    public boolean isOpen(LocationEntity location, CalendarUtil calendarUtil) throws ParseException {
        boolean opened = false;

        // isClosed dereferences the primary group, so the null check has to come first; && skips
        // isClosed when the group is missing.
        if (getPrimaryTimeGroup(location) != null && !isClosed(location, calendarUtil)) {

            int cuaeDayOfWeek = getCuaeDayOfWeek(calendarUtil);

            Date openedTime = openTime(location, cuaeDayOfWeek, calendarUtil);
            Date closedTime = closedTime(location, cuaeDayOfWeek, calendarUtil);
            Date currentTime = calendarUtil.getCalendarInstance().getTime();

            // Both bounds are strict: at exactly the opening or closing instant the result is
            // false.
            if (currentTime.after(openedTime) && currentTime.before(closedTime)) {
                opened = true;
            }
        }

        return opened;
    }

    // Maps Calendar's Sunday-first day of week to a Monday-first index (Monday = 0, Sunday = 6)
    private int getCuaeDayOfWeek(CalendarUtil calendarUtil) {

        int calendarDayOfWeek = calendarUtil.getCalendarInstance().get(Calendar.DAY_OF_WEEK);

        // Calendar numbers Sunday 1 to Saturday 7: Saturday gives 7 - 2 = 5, while Sunday gives -1
        // and is set to 6.
        int cuaeDayOfWeek = calendarDayOfWeek - 2;
        if (cuaeDayOfWeek < 0) {
            cuaeDayOfWeek = 6;
        }
        return cuaeDayOfWeek;
    }

    private Date cuaeTimeToDate(String time, CalendarUtil calendarUtil) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(HOURS_TIME_FORMAT, Locale.US);

        // Cloned so setTime below doesn't move the shared calendar's current time.
        Calendar currentCalendar = (Calendar) calendarUtil.getCalendarInstance().clone();
        int currentDayOfYear = currentCalendar.get(Calendar.YEAR);
        int currentMonthOfYear = currentCalendar.get(Calendar.MONTH);
        int currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);

        // A time-only parse lands on a default date, so today's year, month and day saved above
        // are put back; "05:00 PM" becomes today at 17:00.
        currentCalendar.setTime(simpleDateFormat.parse(time));
        currentCalendar.set(Calendar.YEAR, currentDayOfYear);
        currentCalendar.set(Calendar.MONTH, currentMonthOfYear);
        currentCalendar.set(Calendar.DAY_OF_MONTH, currentDayOfMonth);

        return currentCalendar.getTime();
    }

    public Date openTime(LocationEntity location, int dayOfWeek, CalendarUtil calendarUtil) throws ParseException {
        // dayOfWeek is a Monday-first index; callers must know the primary group exists, as isOpen
        // checks.
        return cuaeTimeToDate(getPrimaryTimeGroup(location).getHoursList().get(dayOfWeek).getOpensAt(), calendarUtil);
    }

    public Date closedTime(LocationEntity location, int dayOfWeek, CalendarUtil calendarUtil) throws ParseException {
        return cuaeTimeToDate(getPrimaryTimeGroup(location).getHoursList().get(dayOfWeek).getClosesAt(), calendarUtil);
    }

    public boolean isClosed(LocationEntity location, CalendarUtil calendarUtil) {

        TimeGroupEntity timeGroupEntity = getPrimaryTimeGroup(location);

        int cuaeDayOfWeek = getCuaeDayOfWeek(calendarUtil);

        HoursEntity hours = timeGroupEntity.getHoursList().get(cuaeDayOfWeek);

        // A missing closed flag counts as closed, so isOpen reports that day as not open.
        if (hours.isClosed() != null) {
            return hours.isClosed();
        } else {
            //Default to closed
            return true;
        }
    }

    public boolean hasValidTimeGroups(LocationEntity locationEntity) {

        boolean isValid = true;

        if (locationEntity.getPrimaryTimeGroupId() == null
                || locationEntity.getTimeGroupList() == null
                || locationEntity.getTimeGroupList() == null
                || locationEntity.getTimeGroupList().isEmpty()) {
            isValid = false;
        } else {

            List<TimeGroupEntity> timeGroupList = locationEntity.getTimeGroupList();

            // A primary id of zero or below skips the membership and hours checks and leaves the
            // result valid.
            if (locationEntity.getPrimaryTimeGroupId() != null && locationEntity.getPrimaryTimeGroupId() > 0) {

                boolean containsPrimaryTimeGroup = false;

                for (TimeGroupEntity timeGroup : timeGroupList) {
                    if (timeGroup.getId().equals(locationEntity.getPrimaryTimeGroupId())) {
                        containsPrimaryTimeGroup = true;
                    }
                }

                if (!containsPrimaryTimeGroup) {

                    isValid = false;

                } else {

                    TimeGroupEntity primaryTimeGroup = getTimeGroup(timeGroupList, locationEntity.getPrimaryTimeGroupId());

                    // Only an empty hours list fails; a null one passes.
                    if (primaryTimeGroup.getHoursList() != null && primaryTimeGroup.getHoursList().isEmpty()) {

                        isValid = false;

                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Keeps the last group whose id matches, skipping null ids, and returns null when none does.
     */
    public TimeGroupEntity getTimeGroup(List<TimeGroupEntity> timeGroupList, int timeGroupId) {
        TimeGroupEntity timeGroup = null;
        for (TimeGroupEntity timeGroupEntity : timeGroupList) {
            if (timeGroupEntity.getId() != null && timeGroupEntity.getId() == timeGroupId) {
                timeGroup = timeGroupEntity;
            }
        }
        return timeGroup;
    }

}
