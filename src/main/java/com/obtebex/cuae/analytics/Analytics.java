/*
 * Tracks usage sessions and their screen views in a local database, and uploads finished sessions.
 * A session starts explicitly or on the first screen view, and its row is inserted first so its id
 * can tag each screen view. Pausing schedules the session to end after a delay, resuming cancels
 * that timer and reports, and destroying ends the session at once. Reporting sends every stored
 * session except the running one and deletes them only after a successful post. currentSession is
 * read and written from the caller's thread, the timer thread and the reporting thread.
 */
package com.obtebex.cuae.analytics;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.obtebex.cuae.db.analytics.AnalyticsDao;
import com.obtebex.cuae.db.analytics.ScreenViewEntity;
import com.obtebex.cuae.db.analytics.SessionEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Analytics {
    private static final String TAG = "Analytics";

    private final Application application;
    private final SharedPreferencesUtil prefsUtil;
    private final AnalyticsWebService webService;
    private final AnalyticsDao analyticsDao;
    /**
     * Delay before a paused session is ended: 30_000 ms is 30 seconds.
     */
    private Long endSessionTimerMillis = 30_000L;
    private SessionEntity currentSession;
    private Timer endSessionTimer;

    public Analytics(Application application, SharedPreferencesUtil prefsUtil, AnalyticsWebService webService,
                     AnalyticsDao analyticsDao) {
        this.application = application;
        this.prefsUtil = prefsUtil;
        this.webService = webService;
        this.analyticsDao = analyticsDao;
    }

    /**
     * Grabs the list of completed sessions and posts them to the analytics server.
     * <p>
     * A completed session is one that is not the currently running session.
     */
    public void reportSessions() {
        DeviceInfo deviceInfo = populateDeviceInfo();

        // Returns without uploading when the device is not registered or has no token; sessions
        // stay stored for a later call.
        if (!prefsUtil.isDeviceRegistered() || TextUtils.isEmpty(deviceInfo.getApid())) {
            return;
        }

        new Thread(() -> {
            // Reads currentSession once, so the running session is left out even if it changes
            // while the thread runs.
            SessionEntity runningSession = currentSession;
            List<Long> sessionIds;

            if (runningSession != null) {
                sessionIds = Collections.singletonList(runningSession.getId());
            } else {
                sessionIds = Collections.emptyList();
            }

            List<SessionEntity> sessions = analyticsDao.getSessionsWithIdsNotIn(sessionIds);

            for (SessionEntity session : sessions) {
                session.setScreenViews(analyticsDao.getSessionScreenViews(session.getId()));
            }

            // If none of the pending sessions have screen views (therefore don't have useful data)
            // there is no point to pinging the server
            if (Stream.of(sessions).filter(s -> !s.getScreenViews().isEmpty()).toList().isEmpty()) {
                return;
            }

            RestMethodResult result = webService.postSessions(application.getApplicationContext(), prefsUtil,
                                                              deviceInfo, sessions);

            // If we fail to post the sessions, just leave them in the DB and try sending them again next time.
            if (result.success()) {
                // keepIds holds every stored session that was not just sent, including any added
                // during the post. Deleting everything not in keepIds removes exactly the sent
                // sessions and their screen views. For example, with stored 1, 2, 3 and running 3:
                // 1 and 2 are sent, keepIds is [3], and rows 1 and 2 are deleted.
                List<Long> sentIds = Stream.of(sessions).map(s -> s.getId()).toList();
                List<Long> keepIds = Stream.of(analyticsDao.getSessionsWithIdsNotIn(sentIds))
                                           .map(s -> s.getId()).toList();
                analyticsDao.deleteSessionsWithIdsNotIn(keepIds);
                analyticsDao.deleteScreenViewsWithSessionIdsNotIn(keepIds);
            }
        }).start();
    }

    /**
     * Starts a session when none is running, so every screen view gets a session id. The view is
     * added to the in-memory list right away and saved to the database on a background thread.
     */
    public void addScreenViewToCurrentSession(ScreenViewEntity screenView) {
        if (getCurrentSession() == null) {
            startSession();
        }

        screenView.setSessionId(getCurrentSession().getId());
        getCurrentSession().getScreenViews().add(screenView);

        new Thread(() -> analyticsDao.insertScreenView(screenView)).start();
    }

    /**
     * Ends any running session first. The insert runs on the caller's thread, and its return value
     * becomes the session id.
     */
    public SessionEntity startSession() {
        if (getCurrentSession() != null) {
            endSession();
        }

        SessionEntity session = new SessionEntity();
        session.setStartTime(Long.toString(System.currentTimeMillis()));
        session.setId(analyticsDao.insertSession(session));
        currentSession = session;

        return session;
    }

    /**
     * The duration is now minus the stored start time, both in milliseconds: a start of "1000"
     * ended at 31000 gives "30000". Returns true only when the update changes exactly one row, and
     * the current session is cleared even when the update fails.
     */
    public boolean endSession() {
        SessionEntity session = getCurrentSession();
        boolean success = false;

        if (session != null) {
            session.setDuration(Long.toString(System.currentTimeMillis() - Long.valueOf(session.getStartTime())));

            if (analyticsDao.updateSession(session) == 1) {
                success = true;
            }

            currentSession = null;
        } else {
            Log.d(TAG, "endSession#current session is null");
        }

        return success;
    }

    public DeviceInfo populateDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAppVersion(getAppVersion());
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        // The notifications token stored in preferences fills the apid that reportSessions
        // requires.
        deviceInfo.setApid(prefsUtil.getGcmNotificationsToken());
        return deviceInfo;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    private String getAppVersion() {
        String appPackageName = application.getApplicationContext().getPackageName();
        String versionName = "";

        try {
            PackageInfo packageInfo = application.getApplicationContext().getPackageManager()
                                                          .getPackageInfo(appPackageName, 0);

            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getAppVersion#" + e.getMessage());
        }

        return versionName;
    }

    /**
     * Cancelling the pending end lets a short pause continue the same session before finished ones
     * are reported.
     */
    public void onResumeSession() {
        cancelSessionTimer();
        reportSessions();
    }

    public void onPauseSession() {
        startSessionTimer();
    }

    public void onDestroySession() {
        cancelSessionTimer();
        endSession();
    }

    private void cancelSessionTimer() {
        if (endSessionTimer != null) {
            endSessionTimer.cancel();
            endSessionTimer.purge();
            endSessionTimer = null;
        }
    }

    private void startSessionTimer() {
        endSessionTimer = new Timer();
        endSessionTimer.schedule(new EndSessionTimerTask(), endSessionTimerMillis);
    }

    private class EndSessionTimerTask extends TimerTask {
        @Override
        public void run() {
            endSession();
        }
    }

    public SessionEntity getCurrentSession() {
        return currentSession;
    }

    /**
     * Applies only to timers started after the call.
     */
    public void setEndSessionTimerMillis(long endSessionTimerMillis) {
        this.endSessionTimerMillis = endSessionTimerMillis;
    }
}
