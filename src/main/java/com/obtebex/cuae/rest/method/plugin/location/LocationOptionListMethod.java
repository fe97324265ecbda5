/*
 * Fetches the location options with a bodiless GET to the plugins' locations/options path. The
 * reply's "location_options" array is turned into LocationOptionEntity objects by
 * SerializationUtil, with LocationOptionEntity::new as the factory for each element.
 */
package com.obtebex.cuae.rest.method.plugin.location;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SerializationUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the options (services) that a location search can ask for.
 */
public class LocationOptionListMethod extends AbstractRestMethod<List<LocationOptionEntity>> {

    public static final String TAG = LocationOptionListMethod.class.getSimpleName();

    private static final String METHOD_LOCATION_OPTIONS = PATH_ORGANIZATION_PLUGINS + "/locations/options";
    private static final String KEY_LOCATION_OPTIONS = "location_options";

    public LocationOptionListMethod(Context context, SharedPreferencesUtil prefs) {
        super(context, prefs);
    }

    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_LOCATION_OPTIONS);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // Plain GET with no headers and no body; the URI carries no query string.
        return new Request(Method.GET, getURI(), null, null);
    }

    @Override
    protected List<LocationOptionEntity> parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);

        // getJSONArray throws JSONException when "location_options" is missing or is not an array,
        // so such a reply fails parsing instead of giving an empty list.
        return SerializationUtil.deserializeListFromJsonArray(jsonBody.getJSONArray(KEY_LOCATION_OPTIONS), LocationOptionEntity::new);
    }
}
