/*
 * Sends the user's first name, last name and email to /mobile_user_data as a POST and ignores the
 * reply, so a 2xx result holds a null resource. The user data can be replaced through setUserData
 * before execute, because buildRequest reads it at that time.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;

import com.obtebex.cuae.model.UserData;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitMobileUserDataMethod extends AbstractRestMethod<UserData> {

    public static final String TAG = SubmitMobileUserDataMethod.class.getSimpleName();

    private static final String METHOD_MOBILE_USER_DATA = "/mobile_user_data";

    private UserData userData;
    /**
     * Built on the first getURI call and reused by later calls on the same instance.
     */
    private URI uri;

    public SubmitMobileUserDataMethod(Context context, SharedPreferencesUtil prefs, UserData userData) {
        super(context, prefs);
        setUserData(userData);
    }

    @Override
    protected URI getURI() {
        if (uri == null) {
            uri = URI.create(getBaseUrl() + METHOD_MOBILE_USER_DATA);
        }
        return uri;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        return new Request(Method.POST, getURI(), null, getBody());
    }

    private byte[] getBody() {
        UserData userData = getUserData();
        // The exception is thrown inside buildRequest, so the base execute turns it into a 506
        // result that carries this message.
        if (userData == null) {
            throw new IllegalStateException("User Data is null");
        }

        // Values are quoted and escaped as JSON strings
        String bodyString = String.format(
                "{\"mobile_user_data\":{\"first_name\":%1$s,\"last_name\":%2$s,\"email\":%3$s}}",
                JSONObject.quote(String.valueOf(userData.getFirstName())),
                JSONObject.quote(String.valueOf(userData.getLastName())),
                JSONObject.quote(String.valueOf(userData.getEmailAddress()))
        );
        // A null field becomes the text "null" through String.valueOf and is sent as the JSON
        // string "null", for example
        // {"mobile_user_data":{"first_name":"x","last_name":"null","email":"y"}}.
        return bodyString.getBytes();
    }

    @Override
    protected UserData parseResponseBody(String responseBody) throws Exception {
        // The response body is ignored
        return null;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
