/*
 * Holds the name of the hours table and its column names; opens_at and closes_at differ from the
 * JSON keys open_at and close_at read by HoursEntity.
 */
package com.obtebex.cuae.db.creditunion.locations;

import com.obtebex.cuae.db.creditunion.Table;

interface HoursTable extends Table {
    String TABLE_NAME = "hours";

    String CLOSED = "closed";
    String CLOSES_AT = "closes_at";
    String DAY = "day";
    String HOURS_ID = "hours_id";
    String OPENS_AT = "opens_at";
    String TIMEGROUP_ID = "timegroup_id";
    String COMMENT = "comment";
    String DISPLAY_COMMENT = "display_comment";
}
