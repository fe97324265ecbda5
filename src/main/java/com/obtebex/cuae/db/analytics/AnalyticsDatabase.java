/*
 * Declares the analytics database with its two entity tables at schema version 1 and builds the
 * instance with Room.
 */
package com.obtebex.cuae.db.analytics;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Sessions and screen views kept until they are posted to the analytics server.
 */
@Database(entities = {SessionEntity.class, ScreenViewEntity.class}, version = 1)
public abstract class AnalyticsDatabase extends RoomDatabase
{
    public static final String DB_NAME = "analytics.db";

    public static AnalyticsDatabase createDatabase(Context context)
    {
        // Main thread queries are allowed, so DAO calls may block the UI thread. With destructive
        // migration, a version change that has no migration drops the tables, and the stored
        // sessions and screen views are lost.
        return Room.databaseBuilder(context,
                AnalyticsDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public abstract AnalyticsDao analyticsDao();
}
