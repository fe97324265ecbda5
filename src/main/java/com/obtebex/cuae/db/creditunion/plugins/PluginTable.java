/*
 * Table and column names for stored plugins; the categoryId and customMenuId columns hold each
 * plugin's link to its category or custom menu.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.obtebex.cuae.db.creditunion.Table;

public interface PluginTable extends Table {
    String TABLE_NAME = "table_plugin";
    String ID = "id";
    String NAME = "name";
    String PRIORITY = "priority";
    String PLUGIN_TYPE = "pluginType";
    String CATEGORY_ID = "categoryId";
    String CUSTOM_MENU_ID = "customMenuId";
    String ICON_URL = "iconUrl";
    String URL = "url";
    String DISPLAY_ON = "display_on";
    String HORIZONTAL_TOOLBAR_ITEM = "horizontal_toolbar_item";
}
