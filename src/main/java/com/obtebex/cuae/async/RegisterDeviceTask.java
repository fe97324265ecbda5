/*
 * Registers a device's push identifier in the background by building a RegisterDeviceMethod from
 * the context, shared preferences and the first DeviceInfo argument, then executing it. The
 * outcome is recorded as the device-registered flag in preferences, true on success and false on
 * failure, and a log line describes it; the result itself is returned unchanged.
 */
package com.obtebex.cuae.async;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.analytics.DeviceInfo;
import com.obtebex.cuae.model.DeviceResponse;
import com.obtebex.cuae.rest.method.RegisterDeviceMethod;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * Registers a device's APID to this organization or the user (if logged in).
 */
public class RegisterDeviceTask extends BasePluginTask<DeviceInfo, Void, DeviceResponse> {

    public static final String TAG = RegisterDeviceTask.class.getSimpleName();
    private SharedPreferencesUtil prefs;

    public RegisterDeviceTask(Context context, PluginWebService pluginService, SharedPreferencesUtil prefs) {
        super(context, pluginService);
        this.prefs = prefs;
    }

    @Override
    protected RestMethodResult<DeviceResponse> doInBackground(DeviceInfo... args) {
        if (args == null || args.length < 1) {
            throw new IllegalArgumentException("Must supply an APID");
        }

        Log.e(TAG, "Attempting to register APID: " + args[0]);
        // Only args[0] is used; any further DeviceInfo values are ignored.
        RegisterDeviceMethod regDeviceMethod = new RegisterDeviceMethod(getContext(), this.prefs, args[0]);
        RestMethodResult<DeviceResponse> result = regDeviceMethod.execute();

        if (!result.success()) {
            Log.e(TAG, "Unable to register device: " + result.getStatusCode() + " " + result.getStatusMsg());
            // A failed attempt clears the flag even if an earlier run had set it.
            prefs.setDeviceRegistered(false);
        } else {
            Log.e(TAG, "Attempting to register APID result success " );
            prefs.setDeviceRegistered(true);
            StringBuilder successMsg = new StringBuilder();
            successMsg.append("Device registered: ").append(result.getResource().getPushToken());
            successMsg.append(" for ");
            // The success log names the stored username when there is one, otherwise the
            // organization id from the response, giving for example "Device registered: <token>
            // for orgId: <id>".
            if (prefs.getUsername() != null) {
                successMsg.append("username: ").append(prefs.getUsername());
            } else {
                successMsg.append("orgId: ").append(result.getResource().getOrganizationId());
            }
            Log.e(TAG, successMsg.toString());
        }

        return result;
    }
}
