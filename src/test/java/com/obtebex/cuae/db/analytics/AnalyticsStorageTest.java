package com.obtebex.cuae.db.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.analytics.AnalyticsWebService;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Sessions and screen views stored by {@link Analytics} and read back and cleared the way its
 * reportSessions does, with the database and Analytics built as dagger/ApplicationModule builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsStorageTest {

    @Test
    public void sessionsAndTheirScreenViewsAreStoredReadBackAndClearedButTheRunningOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database and Analytics are built the way the app builds them.
        AnalyticsDao dao = AnalyticsDatabase.createDatabase(app).analyticsDao();
        Analytics analytics = new Analytics(app, new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(app)),
                new AnalyticsWebService(), dao);

        // the first screen view starts a session
        analytics.addScreenViewToCurrentSession(screenView("cuae://news_items", "toolbar"));
        analytics.addScreenViewToCurrentSession(screenView("cuae://news_items/3", "default"));
        // The session that the first screen view started.
        SessionEntity first = analytics.getCurrentSession();
        // screen views are written on a thread of their own
        waitFor(() -> dao.getSessionScreenViews(first.getId()).size() == 2);
        // Starting a session ends the running one, which then gets its duration.
        SessionEntity second = analytics.startSession();
        analytics.addScreenViewToCurrentSession(screenView("cuae://rate_groups", "toolbar"));
        waitFor(() -> dao.getSessionScreenViews(second.getId()).size() == 1);

        // what reportSessions posts: every session but the running one, with its screen views
        List<SessionEntity> ended = dao.getSessionsWithIdsNotIn(Collections.singletonList(second.getId()));
        assertEquals(1, ended.size());
        SessionEntity stored = ended.get(0);
        assertEquals(first.getId(), stored.getId());
        assertEquals(first.getStartTime(), stored.getStartTime());
        assertNotNull("starting the next session ends this one", stored.getDuration());
        // The stored duration is the one set on the session object when it was ended.
        assertEquals(first.getDuration(), stored.getDuration());
        List<ScreenViewEntity> views = dao.getSessionScreenViews(stored.getId());
        // each is written on a thread of its own, so they are stored in no fixed order
        assertEquals(new HashSet<>(Arrays.asList("cuae://news_items toolbar", "cuae://news_items/3 default")),
                views.stream().map(view -> view.getUri() + " " + view.getSource()).collect(Collectors.toSet()));

        // once posted they are deleted; the running session and its screen views stay
        dao.deleteSessionsWithIdsNotIn(Collections.singletonList(second.getId()));
        dao.deleteScreenViewsWithSessionIdsNotIn(Collections.singletonList(second.getId()));
        assertTrue(dao.getSessionScreenViews(first.getId()).isEmpty());
        // An empty list leaves nothing out, so every stored session is returned.
        List<SessionEntity> left = dao.getSessionsWithIdsNotIn(Collections.emptyList());
        assertEquals(1, left.size());
        assertEquals(second.getId(), left.get(0).getId());
        // The running session has no duration until it ends.
        assertNull(left.get(0).getDuration());
        assertEquals("cuae://rate_groups", dao.getSessionScreenViews(second.getId()).get(0).getUri());

        // ending it stores its duration; with no session running every one is reported
        assertTrue(analytics.endSession());
        assertNull(analytics.getCurrentSession());
        // The second session is the only one left, so it is first in the list.
        assertEquals(second.getDuration(), dao.getSessionsWithIdsNotIn(Collections.emptyList()).get(0).getDuration());
    }

    private static ScreenViewEntity screenView(String uri, String source) {
        ScreenViewEntity screenView = new ScreenViewEntity();
        screenView.setUri(uri);
        screenView.setSource(source);
        return screenView;
    }

    /**
     * Polls every 20 ms for up to 5 seconds, then checks once more, so a condition met at the last
     * moment still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
