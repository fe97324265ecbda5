/*
 * Holds one language variant as a Room row. The unique index on the LanguageTable.ID column allows
 * at most one row per language id, while localId remains Room's own generated key. Room builds
 * rows through the no-arg constructor because the three-argument one is marked @Ignore, which
 * leaves that one for code that creates entries directly.
 */
package com.obtebex.cuae.db.creditunion.languages;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A language variant of the manifest (an "app variant" of GET /app/version).
 */
@Entity(tableName = LanguageTable.TABLE_NAME, indices = {@Index(value = LanguageTable.ID, unique = true)})
public class LanguageEntity {

    // Null until Room inserts the row and generates the key.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    @ColumnInfo(name = LanguageTable.ID)
    private int id;

    @ColumnInfo(name = LanguageTable.CODE)
    private String code;

    @ColumnInfo(name = LanguageTable.NAME)
    private String name;

    public LanguageEntity() {
        // Required by Room.
    }

    // Arguments go in the order id, name, code, while the fields list code before name; both are
    // Strings, so swapping them still compiles.
    @Ignore
    public LanguageEntity(int id, String name, String code) {
        setId(id);
        setName(name);
        setCode(code);
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
