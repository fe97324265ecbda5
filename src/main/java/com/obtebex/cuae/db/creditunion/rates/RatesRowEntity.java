/*
 * Holds one row of a rates table: its cell values in column order, its own id and the id of its
 * rates group. The JSON constructor reads only the "values" array, so id and ratesGroupId stay
 * null until a caller sets them. The class is Parcelable, and writeToParcel and the Parcel
 * constructor use the same order: id, ratesGroupId, values.
 */
package com.obtebex.cuae.db.creditunion.rates;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RatesRowEntity implements Parcelable {

    /**
     * Null after JSON construction; set only through setId or from a Parcel.
     */
    private Integer id;

    private Integer ratesGroupId;

    // One value per rates column; stored as RatesValueEntity rows.
    private List<String> values;

    public RatesRowEntity() {
    }

    /**
     * Throws JSONException when "values" is missing. getString also turns non-string entries into
     * text; for example, ["Savings", 1.25] gives ["Savings", "1.25"].
     */
    public RatesRowEntity(JSONObject json) throws JSONException {
        JSONArray jsonValues = json.getJSONArray("values");
        List<String> values = new ArrayList<>(jsonValues.length());
        for (int i = 0; i < jsonValues.length(); i++) {
            values.add(jsonValues.getString(i));
        }
        setValues(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getRatesGroupId());
        // Written last, so it must also be read last in the Parcel constructor.
        dest.writeStringList(getValues());
    }

    private RatesRowEntity(Parcel in) {
        // readValue restores null Integers, which a plain readInt could not.
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setRatesGroupId((Integer) in.readValue(Integer.class.getClassLoader()));
        setValues(in.createStringArrayList());
    }

    public static final Parcelable.Creator<RatesRowEntity> CREATOR = new Parcelable.Creator<RatesRowEntity>() {

        @Override
        public RatesRowEntity createFromParcel(Parcel source) {
            return new RatesRowEntity(source);
        }

        @Override
        public RatesRowEntity[] newArray(int size) {
            return new RatesRowEntity[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRatesGroupId() {
        return ratesGroupId;
    }

    public void setRatesGroupId(Integer ratesGroupId) {
        this.ratesGroupId = ratesGroupId;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
