/*
 * Holds one bank account record. It can be filled from a JSON object, written to and rebuilt from
 * an Android Parcel, and turned back into JSON. The JSON constructor reads six keys. The Parcel
 * constructor reads the same six fields in the exact order writeToParcel writes them, and CREATOR
 * calls that constructor. toJSONObject sends back only the name, number and type id.
 */
package com.obtebex.cuae.model.cachet;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Account implements Parcelable {

    //region Constructor

    public Account() {}

    /**
     * Each getter throws JSONException when its key is missing or its value cannot be coerced, so
     * a partly filled Account is never returned to the caller. getInt accepts numeric strings such
     * as "7", and getBoolean accepts "true" or "false" text as well as JSON booleans.
     */
    public Account(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(KEY_ID));
        setIsDefault(jsonObject.getBoolean(KEY_IS_DEFAULT));
        setAccountName(jsonObject.getString(KEY_ACCOUNT_NAME));
        setAccountNumber(jsonObject.getString(KEY_ACCOUNT_NUMBER));
        setRoutingNumber(jsonObject.getString(KEY_ROUTING_NUBMER));
        setTypeId(jsonObject.getString(KEY_ACCOUNT_TYPE_ID));
    }

    //endregion

    //region Fields

    public static final int CONTENT_CACHET_ACCOUNT = Account.class.hashCode();

    public static final String TAG = "Account";

    /**
     * JSON field names are matched case-sensitively, so a payload sending "id" instead of "Id"
     * fails the JSON constructor.
     */
    private static final String KEY_ID = "Id";
    private static final String KEY_IS_DEFAULT = "IsDefault";
    private static final String KEY_ACCOUNT_NAME = "AccountName";
    private static final String KEY_ACCOUNT_NUMBER = "AccountNumber";
    private static final String KEY_ROUTING_NUBMER = "RoutingNumber";
    private static final String KEY_ACCOUNT_TYPE_ID = "AccountTypeId";

    /**
     * The fields are boxed types so that a null can go through Parcel.writeValue and come back as
     * null, which a primitive could not hold.
     */
    private Integer id;
    private Boolean isDefault;
    private String accountName;
    private String accountNumber;
    private String routingNumber;
    private String typeId;

    //endregion

    //region Parcelable

    public static final Creator<Account> CREATOR = new Creator<Account>() {

        @Override
        public Account createFromParcel(Parcel parcel) {
            return new Account(parcel);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }

    };

    /**
     * The reads must stay in the same order as the writes in writeToParcel. Parcel values carry no
     * names, so adding, removing or reordering a field on one side shifts every later value. That
     * gives wrong fields or a ClassCastException on the casts.
     */
    public Account(Parcel parcel) {
        setId((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setIsDefault((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        setAccountName((String) parcel.readValue(String.class.getClassLoader()));
        setAccountNumber((String) parcel.readValue(String.class.getClassLoader()));
        setRoutingNumber((String) parcel.readValue(String.class.getClassLoader()));
        setTypeId((String) parcel.readValue(String.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // writeValue writes a type tag before each value, which lets the readValue calls above
        // restore nulls and the boxed types.
        destination.writeValue(getId());
        destination.writeValue(getIsDefault());
        destination.writeValue(getAccountName());
        destination.writeValue(getAccountNumber());
        destination.writeValue(getRoutingNumber());
        destination.writeValue(getTypeId());
    }

    //endregion

    //region Json

    public JSONObject toJSONObject() throws JSONException {
        // Id, IsDefault and RoutingNumber are not written. With org.json, putting a null value
        // removes the key, so a null name, number or type id is simply absent from the result.
        JSONObject json = new JSONObject();

        json.put(KEY_ACCOUNT_NAME, getAccountName());
        json.put(KEY_ACCOUNT_NUMBER, getAccountNumber());
        json.put(KEY_ACCOUNT_TYPE_ID, getTypeId());

        return json;
    }

    //endregion

    //region Setters/Getters

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    //endregion

}
