/*
 * Names the link_plugin table and its name, url, display_on and external_browser columns.
 */
package com.obtebex.cuae.db.creditunion.links;

import com.obtebex.cuae.db.creditunion.Table;

interface LinkTable extends Table {
    String TABLE_NAME = "link_plugin";

    String NAME = "name";
    String URL = "url";
    String DISPLAY_ON = "display_on";
    String EXTERNAL_BROWSER = "external_browser";
}
