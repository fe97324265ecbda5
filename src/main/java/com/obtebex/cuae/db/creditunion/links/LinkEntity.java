/*
 * Holds one link as a Room row named by LinkTable constants: a name, a URL, where it is displayed
 * and a browser flag. Its only key is the generated BaseColumns._ID column, exposed as id; the
 * JSON constructor never reads an id, so it stays null until Room inserts the row. Name and URL
 * are required, and getString throws JSONException when either is missing.
 */
package com.obtebex.cuae.db.creditunion.links;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.model.enums.DisplayOn;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = LinkTable.TABLE_NAME)
public class LinkEntity {

    /**
     * A null id on insert lets Room generate the key; an id that is already set is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Integer id;

    @ColumnInfo(name = LinkTable.NAME)
    private String name;

    @ColumnInfo(name = LinkTable.URL)
    private String url;

    @ColumnInfo(name = LinkTable.DISPLAY_ON)
    private DisplayOn displayOn;

    @ColumnInfo(name = LinkTable.EXTERNAL_BROWSER)
    private Boolean externalBrowser;

    public LinkEntity() {
        // Required by Room.
    }

    public LinkEntity(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString(LinkTable.NAME));
        setUrl(jsonObject.getString(LinkTable.URL));
        // False when the key is missing or not a boolean.
        setExternalBrowser(jsonObject.optBoolean(LinkTable.EXTERNAL_BROWSER));

        // BOTH is set first so that a missing or null display_on key still leaves a value;
        // otherwise fromId decides.
        setDisplayOn(DisplayOn.BOTH);
        if (!jsonObject.isNull(LinkTable.DISPLAY_ON)) {
            // getString also turns a numeric display_on into text, so fromId always receives a
            // String.
            setDisplayOn(DisplayOn.fromId(jsonObject.getString(LinkTable.DISPLAY_ON)));
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DisplayOn getDisplayOn() {
        return displayOn;
    }

    public void setDisplayOn(DisplayOn displayOn) {
        this.displayOn = displayOn;
    }

    public Boolean getExternalBrowser() {
        return externalBrowser;
    }

    public void setExternalBrowser(Boolean externalBrowser) {
        this.externalBrowser = externalBrowser;
    }
}
