/*
 * Column-name constants for the custom_screen table, which CustomScreensDao uses to build its
 * query strings so the SQL and the schema share one spelling.
 */
package com.obtebex.cuae.db.creditunion.customscreens;

import com.obtebex.cuae.db.creditunion.Table;

@SuppressWarnings("unused")
interface CustomScreenTable extends Table {

    String TABLE_NAME = "custom_screen";

    String ID = "id";
    String TAB_NAME = "tab_name";
    String CONTENT = "content";
    String BACKGROUND_IMAGE_URL = "background_image_url";
    String SHOW_BROWSER_TOOLBAR = "show_browser_toolbar";

}
