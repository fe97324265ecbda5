/*
 * Holds whether sign-up is allowed from the app, read as a required boolean from the login section
 * of the screen configuration; it stays null after the no-argument constructor.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVocab {

    public static final String TAG = "LoginVocab";

    private Boolean allowSignup;

    public LoginVocab() {}

    public LoginVocab(JSONObject response) throws JSONException {
        setAllowSignup(response.getBoolean("allow_signup_from_app"));
    }

    public Boolean getAllowSignup() {
        return allowSignup;
    }

    public void setAllowSignup(Boolean allowSignup) {
        this.allowSignup = allowSignup;
    }
}
