/*
 * Holds the push token and organization id from a device registration reply. The JSON constructor
 * reads each key only when it is present and not JSON null, and leaves the field null otherwise.
 */
package com.obtebex.cuae.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CMS's answer to a device registration.
 */
public class DeviceResponse {

    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    private String pushToken;
    private String organizationId;

    public DeviceResponse() {
    }

    /**
     * isNull is true both for a missing key and for an explicit null, so neither getString call
     * meets a missing key.
     */
    public DeviceResponse(JSONObject response) throws JSONException {
        if (!response.isNull(KEY_PUSH_TOKEN)) {
            pushToken = response.getString(KEY_PUSH_TOKEN);
        }
        if (!response.isNull(KEY_ORGANIZATION_ID)) {
            organizationId = response.getString(KEY_ORGANIZATION_ID);
        }
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getOrganizationId() {
        return organizationId;
    }
}
