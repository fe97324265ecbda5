/*
 * Posts the new user's JSON to /rdc/user and reads the reply in two steps: first the status
 * fields, then, only on success, the nested User object. A non-zero status becomes a UserException
 * carrying the server's message, so a rejected sign-up reaches the caller as an exception rather
 * than as a null user.
 */
package com.obtebex.cuae.rest.method.plugin;

import android.content.Context;

import com.obtebex.cuae.exception.cachet.UserException;
import com.obtebex.cuae.model.cachet.CachetUserStatusCode;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs a new remote deposit user up with Cachet, through the CMS. If the user is created,
 * the user object from the response is returned.
 */
public class RegisterUserMethod extends AbstractRestMethod<User> {
    public static final String TAG = RegisterUserMethod.class.getSimpleName();

    private static final String METHOD_REGISTER_USER = "/rdc/user";
    private static final String KEY_USER = "User";

    private User user;

    public RegisterUserMethod(Context context, SharedPreferencesUtil prefs, User user) {
        super(context, prefs);
        this.user = user;
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_REGISTER_USER);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // The body is the user's JSON text from getJSONString, encoded with DEFAULT_ENCODING; no
        // extra headers are set here.
        return new Request(Method.POST, getURI(), null, user.getJSONString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected User parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);

        // The status fields sit at the top level of the reply, beside the "User" object, so the
        // same JSONObject is read twice.
        CachetUserStatusCode code = new CachetUserStatusCode(jsonBody);

        if (!code.success()) {
            // The message may be null when the reply had no Message key.
            throw new UserException(code.getMessage());
        } else {
            return new User(jsonBody.getJSONObject(KEY_USER));
        }
    }
}
