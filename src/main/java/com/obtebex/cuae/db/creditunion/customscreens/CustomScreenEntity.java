/*
 * Holds one custom screen as a Room row named by CustomScreenTable constants: a tab name with its
 * content, an optional background image URL and a toolbar flag. The JSON constructor requires id,
 * tab name and content and throws JSONException when any of them is missing; the other two keys
 * are optional. Room reads rows back through the no-arg constructor and the setters.
 */
package com.obtebex.cuae.db.creditunion.customscreens;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = CustomScreenTable.TABLE_NAME)
public class CustomScreenEntity {

    /**
     * Null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    /**
     * A primitive int, so it holds 0 until it is set.
     */
    @ColumnInfo(name = CustomScreenTable.ID)
    private int id;

    @ColumnInfo(name = CustomScreenTable.TAB_NAME)
    private String tabName;

    @ColumnInfo(name = CustomScreenTable.CONTENT)
    private String content;

    @ColumnInfo(name = CustomScreenTable.BACKGROUND_IMAGE_URL)
    private String backgroundImageUrl;

    @ColumnInfo(name = CustomScreenTable.SHOW_BROWSER_TOOLBAR)
    private boolean showBrowserToolbar;

    public CustomScreenEntity() {
        // Required by Room.
    }

    public CustomScreenEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(CustomScreenTable.ID));
        setTabName(jsonObject.getString(CustomScreenTable.TAB_NAME));
        setContent(jsonObject.getString(CustomScreenTable.CONTENT));
        // optBoolean returns false when the key is missing, so showBrowserToolbar stays false
        // unless the JSON sets it true.
        setShowBrowserToolbar(jsonObject.optBoolean(CustomScreenTable.SHOW_BROWSER_TOOLBAR));

        // Checking isNull first leaves backgroundImageUrl null for a missing key, where getString
        // would throw.
        if (!jsonObject.isNull(CustomScreenTable.BACKGROUND_IMAGE_URL)) {
            setBackgroundImageUrl(jsonObject.getString(CustomScreenTable.BACKGROUND_IMAGE_URL));
        }
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public boolean isShowBrowserToolbar() {
        return showBrowserToolbar;
    }

    public void setShowBrowserToolbar(boolean showBrowserToolbar) {
        this.showBrowserToolbar = showBrowserToolbar;
    }
}
