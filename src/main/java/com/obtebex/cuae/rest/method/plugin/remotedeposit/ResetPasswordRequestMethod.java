/*
 * Sends a POST with {"username": ...} to the base URL plus /rdc/user/password_reset and reads the
 * answer as a SecurityRequestResponse. buildResult first lets the superclass build the result.
 * Only a 404 result is then rebuilt: it keeps the same status code and message, but its payload is
 * parsed from the raw 404 body through the same parseResponseBody used for normal answers. Any
 * other status is returned exactly as the superclass built it.
 */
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
 * Asks for a password reset of a remote deposit user. The message of the answer is shown to
 * the user, also when the user is not found (404).
 */
public class ResetPasswordRequestMethod extends AbstractRestMethod<SecurityRequestResponse> {
    public static final String TAG = ResetPasswordRequestMethod.class.getSimpleName();

    private static final String METHOD_PASSWORD_RESET = "/rdc/user/password_reset";
    private static final String KEY_USERNAME = "username";

    private String username;

    public ResetPasswordRequestMethod(Context context, SharedPreferencesUtil prefs, String username) {
        super(context, prefs);
        this.username = username;
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_PASSWORD_RESET);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        JSONObject body = new JSONObject();
        body.put(KEY_USERNAME, username);

        // The username is the only field sent, and a null username leaves the body as {} since
        // org.json drops null values.
        return new Request(Method.POST, getURI(), null, body.toString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected RestMethodResult<SecurityRequestResponse> buildResult(Response response) {
        // The superclass result supplies the status code and message that are reused below.
        RestMethodResult<SecurityRequestResponse> result = super.buildResult(response);

        if (result.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            // Worked case: a 404 whose body is a JSON object yields a result with status 404 and a
            // parsed payload. A 404 with an empty or non-JSON body yields the same status with a
            // null payload.
            result = new RestMethodResult<>(result.getStatusCode(), result.getStatusMsg(), parseNotFoundBody(response));
        }
        return result;
    }

    // The body of a 404 may carry the message to show; without one the caller shows its own
    private SecurityRequestResponse parseNotFoundBody(Response response) {
        try {
            // A null response.body makes the String constructor throw NullPointerException, and
            // that is caught below like any parse failure.
            return parseResponseBody(new String(response.body, DEFAULT_ENCODING));
        } catch (Exception e) {
            // Every exception maps to null, so a bad 404 body never turns the whole call into an
            // error.
            return null;
        }
    }

    @Override
    protected SecurityRequestResponse parseResponseBody(String responseBody) throws Exception {
        // Both the superclass path and the 404 path parse through this method, so the two always
        // build the payload the same way.
        return new SecurityRequestResponse(new JSONObject(responseBody));
    }
}
