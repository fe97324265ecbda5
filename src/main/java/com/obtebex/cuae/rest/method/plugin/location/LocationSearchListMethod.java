/*
 * Searches locations by position and required options. getURI encodes the criteria into a query
 * string, buildRequest sends a bodiless GET to it, and parseResponseBody turns the reply's
 * "locations" array into LocationEntity objects through SerializationUtil.
 */
package com.obtebex.cuae.rest.method.plugin.location;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationSearchCriteria;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.util.SerializationUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the locations near a position that offer the chosen options.
 */
public class LocationSearchListMethod extends AbstractRestMethod<List<LocationEntity>> {

    public static final String TAG = LocationSearchListMethod.class.getSimpleName();

    private static final String METHOD_LOCATION_SEARCH = PATH_ORGANIZATION_PLUGINS + "/locations/search";
    private static final String KEY_LOCATIONS = "locations";

    private LocationSearchCriteria criteria;

    public LocationSearchListMethod(Context context, SharedPreferencesUtil prefs, LocationSearchCriteria criteria) {
        super(context, prefs);
        this.criteria = criteria;
    }

    @Override
    protected URI getURI() {
        // LinkedHashMap hands the parameters to buildQueryString in the order they are put:
        // latitude, longitude, options.
        Map<String, String> query = new LinkedHashMap<>();
        // String.valueOf gives the double's Java text form: 40.5 becomes "40.5", while values
        // below 0.001 come out in exponent form, such as "1.0E-4".
        query.put("latitude", String.valueOf(criteria.getLatitude()));
        query.put("longitude", String.valueOf(criteria.getLongitude()));
        // The options are joined with commas and then percent-encoded as one value, so
        // {"atm","drive-up"} becomes "atm%2Cdrive-up".
        query.put("options", Uri.encode(TextUtils.join(",", criteria.getOptions())));

        return URI.create(getBaseUrl() + METHOD_LOCATION_SEARCH + "?" + buildQueryString(query));
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        return new Request(Method.GET, getURI(), null, null);
    }

    @Override
    protected List<LocationEntity> parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);

        return SerializationUtil.deserializeListFromJsonArray(jsonBody.getJSONArray(KEY_LOCATIONS), LocationEntity::new);
    }
}
