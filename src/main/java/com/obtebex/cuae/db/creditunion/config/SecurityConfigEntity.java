/*
 * Holds the security configuration row, whose only content is the mobile provider name. The no-arg
 * constructor, also reached through getDefaultSecurityConfig, keeps the "none" default. The JSON
 * constructor requires "mobile_provider" and throws JSONException without it.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "SecurityConfigTable")
public class SecurityConfigEntity {

    // Security plugin used when the manifest names none
    private static final String MOBILE_PROVIDER_NONE = "none";

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    /**
     * The default survives only on the no-arg path; the JSON constructor always replaces it.
     */
    @ColumnInfo(name = "mobile_provider")
    private String  mobileProvider  = MOBILE_PROVIDER_NONE;

    public SecurityConfigEntity() {
        // Empty constructor
    }

    public SecurityConfigEntity(@NonNull JSONObject item) throws JSONException {
        setMobileProvider(item.getString("mobile_provider"));
    }

    /**
     * Returns a new, unsaved instance on each call, with a null localId and the provider "none".
     */
    public static SecurityConfigEntity getDefaultSecurityConfig() {
        return new SecurityConfigEntity();
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getMobileProvider() {
        return mobileProvider;
    }

    public void setMobileProvider(String mobileProvider) {
        this.mobileProvider = mobileProvider;
    }

}
