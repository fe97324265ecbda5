/*
 * Names the table and column strings for rate columns, matching the names used in the insert and
 * select SQL of RatesDao_Impl.
 */
package com.obtebex.cuae.db.creditunion.rates;

import com.obtebex.cuae.db.creditunion.Table;

interface RatesColumnTable extends Table {

    String TABLE_NAME = "table_rates_columns";

    String TITLE = "title";
    String WIDTH = "width";
    String RATES_GROUP_ID = "ratesGroupId";
}
