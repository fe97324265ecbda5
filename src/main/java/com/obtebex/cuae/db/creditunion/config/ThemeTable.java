/*
 * Holds the theme table name and its column names. ThemeEntity uses each constant twice: as the
 * Room column name and as the JSON key read in its constructor. Renaming a constant therefore
 * changes both the stored schema and the JSON the app expects. The interface is package-private,
 * so only code in this package can see it.
 */
package com.obtebex.cuae.db.creditunion.config;

import com.obtebex.cuae.db.creditunion.Table;

interface ThemeTable extends Table {

    String TABLE_NAME                   = "theme";
    String ID                           = "id";
    String TOOLBAR                      = "toolbar";
    String BACKGROUND                   = "background";
    String SLIDE_OUT_SECTION_HEADER     = "slide_out_section_header";
    String SLIDE_OUT_SECTION_TEXT       = "slide_out_section_text";
    String SLIDE_OUT_MENU_ITEM_TEXT     = "slide_out_menu_item_text";
    String SLIDE_OUT_SEPARATOR          = "slide_out_separator";
    String TEXT_PRIMARY                 = "text_primary";
    String TEXT_ALTERNATIVE             = "text_alternative";
    String TABLE_SEPARATOR              = "table_separator";
    String TABLE_CELL_BACKGROUND        = "table_cell_background";
    String BUTTON                       = "button";
    String TEXT_SECONDARY               = "text_secondary";
}
