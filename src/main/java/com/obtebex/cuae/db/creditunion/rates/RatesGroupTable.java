/*
 * Holds the table name and column-name strings for rates groups: name, disclaimer prompt and
 * disclaimer text.
 */
package com.obtebex.cuae.db.creditunion.rates;

import com.obtebex.cuae.db.creditunion.Table;

interface RatesGroupTable extends Table {

    String TABLE_NAME = "table_rates_group";

    String NAME = "name";
    String DISCLAIMER_PROMPT = "disclaimerPrompt";
    String DISCLAIMER_TEXT = "disclaimerText";
}
