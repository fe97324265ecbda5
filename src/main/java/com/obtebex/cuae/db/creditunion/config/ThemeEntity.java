/*
 * Maps one theme record, read from a JSON object, onto a Room row in the theme table, and turns
 * its stored color strings into int colors on demand. The JSON constructor copies every ThemeTable
 * key into a field through its setter, so the same constant names both the JSON key and the
 * column. Each color has a getter for the raw string that Room stores, a setter, and a get...Color
 * accessor. That accessor passes the string through ThemeUtil.parseColor on every call, so nothing
 * parsed is cached and a changed string takes effect at once.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.util.ThemeUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = ThemeTable.TABLE_NAME)
public class ThemeEntity {

    /**
     * Local row key, kept apart from the id taken from JSON below. The JSON constructor leaves it
     * null, so Room assigns a value on insert because autoGenerate is set.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Integer     localId;

    /**
     * Identifier read from the JSON item. No uniqueness is declared for this column, so two rows
     * may carry the same value.
     */
    @ColumnInfo(name = ThemeTable.ID)
    private Integer     id;
    /**
     * Each String field from here on holds a color exactly as it arrived in JSON; the matching
     * get...Color method parses it.
     */
    @ColumnInfo(name = ThemeTable.TOOLBAR)
    private String      toolbar;
    @ColumnInfo(name = ThemeTable.BACKGROUND)
    private String      background;
    @ColumnInfo(name = ThemeTable.SLIDE_OUT_SECTION_HEADER)
    private String      menuSectionHeader;
    @ColumnInfo(name = ThemeTable.SLIDE_OUT_SECTION_TEXT)
    private String      menuSectionText;
    @ColumnInfo(name = ThemeTable.SLIDE_OUT_MENU_ITEM_TEXT)
    private String      menuItemText;
    @ColumnInfo(name = ThemeTable.SLIDE_OUT_SEPARATOR)
    private String      menuSeparator;
    @ColumnInfo(name = ThemeTable.TEXT_PRIMARY)
    private String      primaryText;
    @ColumnInfo(name = ThemeTable.TEXT_ALTERNATIVE)
    private String      alternativeText;
    @ColumnInfo(name = ThemeTable.TABLE_SEPARATOR)
    private String      tableSeparator;
    @ColumnInfo(name = ThemeTable.TABLE_CELL_BACKGROUND)
    private String      tableCellBackground;
    @ColumnInfo(name = ThemeTable.BUTTON)
    private String      button;
    @ColumnInfo(name = ThemeTable.TEXT_SECONDARY)
    private String      secondaryText;

    /**
     * Room uses this no-argument constructor when it reads rows back, then fills the fields
     * through the setters.
     */
    @SuppressWarnings("unused")
    public ThemeEntity() {
        //Public no args constructor
    }

    /**
     * Every key is required. getInt and getString throw JSONException for a missing key, and
     * because the exception leaves the constructor, the caller never receives a half-filled
     * entity. A non-numeric id also throws. getString turns other value types into their text, so
     * a number given for a color is stored as its decimal text.
     */
    public ThemeEntity(@NonNull JSONObject item) throws JSONException {

        setId(item.getInt(ThemeTable.ID));
        setToolbar(item.getString(ThemeTable.TOOLBAR));
        setBackground(item.getString(ThemeTable.BACKGROUND));
        setMenuSectionHeader(item.getString(ThemeTable.SLIDE_OUT_SECTION_HEADER));
        setMenuSectionText(item.getString(ThemeTable.SLIDE_OUT_SECTION_TEXT));
        setMenuItemText(item.getString(ThemeTable.SLIDE_OUT_MENU_ITEM_TEXT));
        setMenuSeparator(item.getString(ThemeTable.SLIDE_OUT_SEPARATOR));
        setPrimaryText(item.getString(ThemeTable.TEXT_PRIMARY));
        setAlternativeText(item.getString(ThemeTable.TEXT_ALTERNATIVE));
        setTableSeparator(item.getString(ThemeTable.TABLE_SEPARATOR));
        setTableCellBackground(item.getString(ThemeTable.TABLE_CELL_BACKGROUND));
        setButton(item.getString(ThemeTable.BUTTON));
        setSecondaryText(item.getString(ThemeTable.TEXT_SECONDARY));
    }

    /**
     * For an entity built from JSON this stays null; a Room-assigned value appears only on a copy
     * read back from the table.
     */
    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToolbar() {
        return toolbar;
    }

    /**
     * Parses on each call rather than at construction, so after setToolbar the raw value and the
     * parsed value always match.
     */
    public int getToolbarColor() {
        return ThemeUtil.parseColor(toolbar);
    }

    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Follows the same pattern as getToolbarColor; every get...Color method below does the same
     * for its own field.
     */
    public int getBackgroundColor() {
        return ThemeUtil.parseColor(background);
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getMenuSectionHeader() {
        return menuSectionHeader;
    }

    public int getMenuSectionHeaderColor() {
        return ThemeUtil.parseColor(menuSectionHeader);
    }

    public void setMenuSectionHeader(String menuSectionHeader) {
        this.menuSectionHeader = menuSectionHeader;
    }

    public String getMenuSectionText() {
        return menuSectionText;
    }

    public int getMenuSectionTextColor() {
        return ThemeUtil.parseColor(menuSectionText);
    }

    public void setMenuSectionText(String menuSectionText) {
        this.menuSectionText = menuSectionText;
    }

    public String getMenuItemText() {
        return menuItemText;
    }

    public int getMenuItemTextColor() {
        return ThemeUtil.parseColor(menuItemText);
    }

    public void setMenuItemText(String menuItemText) {
        this.menuItemText = menuItemText;
    }

    public String getMenuSeparator() {
        return menuSeparator;
    }

    public int getMenuSeparatorColor() {
        return ThemeUtil.parseColor(menuSeparator);
    }

    public void setMenuSeparator(String menuSeparator) {
        this.menuSeparator = menuSeparator;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getPrimaryTextColor() {
        return ThemeUtil.parseColor(primaryText);
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getAlternativeText() {
        return alternativeText;
    }

    public int getAlternativeTextColor() {
        return ThemeUtil.parseColor(alternativeText);
    }

    public void setAlternativeText(String alternativeText) {
        this.alternativeText = alternativeText;
    }

    public String getTableSeparator() {
        return tableSeparator;
    }

    public int getTableSeparatorColor() {
        return ThemeUtil.parseColor(tableSeparator);
    }

    public void setTableSeparator(String tableSeparator) {
        this.tableSeparator = tableSeparator;
    }

    public String getTableCellBackground() {
        return tableCellBackground;
    }

    public int getTableCellBackgroundColor() {
        return ThemeUtil.parseColor(tableCellBackground);
    }

    public void setTableCellBackground(String tableCellBackground) {
        this.tableCellBackground = tableCellBackground;
    }

    public String getButton() {
        return button;
    }

    public int getButtonColor() {
        return ThemeUtil.parseColor(button);
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int getSecondaryTextColor() {
        return ThemeUtil.parseColor(secondaryText);
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

}
