/*
 * Holds the table and column names for advertisement data. Settings names the settings table with
 * its random_choice and display_style columns, Ads names the ads table, and ImageUrls groups its
 * four per-device image URL columns.
 */
package com.obtebex.cuae.db.creditunion.advertisements;

import com.obtebex.cuae.db.creditunion.Table;

interface AdvertisementsTable {

    interface Settings extends Table {

        String TABLE_NAME = "advertisement_settings";
        String RANDOM_CHOICE = "random_choice";
        String DISPLAY_STYLE = "display_style";
    }

    interface Ads extends Table {

        String TABLE_NAME = "advertisements_ads";
        String ID = "id";
        String NAME = "name";
        String URL = "url";
        String DURATION = "duration";

        interface ImageUrls {

            String MOBILE_PORTRAIT = "mobile_portrait";
            String MOBILE_LANDSCAPE = "mobile_landscape";
            String TABLET_PORTRAIT = "tablet_portrait";
            String TABLET_LANDSCAPE = "tablet_landscape";
        }
    }

}
