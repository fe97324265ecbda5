/*
 * Maps one row of the screen_views table, holding a generated key, the id of the session it
 * belongs to, the screen's uri and its source, all read and written through plain getters and
 * setters.
 */
package com.obtebex.cuae.db.analytics;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A plugin screen opened during a session.
 */
@Entity(tableName = "screen_views")
public class ScreenViewEntity {

    /**
     * Null until the row is stored; with autoGenerate, inserting it as null lets the database
     * assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    id;

    /**
     * Holds the owning session's _id; nothing in the table checks that such a session exists.
     */
    @ColumnInfo(name = "session_id")
    private Long    sessionId;

    @ColumnInfo(name = "uri")
    private String  uri;

    // Where the screen was opened from
    @ColumnInfo(name = "source")
    private String  source;

    /**
     * Room builds rows through this no-argument constructor and the setters.
     */
    public ScreenViewEntity() {
        // Empty constructor
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
