/*
 * Holds one location search filter as a name and value pair. The JSON constructor reads both from
 * a JSON object, and Room fills rows from the location_options table through the empty constructor
 * and setters.
 */
package com.obtebex.cuae.db.creditunion.locations;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A filter offered by the location search (a service or feature a location may have).
 */
@Entity(tableName = LocationOptionsTable.TABLE_NAME)
public class LocationOptionEntity {

    /**
     * Null until inserted. insertLocationOptions binds it as NULL so SQLite assigns a key and
     * returns the new ids.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    @ColumnInfo(name = LocationOptionsTable.NAME)
    private String name;

    @ColumnInfo(name = LocationOptionsTable.VALUE)
    private String value;

    public LocationOptionEntity() {
        // Required by Room.
    }

    /**
     * Both name and value are required. getString throws JSONException when either key is missing.
     */
    public LocationOptionEntity(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString(LocationOptionsTable.NAME));
        setValue(jsonObject.getString(LocationOptionsTable.VALUE));
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
