package com.obtebex.cuae.db.creditunion.calculators;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only name and priority cross a Parcel. An unparcelled copy has a null id and inserts as a new
 * row.
 */
@Entity(tableName = CalculatorTable.TABLE_NAME)
public class CalculatorEntity implements Parcelable {

    /**
     * Indicates the <code>id</code> of the Simple Loan calculator.
     */
    public static final String ID_SIMPLE_LOAN = "simple_loan";
    /**
     * Indicates the <code>id</code> of the Mortgage Payment calculator.
     */
    public static final String ID_MORTGAGE_PAYMENT = "mortgage_payment";
    /**
     * Indicates the <code>id</code> of the Auto Loan calculator.
     */
    public static final String ID_AUTO_LOAN = "auto_loan";
    /**
     * Indicates the <code>id</code> of the Loan Amortization calculator.
     */
    public static final String ID_LOAN_AMORTIZATION = "loan_amortization";
    /**
     * Indicates the <code>id</code> of the Simple Calculator calculator.
     */
    public static final String ID_SIMPLE_CALCULATOR = "simple_calculator";
    /**
     * Indicates the <code>id</code> of the Simple Tip calculator.
     */
    public static final String ID_SIMPLE_TIP = "simple_tip";

    /**
     * A null id binds as NULL, so SQLite assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = CalculatorTable._ID)
    private Integer id;

    /**
     * The field called name is stored in the column called "id". The entity's own id field maps to
     * "_id".
     */
    @ColumnInfo(name = CalculatorTable.ID)
    private String name;

    @ColumnInfo(name = CalculatorTable.PRIORITY)
    private Integer priority;

    public CalculatorEntity() {
    }

    /**
     * Throws JSONException if "name" or "priority" is missing or cannot be coerced. The id stays
     * null.
     */
    public CalculatorEntity(JSONObject json) throws JSONException {
        setName(json.getString("name"));
        setPriority(json.getInt("priority"));
    }

    private CalculatorEntity(Parcel in){
        // Must read in the same order writeToParcel writes: name, then priority. readValue keeps
        // nulls.
        setName((String) in.readValue(String.class.getClassLoader()));
        setPriority((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // Zero, as no FileDescriptor objects are included
        return 0;
    }

    /**
     * Changing this order or adding a field requires the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(getName());
        dest.writeValue(getPriority());
    }

    public static final Parcelable.Creator<CalculatorEntity> CREATOR = new Parcelable.Creator<CalculatorEntity>(){

        @Override
        public CalculatorEntity createFromParcel(Parcel in) {
            return new CalculatorEntity(in);
        }

        @Override
        public CalculatorEntity[] newArray(int size) {
            return new CalculatorEntity[size];
        }
    };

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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
