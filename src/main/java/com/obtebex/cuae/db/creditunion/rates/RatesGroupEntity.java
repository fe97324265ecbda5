/*
 * Holds one named group of interest-rate columns and rows, plus a disclaimer prompt and disclaimer
 * text. An instance is built in one of two ways: the public JSON constructor parses a server
 * object, or the CREATOR restores one from a Parcel. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. The JSON path never sets localId.
 */
package com.obtebex.cuae.db.creditunion.rates;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtebex.cuae.util.SerializationUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatesGroupEntity implements Parcelable {

    /**
     * Stays null after JSON construction until setLocalId is called; writeValue carries a null
     * through the parcel unchanged.
     */
    private Integer localId;

    private String name;

    private String disclaimerPrompt;

    private String disclaimerText;

    /**
     * The setters store the list they are given without copying it, so later changes to that list
     * show up here.
     */
    private List<RatesColumnEntity> columns;
    private List<RatesRowEntity> rows;

    public RatesGroupEntity() {
    }

    /**
     * Each getString or getJSONArray call throws JSONException when its key is absent, so one
     * missing field fails the whole construction. Rows are read from "rate_rows", not "rows".
     */
    public RatesGroupEntity(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString("name"));
        setDisclaimerPrompt(jsonObject.getString("disclaimer_prompt"));
        setDisclaimerText(jsonObject.getString("disclaimer_text"));
        setColumns(SerializationUtil.deserializeListFromJsonArray(jsonObject.getJSONArray("columns"), RatesColumnEntity::new));
        setRows(SerializationUtil.deserializeListFromJsonArray(jsonObject.getJSONArray("rate_rows"), RatesRowEntity::new));
    }

    // Parcelable //////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads these back in this exact order, so a new field
        // needs a write and a read at the same position in both.
        dest.writeValue(getLocalId());
        dest.writeValue(getName());
        dest.writeValue(getDisclaimerPrompt());
        dest.writeValue(getDisclaimerText());
        dest.writeTypedList(getColumns());
        dest.writeTypedList(getRows());
    }

    private RatesGroupEntity(Parcel parcel) {
        setLocalId((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setName((String) parcel.readValue(String.class.getClassLoader()));
        setDisclaimerPrompt((String) parcel.readValue(String.class.getClassLoader()));
        setDisclaimerText((String) parcel.readValue(String.class.getClassLoader()));

        // readTypedList fills the list passed to it, so a fresh ArrayList is supplied and then
        // stored through the setter.
        List<RatesColumnEntity> parcelColumns = new ArrayList<>();
        parcel.readTypedList(parcelColumns, RatesColumnEntity.CREATOR);
        setColumns(parcelColumns);

        List<RatesRowEntity> parcelRows = new ArrayList<>();
        parcel.readTypedList(parcelRows, RatesRowEntity.CREATOR);
        setRows(parcelRows);
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild parcelled
     * instances, so it must keep that name and form.
     */
    public static final Creator<RatesGroupEntity> CREATOR = new Creator<RatesGroupEntity>() {
        @Override
        public RatesGroupEntity createFromParcel(Parcel parcel) {
            return new RatesGroupEntity(parcel);
        }

        @Override
        public RatesGroupEntity[] newArray(int size) {
            return new RatesGroupEntity[size];
        }
    };

    // Getters and Setters /////////////////////////////////////////////////////////////////////////

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisclaimerPrompt() {
        return disclaimerPrompt;
    }

    public void setDisclaimerPrompt(String disclaimerPrompt) {
        this.disclaimerPrompt = disclaimerPrompt;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    public List<RatesColumnEntity> getColumns() {
        return columns;
    }

    public void setColumns(List<RatesColumnEntity> columns) {
        this.columns = columns;
    }

    public List<RatesRowEntity> getRows() {
        return rows;
    }

    public void setRows(List<RatesRowEntity> rows) {
        this.rows = rows;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }
}
