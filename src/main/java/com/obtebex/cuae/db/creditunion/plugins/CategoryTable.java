/*
 * Names the category table and its title column for database code.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.obtebex.cuae.db.creditunion.Table;

interface CategoryTable extends Table {
    String TABLE_NAME = "table_category";
    String TITLE = "title";
}
