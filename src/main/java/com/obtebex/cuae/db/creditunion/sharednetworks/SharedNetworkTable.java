/*
 * Names the shared_network table and its columns as constants, the same strings the DAO's SQL
 * writes out directly.
 */
package com.obtebex.cuae.db.creditunion.sharednetworks;

import com.obtebex.cuae.db.creditunion.Table;

interface SharedNetworkTable extends Table {
    String TABLE_NAME = "shared_network";
    String ID = "id";
    String NAME = "name";
    String URL = "url";
    String ICON_URL = "icon_url";
}
