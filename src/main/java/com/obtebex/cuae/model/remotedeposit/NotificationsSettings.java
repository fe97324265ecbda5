/*
 * Holds this device's push token, read from a JSON response under the key push_token or set
 * directly through the setter.
 */
package com.obtebex.cuae.model.remotedeposit;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsSettings {

    public static final String TAG = "NotificationsSettings";

    private static final String KEY_DEVICE_ID = "push_token";

    private String deviceId;

    public NotificationsSettings() {
    }

    public NotificationsSettings(JSONObject response) throws JSONException {
        // isNull is true both for a missing key and for a JSON null, so either case leaves
        // deviceId null instead of throwing.
        if (!response.isNull(KEY_DEVICE_ID)) {
            setDeviceId(response.getString(KEY_DEVICE_ID));
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
