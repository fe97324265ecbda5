/*
 * POSTs the user's username and password as a JSON object to /rdc/notifications/token and wraps
 * the "token" string from the reply in a NotificationsToken. DeleteNotificationsSettingsMethod
 * later sends that token alongside the same username.
 */
package com.obtebex.cuae.rest.method.plugin.remotedeposit;

import android.content.Context;

import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.model.remotedeposit.NotificationsToken;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trades a remote deposit user's credentials for the token that reads and changes their
 * notification settings.
 */
public class GenerateTokenMethod extends AbstractRestMethod<NotificationsToken> {
    public static final String TAG = GenerateTokenMethod.class.getSimpleName();

    private static final String METHOD_NOTIFICATIONS_TOKEN = "/rdc/notifications/token";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOKEN = "token";

    private UserCredentials credentials;

    public GenerateTokenMethod(Context context, SharedPreferencesUtil prefs, UserCredentials credentials) {
        super(context, prefs);
        this.credentials = credentials;
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_NOTIFICATIONS_TOKEN);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        JSONObject body = new JSONObject();
        body.put(KEY_USERNAME, credentials.getUsername());
        // The password is passed through new String so that the body carries it as a JSON string
        // value.
        body.put(KEY_PASSWORD, new String(credentials.getPassword()));

        // The body is compact JSON text such as {"username":"u1","password":"..."}, encoded with
        // DEFAULT_ENCODING and sent without extra headers.
        return new Request(Method.POST, getURI(), null, body.toString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected NotificationsToken parseResponseBody(String responseBody) throws Exception {
        // getString throws when "token" is missing, so no NotificationsToken is made without a
        // value.
        return new NotificationsToken(new JSONObject(responseBody).getString(KEY_TOKEN));
    }
}
