/*
 * Wraps the status part of a user-call reply: the constructor requires a numeric StatusCode and
 * takes the Message when present, and success() compares the code with zero.
 */
package com.obtebex.cuae.model.cachet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status a Cachet user call answers with; StatusCode 0 means success.
 */
public class CachetUserStatusCode {

    private static final String KEY_STATUS_CODE = "StatusCode";
    private static final String KEY_MESSAGE = "Message";
    private static final long STATUS_SUCCESS = 0;

    private long statusCode;
    private String message;

    public CachetUserStatusCode(JSONObject json) throws JSONException {
        // getLong throws JSONException when StatusCode is missing, so such a reply fails parsing
        // instead of counting as a success.
        statusCode = json.getLong(KEY_STATUS_CODE);
        if (!json.isNull(KEY_MESSAGE)) {
            message = json.getString(KEY_MESSAGE);
        }
    }

    public boolean success() {
        return statusCode == STATUS_SUCCESS;
    }

    public String getMessage() {
        return message;
    }
}
