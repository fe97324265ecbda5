/*
 * Names the account_types table along with its name and trans_code columns.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import com.obtebex.cuae.db.creditunion.Table;

interface AccountTypesTable extends Table {
    String TABLE_NAME = "account_types";

    String NAME = "name";
    String TRANS_CODE = "trans_code";
}
