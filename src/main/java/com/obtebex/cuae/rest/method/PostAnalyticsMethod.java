/*
 * Uploads recorded analytics by POSTing one JSON document to /analytics: the device description
 * goes under "device", and each session becomes one entry under "sessions" that lists its screen
 * views. The session list held from the constructor is read only when execute builds the request.
 * A successful reply carries no data, so any 2xx status becomes an empty VoidResource.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.analytics.DeviceInfo;
import com.obtebex.cuae.db.analytics.ScreenViewEntity;
import com.obtebex.cuae.db.analytics.SessionEntity;
import com.obtebex.cuae.model.VoidResource;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostAnalyticsMethod extends AbstractRestMethod<VoidResource> {

    private static final String METHOD_ANALYTICS = "/analytics";

    private DeviceInfo info;
    private List<SessionEntity> sessions;

    public PostAnalyticsMethod(Context context, SharedPreferencesUtil prefs, DeviceInfo info, List<SessionEntity> sessions) {
        super(context, prefs);
        this.info = info;
        this.sessions = sessions;
    }


    @Override
    protected URI getURI() {
        return URI.create(getBaseUrl() + METHOD_ANALYTICS);
    }

    @Override
    protected String getLogTag() {
        return PostAnalyticsMethod.class.getSimpleName();
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        return new Request(Method.POST, getURI(), null, getBody());
    }

    /**
     * The whole body is logged at debug level before it is sent; an empty session list still sends
     * "sessions": [].
     */
    private byte[] getBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("device", info.toJson());

        JSONArray sessionArray = new JSONArray();
        for (SessionEntity sessionEntity : sessions) {
            sessionArray.put(sessionToJson(sessionEntity));
        }
        body.put("sessions", sessionArray);

        Log.d("PostAnalytics", body.toString());

        return body.toString().getBytes();
    }

    /**
     * Builds {"start_time", "duration", "screen_views": [{"uri", "source"}, ...]} for one session;
     * a session with no screen views gets an empty array.
     */
    private JSONObject sessionToJson(SessionEntity sessionEntity) throws JSONException {
        JSONObject sessionJson = new JSONObject();
        sessionJson.put("start_time", sessionEntity.getStartTime());
        sessionJson.put("duration", sessionEntity.getDuration());

        JSONArray screenViewArray = new JSONArray();
        for (ScreenViewEntity screenView : sessionEntity.getScreenViews()) {
            JSONObject screenViewJson = new JSONObject();
            screenViewJson.put("uri", screenView.getUri());
            screenViewJson.put("source", screenView.getSource());
            screenViewArray.put(screenViewJson);
        }
        sessionJson.put("screen_views", screenViewArray);

        return sessionJson;
    }

    @Override
    protected VoidResource parseResponseBody(String responseBody) throws Exception {
        // The reply text is never parsed, so any 2xx reply, even one with an empty body, yields a
        // new VoidResource.
        return new VoidResource();
    }
}
