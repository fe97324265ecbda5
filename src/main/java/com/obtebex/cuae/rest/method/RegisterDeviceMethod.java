/*
 * Registers this device by POSTing its description to /devices and parses the reply into a
 * DeviceResponse. Each result goes through the base buildResult first, and then a 201 status is
 * rewritten. The message becomes "Device already registered", and the resource is the parsed one
 * or, if parsing gave none, an empty DeviceResponse. Other statuses keep the base result
 * unchanged.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.analytics.DeviceInfo;
import com.obtebex.cuae.model.DeviceResponse;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.Response;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDeviceMethod extends AbstractRestMethod<DeviceResponse> {

    public static final String TAG = RegisterDeviceMethod.class.getSimpleName();

    private DeviceInfo deviceInfo;

    public RegisterDeviceMethod(Context context, SharedPreferencesUtil prefs, DeviceInfo deviceInfo) {
        super(context, prefs);
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + "/devices");
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        return new Request(Method.POST, getURI(), null, getBody());
    }

    private byte[] getBody() throws JSONException {
        JSONObject body = new JSONObject();
        // The body has the shape {"device": <deviceInfo JSON>}.
        body.put("device", deviceInfo.toJson());
        return body.toString().getBytes();
    }

    @Override
    protected RestMethodResult<DeviceResponse> buildResult(Response response) {
        Log.e(TAG,"RegisterDeviceMethod -> buildResult -> init");
        RestMethodResult<DeviceResponse> result = super.buildResult(response);

        Log.e(TAG,"RegisterDeviceMethod -> buildResult -> response " + response);
        Log.e(TAG,"RegisterDeviceMethod -> buildResult -> status " + response.status);

        // Checks the raw response status, not the result's status. A 201 whose body failed to
        // parse (base status 506, resource null) therefore still becomes a 201 result with an
        // empty DeviceResponse.
        if (response.status == 201) {
            DeviceResponse deviceResponse = result.getResource() != null ? result.getResource() : new DeviceResponse();
            result = new RestMethodResult<>(response.status, "Device already registered", deviceResponse);
        }
        return result;
    }

    @Override
    protected DeviceResponse parseResponseBody(String responseBody) throws Exception {
        return new DeviceResponse(new JSONObject(responseBody));
    }
}
