/*
 * Holds one column of a rates table. Title and width can be read from JSON or a Parcel, and the
 * database supplies the id and the owning group's id. Only title and width pass through the JSON
 * constructor and the Parcel round trip, so id and ratesGroupId stay null on both paths until DAO
 * code sets them: getRatesColumnsRaw fills them from the cursor, and updateRatesGroupList sets
 * ratesGroupId before insert.
 */
package com.obtebex.cuae.db.creditunion.rates;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class RatesColumnEntity implements Parcelable {

    /**
     * Database row id, filled only when the column is read back from the table.
     */
    private Integer id;

    private String title;

    private Integer width;

    /**
     * Local id of the owning rates group, used as the link when columns are stored and queried.
     */
    private Integer ratesGroupId;

    public RatesColumnEntity() {
    }

    /**
     * getString and getInt throw JSONException when "title" or "width" is absent or not
     * convertible, so a partial object fails here and builds no entity.
     */
    public RatesColumnEntity(JSONObject json) throws JSONException {
        setTitle(json.getString("title"));
        setWidth(json.getInt("width"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, title then width, must match the read order in the private Parcel
        // constructor, or the values land in the wrong fields.
        dest.writeValue(getTitle());
        dest.writeValue(getWidth());
    }

    private RatesColumnEntity(Parcel in) {
        setTitle((String) in.readValue(String.class.getClassLoader()));
        // writeValue keeps a null Integer as null, so width can come back null here as well as
        // from the table.
        setWidth((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public static final Parcelable.Creator<RatesColumnEntity> CREATOR = new Parcelable.Creator<RatesColumnEntity>() {

        @Override
        public RatesColumnEntity createFromParcel(Parcel source) {
            return new RatesColumnEntity(source);
        }

        @Override
        public RatesColumnEntity[] newArray(int size) {
            return new RatesColumnEntity[size];
        }
    };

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

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getRatesGroupId() {
        return ratesGroupId;
    }

    public void setRatesGroupId(Integer ratesGroupId) {
        this.ratesGroupId = ratesGroupId;
    }
}
