/*
 * Fills login and enrollment forms inside a WebView by running JavaScript through
 * evaluateJavascript. injectCredentials uses the selectors from the MobileBankingEntity and
 * handles two layouts: a single page holding both fields with one button, or a flow where each
 * field has its own button. attemptToSaveEnrollmentCreds reads enrollment values from fields by id
 * into a map, and attemptToInjectEnrollmentCreds later writes them back and ticks the terms
 * checkboxes. The scripts run asynchronously, so nothing here waits for the page to change.
 */
package com.obtebex.cuae.ui.plugin.mobilebanking;

import android.webkit.WebView;

import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;

import java.util.Map;

import org.json.JSONObject;

public class WebViewCredentialsInjector {

    private static final String TAG = WebViewCredentialsInjector.class.getSimpleName();

    private static final String JAVASCRIPT_CHECKED_TERMS = "javascript:document.getElementById('%1$s').checked='%2$s'";
    private static final String JAVASCRIPT_GET_ID = "javascript:document.getElementById('%1$s')";
    private static final String JAVASCRIPT_SET_VALUE = "javascript:document.getElementById('%1$s').value='%2$s'";

    public static void injectCredentials(WebView webView, String username, String password, MobileBankingEntity mbEntity) {
        // Nothing is injected unless both username and password are non-null.
        if (username != null && password != null) {
            if (mbEntity.getMbIsSingleLoginView()) {
                WebViewCredentialsInjector.injectFieldValue(webView, mbEntity.getMbUsernameInput(), username);
                WebViewCredentialsInjector.injectFieldValue(webView, mbEntity.getMbPasswordInput(), password);
                WebViewCredentialsInjector.tryToInjectFieldClick(webView, mbEntity.getMbSingleButton());
            } else {
                //fields and buttons are looked up by id, input name or class
                WebViewCredentialsInjector.tryToInjectFieldValueAndClickButton(webView, mbEntity.getMbUsernameInput(), mbEntity.getMbUsernameButton(), username);
                WebViewCredentialsInjector.tryToInjectFieldValueAndClickButton(webView, mbEntity.getMbPasswordInput(), mbEntity.getMbPasswordButton(), password);
            }
        }
    }

    /**
     * The selector matches the first element by id, input name or class: after CSS.escape, fieldId
     * user becomes the query "#user,input[name='user'],.user". The value is written only while the
     * field is still empty, and then the button is enabled and clicked.
     */
    private static void tryToInjectFieldValueAndClickButton(WebView webView, String fieldId, String buttonId, String value) {

        // JSONObject.quote returns a double-quoted, escaped literal that is pasted straight into
        // the script as a JavaScript string.
        String wrappedValue = JSONObject.quote(value);

        String fieldScapeString = "var fieldCssScape = CSS.escape(" + '"' + fieldId + '"' + ");\n";
        String buttonScapeString = "var buttonCssScape = CSS.escape(" + '"' + buttonId + '"' + ");\n";
        String fieldQueryString = "var field = document.querySelector(" + '"' + '#' + '"' + " + fieldCssScape + " + '"' + ","+ "input[name='" + '"'+ "+ " + "fieldCssScape + " + '"' + "'],." + '"' +"+ fieldCssScape);\n";
        String buttonQueryString = "var btn = document.querySelector(" + '"' + '#' + '"' + " + buttonCssScape + " + '"' + ","+ "input[name='" + '"'+ "+ " + "buttonCssScape + " + '"' + "'],." + '"' +"+ buttonCssScape);\n";

        String conditionalString = "if(field !== undefined && field.value === " + '"' + '"' +") " + "{   " + "field.value =" + wrappedValue + "; btn.disabled = false; btn.click()}\n";

        webView.evaluateJavascript(
                "(function(){\n"
                        + fieldScapeString
                        + buttonScapeString
                        + fieldQueryString
                        + buttonQueryString
                        + conditionalString
                        + "})()", null);
    }

    private static void injectFieldValue(WebView webView, String fieldId, String value) {
        String wrappedValue = JSONObject.quote(value);

        String fieldCssScapeStr = "var fieldCssScape = CSS.escape(" + '"' + fieldId + '"' + ");\n";
        String fieldQueryString = "var field = document.querySelector(" + '"' + '#' + '"' + " + fieldCssScape + " + '"' + ","+ "input[name='" + '"'+ "+ " + "fieldCssScape + " + '"' + "'],." + '"' +"+ fieldCssScape);\n";

        // Unlike the paired variant, this writes the value without checking whether the field
        // already holds text.
        String conditionalString = "if(field !== undefined) " + "{" + "field.value =" + wrappedValue + "; btn.disabled = false; btn.click()}\n";

        webView.evaluateJavascript(
                "(function(){\n"
                        + fieldCssScapeStr
                        + fieldQueryString
                        + conditionalString
                        + "})()", null);
    }

    /**
     * Re-enables the matched element before clicking, because a disabled form control ignores
     * click().
     */
    private static void tryToInjectFieldClick(WebView webView, String buttonId) {
        String fieldCssScapeStr = "var cssScape = CSS.escape(" + '"' + buttonId + '"' + ");";
        String query = "var el = document.querySelector(" + '"' + '#' + '"' + " + cssScape + " + '"' + ","+ "input[name='" + '"'+ "+ " + "cssScape + " + '"' + "'],." + '"' +"+ cssScape +" + '"' + '"' +");";
        String click = "el.disabled = false; el.click()";

        webView.evaluateJavascript(
                "(function(){"
                        + fieldCssScapeStr
                        + query
                        + click
                        + "})()", null);
    }

    /**
     * The map's keys are element ids. Each value is replaced only when its callback runs later on
     * the UI thread, so the map is not yet updated when this method returns. Example: a field
     * holding abc comes back as the JSON string "abc" and is stored as abc; any double quote
     * inside the value is removed too.
     */
    public static void attemptToSaveEnrollmentCreds(WebView webView, Map<String, String> enrollmentCredsKeysToValuesMap) {
        for (String getByFieldIdString : enrollmentCredsKeysToValuesMap.keySet()) {
            webView.evaluateJavascript(String.format(JAVASCRIPT_GET_ID, getByFieldIdString) + ".value", (value) -> {
                //the webview returns the value as a JSON string, so strip the double quotes
                enrollmentCredsKeysToValuesMap.put(getByFieldIdString, value.replace("\"", ""));
            });
        }
    }

    public static void attemptToInjectEnrollmentCreds(WebView webView, Map<String, String> enrollmentCredsKeysToValuesMap) {
        // The two terms checkboxes are set again for every entry, so one entry is enough to tick
        // them and an empty map sets nothing at all.
        for (Map.Entry<String, String> entry : enrollmentCredsKeysToValuesMap.entrySet()) {
            String getFieldByIdString = entry.getKey();
            // escape single quotes so the value can't break out of the JS string literal
            String setByFieldIdString = entry.getValue() == null ? null : entry.getValue().replace("'", "\\'");

            //fill out text field
            webView.evaluateJavascript(String.format(JAVASCRIPT_SET_VALUE, getFieldByIdString, setByFieldIdString), null);

            //click check boxes
            webView.evaluateJavascript(String.format(JAVASCRIPT_CHECKED_TERMS, "IHaveRead", "true"), null);
            webView.evaluateJavascript(String.format(JAVASCRIPT_CHECKED_TERMS, "ReadDisclosure", "true"), null);
        }
    }
}
