/*
 * Fetches the app content manifest with a GET whose JSON body carries the manifest version stored
 * in preferences, optionally narrowed to one language variant. A successful reply is parsed into a
 * Manifest.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;

import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class GetManifestMethod extends AbstractRestMethod<Manifest> {

    private static String APP_VARIANT_GET = "?app_variant_id=";
    /**
     * -1 means no variant was given, so the query parameter is left off the URL.
     */
    private int languageId = -1;

    public GetManifestMethod(Context context, SharedPreferencesUtil prefs, int languageId) {
        super(context, prefs);
        this.languageId = languageId;
    }

    @Override
    protected URI getURI() {
        if (languageId != -1) {
            // For languageId 3 this gives the base URL followed by
            // "/app/content?app_variant_id=3".
            return URI.create(getBaseUrl() + "/app/content" + APP_VARIANT_GET + languageId);
        }else {
            return URI.create(getBaseUrl() + "/app/content");
        }
    }

    @Override
    protected String getLogTag() {
        return GetManifestMethod.class.getSimpleName();
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {

        Request request = new Request(Method.GET, getURI(), null, null);

        // Builds the body
        JSONObject bodyObject = new JSONObject("{version:" + getPrefs().getCurrentManifestVersion() + "}");
        // The key is written unquoted and parsed leniently by JSONObject; serializing it again
        // produces standard JSON with a quoted "version" key.
        request.setBody(bodyObject.toString().getBytes());

        return request;
    }

    @Override
    protected Manifest parseResponseBody(String responseBody) throws Exception {
        return new Manifest(getContext(), new JSONObject(responseBody));
    }
}
