/*
 * Column names shared by the WebsiteEntity annotations; _ID is inherited from the parent Table
 * interface.
 */
package com.obtebex.cuae.db.creditunion.websites;

import com.obtebex.cuae.db.creditunion.Table;

interface WebsitesTable extends Table {

    String TABLE_NAME = "websites";

    String ID = "id";
    String NAME = "name";
    String URL = "url";
    String ICON_URL = "icon_url";
    /**
     * The column keeps the same name as the JSON key even though the Java field is called
     * showNavigation.
     */
    String SHOW_NAVIGATION = "show_browser_toolbar";
    String DISPLAY_ON = "display_on";
    String ATTEMPT_SCALE = "attempt_to_scale";
    String EXTERNAL_BROWSER = "external_browser";

}
