/*
 * Names the custom menu table and its id and name columns.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.obtebex.cuae.db.creditunion.Table;

interface CustomMenuTable extends Table {
    String TABLE_NAME = "table_custom_menu";
    String ID = "id";
    String NAME = "name";
}
