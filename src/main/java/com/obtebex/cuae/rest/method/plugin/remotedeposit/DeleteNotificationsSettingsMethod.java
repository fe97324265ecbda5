/*
 * Sends a DELETE to /rdc/notifications with the username and notifications token in the query
 * string, and parses the reply body into NotificationsSettings. The caller first needs a
 * NotificationsToken, such as the one GenerateTokenMethod returns, together with the user's
 * credentials.
 */
package com.obtebex.cuae.rest.method.plugin.remotedeposit;

import android.content.Context;
import android.net.Uri;

import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.model.remotedeposit.NotificationsSettings;
import com.obtebex.cuae.model.remotedeposit.NotificationsToken;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stops a remote deposit user's notifications: no device receives them any more.
 */
public class DeleteNotificationsSettingsMethod extends AbstractRestMethod<NotificationsSettings> {
    public static final String TAG = DeleteNotificationsSettingsMethod.class.getSimpleName();

    private static final String METHOD_NOTIFICATIONS = "/rdc/notifications";

    private NotificationsToken token;
    private UserCredentials credentials;

    public DeleteNotificationsSettingsMethod(Context context, SharedPreferencesUtil prefs, NotificationsToken token, UserCredentials credentials) {
        super(context, prefs);
        this.token = token;
        this.credentials = credentials;
    }

    @Override
    protected URI getURI() {
        Map<String, String> query = new LinkedHashMap<>();
        // Each value is percent-encoded before it goes into the map, so characters such as "+" or
        // "@" cannot break the query: "a+b@x" becomes "a%2Bb%40x".
        query.put("username", Uri.encode(credentials.getUsername()));
        query.put("token", Uri.encode(token.getToken()));

        return URI.create(getBaseUrl() + METHOD_NOTIFICATIONS + "?" + buildQueryString(query));
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // There is no body; everything the server needs travels in the URI.
        return new Request(Method.DELETE, getURI(), null, null);
    }

    @Override
    protected NotificationsSettings parseResponseBody(String responseBody) throws Exception {
        // The reply must be a JSON object; any other body makes the JSONObject constructor throw
        // JSONException.
        return new NotificationsSettings(new JSONObject(responseBody));
    }
}
