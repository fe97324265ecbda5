/*
 * Sends one PUT to the base URL plus /rdc/notifications and turns the JSON answer into a
 * NotificationsSettings. The constructor only stores the token, the credentials and the push
 * token. They are read later, when buildRequest builds the body, so a null token or null
 * credentials fails there rather than at construction. A null apid leaves the push_token key out,
 * because org.json's put with a null value removes the key.
 */
package com.obtebex.cuae.rest.method.plugin.remotedeposit;

import android.content.Context;

import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.model.remotedeposit.NotificationsSettings;
import com.obtebex.cuae.model.remotedeposit.NotificationsToken;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the device with this push token (APID) the one that receives a remote deposit user's
 * notifications.
 */
public class PutNotificationsSettingsMethod extends AbstractRestMethod<NotificationsSettings> {
    public static final String TAG = PutNotificationsSettingsMethod.class.getSimpleName();

    private static final String METHOD_NOTIFICATIONS = "/rdc/notifications";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PUSH_TOKEN = "push_token";

    private NotificationsToken token;
    private UserCredentials credentials;
    private String apid;

    public PutNotificationsSettingsMethod(Context context, SharedPreferencesUtil prefs, NotificationsToken token, UserCredentials credentials, String apid) {
        super(context, prefs);
        this.token = token;
        this.credentials = credentials;
        this.apid = apid;
    }

    @Override
    protected URI getURI() {
        // The path is appended to getBaseUrl() as it stands, so a base ending in '/' gives
        // '//rdc/notifications'. URI.create throws IllegalArgumentException if the joined text is
        // not a valid URI.
        return URI.create(getBaseUrl() + METHOD_NOTIFICATIONS);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // The body has three fields, for example {"username":..., "token":..., "push_token":...},
        // taken from the credentials, the notifications token and the APID.
        JSONObject body = new JSONObject();
        body.put(KEY_USERNAME, credentials.getUsername());
        body.put(KEY_TOKEN, token.getToken());
        body.put(KEY_PUSH_TOKEN, apid);

        // The JSON text is turned into bytes with DEFAULT_ENCODING, and the third Request argument
        // is passed as null.
        return new Request(Method.PUT, getURI(), null, body.toString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected NotificationsSettings parseResponseBody(String responseBody) throws Exception {
        // A body that is not a JSON object makes the JSONObject constructor throw JSONException,
        // which leaves this method unhandled.
        return new NotificationsSettings(new JSONObject(responseBody));
    }
}
