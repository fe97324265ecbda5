/*
 * Models one news item as a Room row, built either from a JSON object or from a Parcel and passed
 * between Android components as a Parcelable. The JSON constructor fills every field but the row
 * key, which stays null until Room assigns it on insert. The Parcel constructor and writeToParcel
 * must walk the fields in the same order, since the values carry no names.
 */
package com.obtebex.cuae.db.creditunion.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = NewsTable.TABLE_NAME)
public class NewsEntity implements Parcelable {

    /**
     * Row key owned by the database; null means the item has not been stored yet, and binding null
     * lets SQLite pick the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    @Nullable
    private Integer internalId;

    /**
     * Id read from JSON; getNews filters on it, and it is separate from the row key.
     */
    @ColumnInfo(name = NewsTable.ID)
    private Integer id;

    @ColumnInfo(name = NewsTable.TITLE)
    private String title;

    @ColumnInfo(name = NewsTable.SUMMARY)
    private String summary;

    @ColumnInfo(name = NewsTable.DATE_SHOWN)
    private boolean dateShown;

    @ColumnInfo(name = NewsTable.APPEAR_AT)
    private String appearAt;

    @ColumnInfo(name = NewsTable.DISAPPEAR_AT)
    private String disappearAt;

    @ColumnInfo(name = NewsTable.ICON_URL)
    private String iconURL;

    @ColumnInfo(name = NewsTable.REPLY_TO)
    private String replyTo;

    @ColumnInfo(name = NewsTable.BODY)
    private String body;

    /**
     * Leaves every field at its default, with internalId null, for Room to fill through the
     * setters when reading rows.
     */
    public NewsEntity() {
        this.internalId = null;
    }

    /**
     * Every key except icon_url and body is required, and a missing one makes its getter throw
     * JSONException. Those two stay null when absent or JSON null, since isNull is true in both
     * cases.
     */
    public NewsEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(NewsTable.ID));
        setTitle(jsonObject.getString(NewsTable.TITLE));
        setSummary(jsonObject.getString(NewsTable.SUMMARY));
        setDateShown(jsonObject.getBoolean(NewsTable.DATE_SHOWN));
        setAppearAt(jsonObject.getString(NewsTable.APPEAR_AT));
        setDisappearAt(jsonObject.getString(NewsTable.DISAPPEAR_AT));
        setReplyTo(jsonObject.getString(NewsTable.REPLY_TO));

        if (!jsonObject.isNull(NewsTable.ICON_URL)) {
            setIconURL(jsonObject.getString(NewsTable.ICON_URL));
        }

        if (!jsonObject.isNull(NewsTable.BODY)) {
            setBody(jsonObject.getString(NewsTable.BODY));
        }
    }

    /**
     * Reads in the exact order writeToParcel writes, with body before replyTo on both sides;
     * swapping one side alone would put each value in the other's field.
     */
    private NewsEntity(Parcel in) {
        setInternalId((Integer) in.readValue(Integer.class.getClassLoader()));
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setTitle((String) in.readValue(String.class.getClassLoader()));
        setSummary((String) in.readValue(String.class.getClassLoader()));
        // The flag is written as a Boolean, so the cast unboxes a value that is never null.
        setDateShown((boolean) in.readValue(Boolean.class.getClassLoader()));
        setAppearAt((String) in.readValue(String.class.getClassLoader()));
        setDisappearAt((String) in.readValue(String.class.getClassLoader()));
        setIconURL((String) in.readValue(String.class.getClassLoader()));
        setBody((String) in.readValue(String.class.getClassLoader()));
        setReplyTo((String) in.readValue(String.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue records each value's type along with it, so null ids and strings come back as
        // null.
        out.writeValue(getInternalId());
        out.writeValue(getId());
        out.writeValue(getTitle());
        out.writeValue(getSummary());
        out.writeValue(isDateShown());
        out.writeValue(getAppearAt());
        out.writeValue(getDisappearAt());
        out.writeValue(getIconURL());
        out.writeValue(getBody());
        out.writeValue(getReplyTo());
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field by name to rebuild single entities and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<NewsEntity> CREATOR = new Parcelable.Creator<NewsEntity>() {
        @Override
        public NewsEntity createFromParcel(Parcel parcel) {
            return new NewsEntity(parcel);
        }

        @Override
        public NewsEntity[] newArray(int i) {
            return new NewsEntity[i];
        }
    };

    public static Parcelable.Creator<NewsEntity> getCREATOR() {
        return CREATOR;
    }

    @Nullable
    public Integer getInternalId() {
        return internalId;
    }

    public void setInternalId(@Nullable Integer internalId) {
        this.internalId = internalId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isDateShown() {
        return dateShown;
    }

    public void setDateShown(boolean dateShown) {
        this.dateShown = dateShown;
    }

    public String getAppearAt() {
        return appearAt;
    }

    public void setAppearAt(String appearAt) {
        this.appearAt = appearAt;
    }

    public String getDisappearAt() {
        return disappearAt;
    }

    public void setDisappearAt(String disappearAt) {
        this.disappearAt = disappearAt;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
