/*
 * Uploads analytics sessions with a new PostAnalyticsMethod built for each call, and returns its
 * result. execute runs on the calling thread, which is the background reporting thread in
 * Analytics. getApid reads the notifications token from preferences.
 */
package com.obtebex.cuae.analytics;

import android.content.Context;

import com.obtebex.cuae.db.analytics.SessionEntity;
import com.obtebex.cuae.model.VoidResource;
import com.obtebex.cuae.rest.method.PostAnalyticsMethod;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.List;

public class AnalyticsWebService {

    public RestMethodResult<VoidResource> postSessions(Context context, SharedPreferencesUtil prefsUtil,
                                                       DeviceInfo deviceInfo, List<SessionEntity> sessions) {
        PostAnalyticsMethod postAnalyticsMethod = new PostAnalyticsMethod(context, prefsUtil, deviceInfo, sessions);
        return postAnalyticsMethod.execute();
    }

    public String getApid(SharedPreferencesUtil prefsUtil) {
        return prefsUtil.getGcmNotificationsToken();
    }
}
