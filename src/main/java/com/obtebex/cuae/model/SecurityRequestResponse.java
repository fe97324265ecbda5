package com.obtebex.cuae.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CMS's answer to a password reset or username request: a message to show the user.
 */
public class SecurityRequestResponse {

    private static final String KEY_MESSAGE = "message";

    private String message;

    public SecurityRequestResponse(JSONObject response) throws JSONException {
        if (!response.isNull(KEY_MESSAGE)) {
            message = response.getString(KEY_MESSAGE);
        }
    }

    public String getMessage() {
        return message;
    }
}
