/*
 * Names the theme_settings table and its flag column; ThemeSettingsEntity uses the flag constant
 * both as a column name and as a JSON key.
 */
package com.obtebex.cuae.db.creditunion.config;

import com.obtebex.cuae.db.creditunion.Table;

public interface ThemeSettingsTable extends Table {

    String TABLE_NAME           = "theme_settings";
    String HORIZONTAL_TOOLBAR   = "horizontal_toolbar";

}
