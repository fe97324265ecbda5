/*
 * Holds the location settings row, a use_pocket_cu flag and a charter number, parsed leniently
 * from a JSON object in which no key is required.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = "location_settings")
public class LocationSettingsEntity {

    /**
     * Null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = "use_pocket_cu")
    private boolean usePocketCU     = false;

    @ColumnInfo(name = "charter_number")
    private String  charterNumber;

    public LocationSettingsEntity() {
        // Empty constructor
    }

    public LocationSettingsEntity(@NonNull JSONObject item) {
        // optBoolean yields false when the key is missing or not a boolean, which matches the
        // field's default.
        setUsePocketCU(item.optBoolean("use_pocket_cu"));

        // The isNull guard keeps a JSON null from being stored as the text "null" by optString, so
        // charterNumber stays null instead.
        if (!item.isNull("charter_number")) {
            setCharterNumber(item.optString("charter_number"));
        }
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public boolean isUsePocketCU() {
        return usePocketCU;
    }

    public void setUsePocketCU(boolean usePocketCU) {
        this.usePocketCU = usePocketCU;
    }

    public String getCharterNumber() {
        return charterNumber;
    }

    public void setCharterNumber(String charterNumber) {
        this.charterNumber = charterNumber;
    }

}
