/*
 * Asks the server for the current manifest version with a GET to /app/version that has no body,
 * and parses a successful reply into a ManifestVersion. Headers, error mapping and status codes
 * are left to the base class.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;

import com.obtebex.cuae.model.ManifestVersion;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class GetManifestVersionMethod extends AbstractRestMethod<ManifestVersion> {

    public GetManifestVersionMethod(Context context, SharedPreferencesUtil prefs) {
        super(context, prefs);
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + "/app/version");
    }

    @Override
    protected String getLogTag() {
        return GetManifestVersionMethod.class.getSimpleName();
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // Headers and body are both null; the JSON and identity headers are added afterwards by
        // the base execute.
        return new Request(Method.GET, getURI(), null, null);
    }

    @Override
    protected ManifestVersion parseResponseBody(String responseBody) throws Exception {
        return new ManifestVersion(new JSONObject(responseBody));
    }
}
