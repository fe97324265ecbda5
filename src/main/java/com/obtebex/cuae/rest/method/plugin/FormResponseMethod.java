/*
 * REST call that posts a FormResponse to the organization's forms endpoint for that form's id,
 * with the response's JSON text encoded in DEFAULT_ENCODING as the body. parseResponseBody ignores
 * the reply and hands back the same FormResponse, so on success the caller gets back the answers
 * it submitted.
 */
package com.obtebex.cuae.rest.method.plugin;

import android.content.Context;

import com.obtebex.cuae.model.FormResponse;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;

/**
 * Posts the answers to a form. The response body is not read; the submitted response is returned.
 */
public class FormResponseMethod extends AbstractRestMethod<FormResponse> {

    public static final String TAG = FormResponseMethod.class.getSimpleName();

    private static final String METHOD_FORM_RESPONSES = PATH_ORGANIZATION_PLUGINS + "/forms/%d/responses";

    private FormResponse formResponse;

    public FormResponseMethod(Context context, SharedPreferencesUtil prefs, FormResponse formResponse) {
        super(context, prefs);
        this.formResponse = formResponse;
    }

    @Override
    protected URI getURI() {
        // %d takes the integer form id, so form id 42 gives PATH_ORGANIZATION_PLUGINS followed by
        // "/forms/42/responses".
        return URI.create(getBaseUrl() + String.format(METHOD_FORM_RESPONSES, formResponse.getFormId()));
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // toJson runs here, so image decoding and base64 encoding happen while the request is
        // built, and a failed decode surfaces as an IOException from this method.
        return new Request(Method.POST, getURI(), null, formResponse.toJson().toString().getBytes(DEFAULT_ENCODING));
    }

    @Override
    protected FormResponse parseResponseBody(String responseBody) throws Exception {
        return formResponse;
    }
}
