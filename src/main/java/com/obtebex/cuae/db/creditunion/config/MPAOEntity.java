/*
 * Stores one name and URL pair from JSON as a row of MPAOTable, with a key that Room generates.
 * Both keys are required: getString throws JSONException when either is missing, so no half-filled
 * entry is built.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "MPAOTable")
public class MPAOEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = "name")
    private String  name;

    @ColumnInfo(name = "url")
    private String  url;

    public MPAOEntity() {
        // Empty constructor
    }

    public MPAOEntity(@NonNull JSONObject item) throws JSONException {
        setName(item.getString("name"));
        setUrl(item.getString("url"));
    }

    /**
     * Null until Room inserts the row and assigns the key.
     */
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
