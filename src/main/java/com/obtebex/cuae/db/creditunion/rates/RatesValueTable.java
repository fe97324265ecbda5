/*
 * Names the rate-value table, its value column, and its rates-row id column.
 */
package com.obtebex.cuae.db.creditunion.rates;

import com.obtebex.cuae.db.creditunion.Table;

interface RatesValueTable extends Table {

    String TABLE_NAME = "table_rates_value";

    String VALUE = "value";
    String RATES_ROW_ID = "ratesRowId";
}
