/*
 * Declares the database access for stored sessions and screen views: inserts that return the new
 * row id, a session update, a per-session screen view query, and NOT IN queries that select or
 * delete every row whose id is outside a given list.
 */
package com.obtebex.cuae.db.analytics;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public abstract class AnalyticsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insertSession(SessionEntity session);

    @Update
    public abstract int updateSession(SessionEntity session);

    /**
     * A null in the list makes NOT IN yield null for every row, so in that case nothing is
     * returned.
     */
    @Query("SELECT * FROM sessions WHERE _id NOT IN (:ids)")
    public abstract List<SessionEntity> getSessionsWithIdsNotIn(List<Long> ids);

    @Query("DELETE FROM sessions WHERE _id NOT IN (:ids)")
    public abstract void deleteSessionsWithIdsNotIn(List<Long> ids);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insertScreenView(ScreenViewEntity screenView);

    @Query("SELECT * FROM screen_views WHERE session_id = :sessionId")
    public abstract List<ScreenViewEntity> getSessionScreenViews(Long sessionId);

    @Query("DELETE FROM screen_views WHERE session_id NOT IN (:sessionIds)")
    public abstract void deleteScreenViewsWithSessionIdsNotIn(List<Long> sessionIds);
}
