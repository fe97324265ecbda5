/*
 * Names the location_options table and its name and value columns.
 */
package com.obtebex.cuae.db.creditunion.locations;

import com.obtebex.cuae.db.creditunion.Table;

interface LocationOptionsTable extends Table {
    String TABLE_NAME = "location_options";

    String NAME = "name";
    String VALUE = "value";
}
