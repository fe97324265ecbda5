/*
 * Names the touch_id table and its two columns, which TouchIDEntity also reads as JSON keys.
 */
package com.obtebex.cuae.db.creditunion.config;

import com.obtebex.cuae.db.creditunion.Table;

public interface TouchIDTable extends Table {

    String TABLE_NAME           = "touch_id";
    String ENABLED              = "enabled";
    String USER_INSTRUCTIONS    = "user_instructions";

}
