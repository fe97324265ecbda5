package com.obtebex.cuae.db.creditunion.socialmedia;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.adapter.SocialAdapter;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = SocialMediaTable.TABLE_NAME)
public class SocialMediaEntity implements SocialAdapter.SocialItem, Parcelable {

    /**
     * Null until the row is inserted. The insert then binds NULL, SQLite assigns the value, and
     * getAllSocialMedia reads it back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Integer internalId;

    @ColumnInfo(name = SocialMediaTable.ID)
    private Integer id;

    @ColumnInfo(name = SocialMediaTable.NAME)
    private String name;

    @ColumnInfo(name = SocialMediaTable.ICON_URL)
    private String iconUrl;

    @ColumnInfo(name = SocialMediaTable.URL)
    private String url;

    public SocialMediaEntity() {
        // Required by Room.
    }

    /**
     * Leaves internalId null so that an insert gets a fresh key.
     */
    public SocialMediaEntity(int id, String name, String url, String iconUrl) {
        setId(id);
        setName(name);
        setUrl(url);
        setIconUrl(iconUrl);
    }

    /**
     * id, name and url are required: a missing key or a value that can't be converted throws
     * JSONException. icon_url may be absent or JSON null, which leaves iconUrl null.
     */
    public SocialMediaEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(SocialMediaTable.ID));
        setName(jsonObject.getString(SocialMediaTable.NAME));
        setUrl(jsonObject.getString(SocialMediaTable.URL));
        if (!jsonObject.isNull(SocialMediaTable.ICON_URL)) {
            setIconUrl(jsonObject.getString(SocialMediaTable.ICON_URL));
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, url, name, iconUrl), and
     * any reordering must change both methods together. internalId is not restored, so it stays
     * null.
     */
    private SocialMediaEntity(Parcel in) {
        setId(in.readInt());
        setUrl(in.readString());
        setName(in.readString());
        setIconUrl(in.readString());
    }

    public static final Creator<SocialMediaEntity> CREATOR = new Creator<SocialMediaEntity>() {
        @Override
        public SocialMediaEntity createFromParcel(Parcel in) {
            return new SocialMediaEntity(in);
        }

        @Override
        public SocialMediaEntity[] newArray(int size) { return new SocialMediaEntity[size]; }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id must be non-null here because writeInt takes the unboxed int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getUrl());
        dest.writeString(getName());
        dest.writeString(getIconUrl());
    }

    public Integer getInternalId() {
        return internalId;
    }

    public void setInternalId(Integer internalId) {
        this.internalId = internalId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Compares all five fields, including internalId. An entity read from the table therefore
     * differs from one with the same content built from JSON or a parcel, whose internalId is
     * null. hashCode folds in the same five fields so that equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SocialMediaEntity that = (SocialMediaEntity) o;

        if (internalId != null ? !internalId.equals(that.internalId) : that.internalId != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        int result = internalId != null ? internalId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
