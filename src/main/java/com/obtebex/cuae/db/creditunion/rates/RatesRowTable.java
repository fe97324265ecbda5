/*
 * Names the rate-row table and its column holding a rates group id.
 */
package com.obtebex.cuae.db.creditunion.rates;

import com.obtebex.cuae.db.creditunion.Table;

interface RatesRowTable extends Table {

    String TABLE_NAME = "table_rates_row";

    String RATES_GROUP_ID = "ratesGroupId";
}
