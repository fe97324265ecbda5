/*
 * Names the cachet_device_settings table along with its account_list column.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import com.obtebex.cuae.db.creditunion.Table;

interface CachetDeviceSettingsTable extends Table {
    String TABLE_NAME = "cachet_device_settings";

    String ACCOUNT_LIST = "account_list";
}
