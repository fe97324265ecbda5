/*
 * Holds beta settings parsed from the beta section: the state as a BetaStateEnum, a required beta
 * code, and optional HTML and login failure message text that stay null when absent.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCBetaInfo {

    public static final String TAG = "RDCBetaInfo";

    private BetaStateEnum state;
    private String code;
    private String failureMessage;
    private String html;

    public RDCBetaInfo() {
    }

    public RDCBetaInfo(BetaStateEnum state) {
        setState(state);
    }

    public RDCBetaInfo(JSONObject response) throws JSONException {
        // The enabled value is a string mapped through BetaStateEnum.fromString, so an
        // unrecognized value becomes UNKNOWN instead of failing. A missing enabled or beta_code
        // key still throws JSONException.
        setState(BetaStateEnum.fromString(response.getString("enabled")));
        setCode(response.getString("beta_code"));

        // isNull covers both a missing key and a JSON null, and either case leaves the field null.
        if (!response.isNull("beta_html")) {
            setHtml(response.getString("beta_html"));
        }

        if (!response.isNull("login_failure_message")) {
            setFailureMessage(response.getString("login_failure_message"));
        }

    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BetaStateEnum getState() {
        return state;
    }

    public void setState(BetaStateEnum state) {
        this.state = state;
    }
}
