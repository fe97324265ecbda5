/*
 * Holds the tap-and-save settings row, an API key and a base URL, both read from JSON as required
 * strings. getString throws JSONException when either key is missing, so the constructor either
 * fills both fields or fails. Room reads rows back through the no-arg constructor and the setters.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "TapAndSaveSettingsTable")
public class TapAndSaveEntity {

    /**
     * Null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = "api_key")
    private String  apiKey;

    @ColumnInfo(name = "base_url")
    private String  baseUrl;

    public TapAndSaveEntity() {
        // Empty constructor
    }

    public TapAndSaveEntity(@NonNull JSONObject item) throws JSONException {
        setApiKey(item.getString("api_key"));
        setBaseUrl(item.getString("base_url"));
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

}
