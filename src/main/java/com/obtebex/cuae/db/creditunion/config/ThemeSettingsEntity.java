/*
 * Stores one flag, whether the toolbar is horizontal, as a Room row in theme_settings; the row is
 * filled either by Room or from a JSON object.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = ThemeSettingsTable.TABLE_NAME)
public class ThemeSettingsEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = ThemeSettingsTable.HORIZONTAL_TOOLBAR)
    private boolean horizontalToolbar   = false;

    @SuppressWarnings("unused")
    public ThemeSettingsEntity() {
        // Empty constructor
    }

    /**
     * optBoolean returns false when the key is absent or is not a boolean, so a missing setting
     * leaves the flag false instead of throwing.
     */
    @SuppressWarnings("unused")
    public ThemeSettingsEntity(@NonNull JSONObject item) {
        setHorizontalToolbar(item.optBoolean(ThemeSettingsTable.HORIZONTAL_TOOLBAR));
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public boolean hasHorizontalToolbar() {
        return horizontalToolbar;
    }

    public void setHorizontalToolbar(boolean horizontalToolbar) {
        this.horizontalToolbar = horizontalToolbar;
    }

}
