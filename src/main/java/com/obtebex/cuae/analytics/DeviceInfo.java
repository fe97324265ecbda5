/*
 * Holds a device's push token, app version, manufacturer, model and OS version, each set on its
 * own, and toJson turns them into one JSON object.
 */
package com.obtebex.cuae.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device as the CMS knows it: its push token (APID) and what it runs.
 */
public class DeviceInfo {

    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_MANUFACTURER = "manufacturer";
    private static final String KEY_MODEL = "model";
    private static final String KEY_OS_VERSION = "os_version";

    private String apid;
    private String appVersion;
    private String manufacturer;
    private String model;
    private String osVersion;

    /**
     * org.json's put removes the key when the value is null, so any field never set is left out of
     * the object rather than sent as null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The apid field goes out under the push_token key.
        json.put(KEY_PUSH_TOKEN, apid);
        json.put(KEY_APP_VERSION, appVersion);
        json.put(KEY_MANUFACTURER, manufacturer);
        json.put(KEY_MODEL, model);
        json.put(KEY_OS_VERSION, osVersion);
        return json;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
