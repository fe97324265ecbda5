/*
 * Fetches device settings with a bodiless GET to the deviceSettings path under the Cachet base
 * URL. The whole JSON reply is handed to DeviceSettingsEntity's constructor, so that entity
 * decides which keys are read. Injection goes through the application component, like the other
 * Cachet methods.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingsMethod extends AbstractCachetRestMethod<DeviceSettingsEntity> {
    public static final String TAG = DeviceSettingsMethod.class.getSimpleName();

    public static final String METHOD_DEVICE_SETTINGS = "/deviceSettings";

    private URI uri;

    public DeviceSettingsMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, UserCredentials userCredentials) {
        super(context, sharedPreferencesUtil, userCredentials);
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected URI getURI() {
        // Built on first use and cached for the life of this instance.
        if (uri == null) {
            uri = URI.create(getBaseUrl() + METHOD_DEVICE_SETTINGS);
        }

        return uri;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException {
        return new Request(Method.GET, getURI(), null, null);
    }

    @Override
    protected DeviceSettingsEntity parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);

        // Any body that is not a JSON object makes the JSONObject constructor throw JSONException
        // before the entity is built.
        return new DeviceSettingsEntity(jsonBody);
    }
}
