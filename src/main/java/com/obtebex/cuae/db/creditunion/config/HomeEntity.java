/*
 * Holds one home-screen record as a Room row in table_home, built either empty for Room or from a
 * JSON object through the second constructor. The JSON path requires an integer "id" and copies
 * the "mobile" and "tablet" HTML strings only when they are present and not null, so either one
 * may stay null. getHtmlContent then picks one of the two by device kind.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "table_home")
public class HomeEntity {

    /**
     * Null until Room inserts the row and assigns a generated value, so objects built from JSON
     * have no local key yet.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = "id")
    private Integer id;

    @ColumnInfo(name = "mobile")
    private String  mobileContent;

    @ColumnInfo(name = "tablet")
    private String  tabletContent;

    public HomeEntity() {
        // Empty constructor
    }

    public HomeEntity(@NonNull JSONObject item) throws JSONException {
        // getInt throws JSONException when "id" is missing or cannot be read as a number, and then
        // no record is built.
        setId(item.getInt("id"));

        if (!item.isNull("mobile")) {
            setMobileContent(item.getString("mobile"));
        }

        if (!item.isNull("tablet")) {
            setTabletContent(item.getString("tablet"));
        }
    }

    /**
     * The home screen HTML for the kind of device showing it.
     */
    public String getHtmlContent(boolean isTablet) {
        // There is no fallback between the two: a tablet whose tablet content is null gets null,
        // even when mobile content exists.
        return isTablet ? getTabletContent() : getMobileContent();
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobileContent() {
        return mobileContent;
    }

    public void setMobileContent(String mobileContent) {
        this.mobileContent = mobileContent;
    }

    public String getTabletContent() {
        return tabletContent;
    }

    public void setTabletContent(String tabletContent) {
        this.tabletContent = tabletContent;
    }

}
