package com.obtebex.cuae.rest.method.plugin.remotedeposit;

import android.content.Context;

import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.Response;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the username of the remote deposit user with this email address to be sent to
 * them. The message of the answer is shown to the user, also when no user has that address (404).
 */
public class UsernameRequestMethod extends AbstractRestMethod<SecurityRequestResponse> {
    public static final String TAG = UsernameRequestMethod.class.getSimpleName();

    private static final String METHOD_USERNAME_REQUEST = "/rdc/user/username_request";
    private static final String KEY_EMAIL = "email";

    private String email;

    public UsernameRequestMethod(Context context, SharedPreferencesUtil prefs, String email) {
        super(context, prefs);
        this.email = email;
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_USERNAME_REQUEST);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        JSONObject body = new JSONObject();
        body.put(KEY_EMAIL, email);

        return new Request(Method.POST, getURI(), null, body.toString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected RestMethodResult<SecurityRequestResponse> buildResult(Response response) {
        RestMethodResult<SecurityRequestResponse> result = super.buildResult(response);

        if (result.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            result = new RestMethodResult<>(result.getStatusCode(), result.getStatusMsg(), parseNotFoundBody(response));
        }
        return result;
    }

    // The body of a 404 may carry the message to show; without one the caller shows its own
    private SecurityRequestResponse parseNotFoundBody(Response response) {
        try {
            return parseResponseBody(new String(response.body, DEFAULT_ENCODING));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected SecurityRequestResponse parseResponseBody(String responseBody) throws Exception {
        return new SecurityRequestResponse(new JSONObject(responseBody));
    }
}
