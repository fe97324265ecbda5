/*
 * Reads a JSON string field and turns its HTML markup and entities into plain text; the get form
 * throws on a missing key, the opt form doesn't.
 */
package com.obtebex.cuae.util;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static String getHTMLDecodedString(JSONObject jsonObject, String key) throws JSONException {
        return Html.fromHtml(jsonObject.getString(key)).toString();
    }

    public static String optHTMLDecodedString(JSONObject jsonObject, String key) throws JSONException {
        return Html.fromHtml(jsonObject.optString(key)).toString();
    }

}
