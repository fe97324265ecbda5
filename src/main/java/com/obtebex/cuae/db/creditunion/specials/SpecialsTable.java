/*
 * Names table_specials and its columns. SpecialEntity also uses NAME, URL and DISPLAY_SECONDS as
 * JSON keys.
 */
package com.obtebex.cuae.db.creditunion.specials;

import com.obtebex.cuae.db.creditunion.Table;

interface SpecialsTable extends Table {

    String TABLE_NAME = "table_specials";

    String CMS_ID = "cms_id";
    String NAME = "name";
    String URL = "url";

    String MOBILE_LANDSCAPE_URL = "mobile_landscape_url";
    String MOBILE_PORTRAIT_URL = "mobile_portrait_url";
    String TABLET_LANDSCAPE_URL = "tablet_landscape_url";
    String TABLET_PORTRAIT_URL = "tablet_portrait_url";

    String DISPLAY_SECONDS = "display_seconds";
    String SCALE_TYPE = "scale_type";

    /**
     * Each value here is both a key inside the JSON image_urls object and the column name for that
     * image URL; for example, mobile_portrait is used for both.
     */
    interface ImageUrls {
        String MOBILE_PORTRAIT = "mobile_portrait";
        String MOBILE_LANDSCAPE = "mobile_landscape";
        String TABLET_PORTRAIT = "tablet_portrait";
        String TABLET_LANDSCAPE = "tablet_landscape";
    }
}
