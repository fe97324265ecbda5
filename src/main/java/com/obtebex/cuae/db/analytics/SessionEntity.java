package com.obtebex.cuae.db.analytics;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * One use of the app, from start until it has been in the background for a while.
 */
@Entity(tableName = "sessions")
public class SessionEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    id;

    // Milliseconds since the epoch, as text
    @ColumnInfo(name = "start_time")
    private String  startTime;

    // Milliseconds, as text
    @ColumnInfo(name = "duration")
    private String  duration;

    // Stored in their own table
    @Ignore
    private List<ScreenViewEntity> screenViews = new ArrayList<>();

    public SessionEntity() {
        // Empty constructor
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<ScreenViewEntity> getScreenViews() {
        return screenViews;
    }

    public void setScreenViews(List<ScreenViewEntity> screenViews) {
        this.screenViews = screenViews;
    }
}
