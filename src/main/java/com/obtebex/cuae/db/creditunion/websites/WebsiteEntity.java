/*
 * Holds one website record in three forms: a Room row of the websites table, a Parcelable for
 * passing between Android components, and a value parsed from a remote JSON object. Column names
 * come from the WebsitesTable constants through the static import, and the parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.obtebex.cuae.db.creditunion.websites;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import static com.obtebex.cuae.db.creditunion.websites.WebsitesTable.*;

@Entity(tableName = WebsitesTable.TABLE_NAME)
public class WebsiteEntity implements Parcelable {

    /**
     * Row key assigned by SQLite; it stays null on entities built from JSON until they are
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = _ID)
    private Long localId;

    /**
     * Remote identifier, kept apart from localId and indexed because getWebsite looks rows up by
     * this column.
     */
    @ColumnInfo(name = ID, index = true)
    private Integer id;

    @ColumnInfo(name = NAME)
    private String name;

    @ColumnInfo(name = URL)
    private String url;

    @ColumnInfo(name = ICON_URL)
    private String iconUrl;

    @ColumnInfo(name = SHOW_NAVIGATION)
    private boolean showNavigation;

    @ColumnInfo(name = DISPLAY_ON)
    private String displayOn;

    @ColumnInfo(name = ATTEMPT_SCALE)
    private boolean attemptScale;

    /**
     * Stays false unless a setter or the JSON constructor sets it.
     */
    @ColumnInfo(name = EXTERNAL_BROWSER)
    private boolean externalBrowser = false;


    @Ignore
    protected WebsiteEntity(Parcel in) {
        // readValue pairs with writeValue so a null Long or Integer survives the round trip.
        localId = (Long) in.readValue(Long.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        url = in.readString();
        iconUrl = in.readString();
        // Each boolean travels as one byte, where any nonzero value reads back as true.
        showNavigation = in.readByte() != 0;
        displayOn = in.readString();
        attemptScale = in.readByte() != 0;
        externalBrowser = in.readByte() != 0;

    }

    /**
     * getInt, getString and getBoolean throw JSONException when a key is missing; the two trailing
     * flags use optBoolean, so an object without "external_browser" yields externalBrowser false
     * instead of failing.
     */
    @Ignore
    public WebsiteEntity(JSONObject websiteRemoteJSON) throws JSONException {
        setId(websiteRemoteJSON.getInt("id"));
        setName(websiteRemoteJSON.getString("name"));
        setUrl(websiteRemoteJSON.getString("url"));
        setIconUrl(websiteRemoteJSON.getString("icon_url"));
        setShowNavigation(websiteRemoteJSON.getBoolean("show_browser_toolbar"));
        setDisplayOn(websiteRemoteJSON.getString("display_on"));
        setAttemptScale(websiteRemoteJSON.optBoolean("attempt_to_scale"));
        setExternalBrowser(websiteRemoteJSON.optBoolean("external_browser"));
    }

    /**
     * Used by the DAO lookup, which builds an empty entity and fills it through the setters.
     */
    public WebsiteEntity() {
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isShowNavigation() {
        return showNavigation;
    }

    public void setShowNavigation(boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public String getDisplayOn() {
        return displayOn;
    }

    public void setDisplayOn(String displayOn) {
        this.displayOn = displayOn;
    }

    public boolean isAttemptScale() {
        return attemptScale;
    }

    public void setAttemptScale(boolean attemptScale) {
        this.attemptScale = attemptScale;
    }

    public boolean isExternalBrowser() {
        return externalBrowser;
    }

    public void setExternalBrowser(boolean externalBrowser) {
        this.externalBrowser = externalBrowser;
    }

    /**
     * Order here is the contract with the Parcel constructor; adding a field means changing both
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (showNavigation ? 1 : 0));
        dest.writeString(displayOn);
        dest.writeByte((byte) (attemptScale ? 1 : 0));
        dest.writeByte((byte) (externalBrowser ? 1 : 0));
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<WebsiteEntity> CREATOR = new Parcelable.Creator<WebsiteEntity>() {
        @Override
        public WebsiteEntity createFromParcel(Parcel in) {
            return new WebsiteEntity(in);
        }

        @Override
        public WebsiteEntity[] newArray(int size) {
            return new WebsiteEntity[size];
        }
    };
}
