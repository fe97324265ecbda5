/*
 * Registers an account for a username with a PUT whose JSON body holds the username and the
 * account's own JSON form. It extends the generic AbstractRestMethod rather than the Cachet base,
 * so its base URL comes from that parent and it has no injection hook. The reply is checked
 * through CachetUserStatusCode before any user data is read.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;

import com.obtebex.cuae.exception.cachet.UserException;
import com.obtebex.cuae.model.cachet.Account;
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
 * Adds an account for a user to Cachet. If the account is successfully added,
 * the user object from the response is returned.
 */
public class AddAccountMethod extends AbstractRestMethod<User> {
    public static final String TAG = AddAccountMethod.class.getSimpleName();

    private static final String METHOD_ADD_ACCOUNT = "/rdc/user/";
    private static final String KEY_USER = "User";

    private Account account;
    private String username;

    private URI uri;

    public AddAccountMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, Account account, String username) {
        super(context, sharedPreferencesUtil);

        setAccount(account);
        setUsername(username);
    }

    @Override
    protected URI getURI() {
        // Built on first use and cached, so later changes to what getBaseUrl returns do not reach
        // this instance.
        if (uri == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(getBaseUrl());
            builder.append(METHOD_ADD_ACCOUNT);

            uri = URI.create(builder.toString());
        }

        return uri;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // Passes null for headers, leaving header handling to the request and the base class.
        return new Request(Method.PUT, getURI(), null, getBody());
    }

    private byte[] getBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", getUsername());
        jsonObject.put("account", getAccount().toJSONObject());

        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        return jsonObject.toString().getBytes();
    }

    @Override
    protected User parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);

        CachetUserStatusCode code = new CachetUserStatusCode(jsonBody);

        // The failure branch throws before the User key is read, so an error reply need not
        // contain one. A success reply without it makes getJSONObject throw JSONException.
        if (!code.success()) {
            throw new UserException(code.getMessage());
        } else {
            JSONObject userObject = jsonBody.getJSONObject(KEY_USER);
            return new User(userObject);
        }
    }

    private Account getAccount() {
        return account;
    }

    private void setAccount(Account account) {
        this.account = account;
    }

    private String getUsername() {
        return username;
    }

    private void setUsername(String username) {
        this.username = username;
    }
}
