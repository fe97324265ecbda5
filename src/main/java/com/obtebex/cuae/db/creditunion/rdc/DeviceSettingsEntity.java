/*
 * Holds one set of device settings that is built from a JSON object, changed through plain getters
 * and setters, and written to or rebuilt from an Android Parcel. The JSON constructor fills every
 * field except id from required keys. The Parcel constructor and writeToParcel move the same
 * fourteen values in one fixed order, so those two methods must always change together. id is set
 * only through setId and is part of neither the JSON nor the parcel.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingsEntity implements Parcelable {

    /**
     * Nullable Integer that stays null in objects built from JSON or from a Parcel until setId is
     * called on them.
     */
    private Integer id;

    private long dataAutoRemoveTime;
    private boolean allowSavePassword;
    private boolean enablePasswordChange;
    /**
     * The JSON constructor always stores an array here, which is empty when the Accounts JSON
     * array is empty; null appears only if it is passed to setAccounts or comes back from a
     * parcel.
     */
    private String[] accounts;
    private long defaultAccount;
    private boolean isFeeRequired;
    private boolean isLocationTrackingRequired;
    private boolean termsAndConditionsRequired;
    private String eulaUrl;
    private String enrollmentUrl;
    private String termsAndConditionsMessage;
    private long statusCode;
    private String message;
    private String termsAndConditionsUrl;

    /**
     * Leaves every field at its Java default (false, 0 or null) for callers that fill the object
     * through setters.
     */
    public DeviceSettingsEntity() {

    }

    /**
     * Every lookup uses a throwing getter, so a missing key or a value that cannot be converted
     * ends construction with JSONException; no field has a fallback value.
     */
    public DeviceSettingsEntity(JSONObject obj) throws JSONException {
        setDataAutoRemoveTime(obj.getLong("DataAutoRemoveTime"));
        setAllowSavePassword(obj.getBoolean("AllowSavePassword"));
        setEnablePasswordChange(obj.getBoolean("EnablePasswordChange"));

        // Copies the JSON array element by element into a String array of the same length. For
        // example, Accounts ["A1","B2"] gives a two-element array in the same order.
        String[] accountsArray = new String[obj.getJSONArray("Accounts").length()];

        for (int i = 0; i < accountsArray.length; i++) {
            accountsArray[i] = obj.getJSONArray("Accounts").getString(i);
        }

        setAccounts(accountsArray);

        setDefaultAccount(obj.getLong("DefaultAccount"));
        setFeeRequired(obj.getBoolean("IsFeeRequired"));
        setLocationTrackingRequired(obj.getBoolean("IsLocationTrackingRequired"));
        setTermsAndConditionsRequired(obj.getBoolean("TermsAndConditionsRequired"));
        setTermsAndConditionsUrl(obj.getString("TermsAndConditionsUrl"));
        setEulaUrl(obj.getString("EulaUrl"));
        setEnrollmentUrl(obj.getString("EnrollmentUrl"));
        setTermsAndConditionsMessage(obj.getString("TermsAndConditionsMessage"));
        setStatusCode(obj.getLong("StatusCode"));
        setMessage(obj.getString("Message"));
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering or adding a field on one side shifts every later read. Any non-zero
     * byte is read back as true.
     */
    protected DeviceSettingsEntity(Parcel in) {
        dataAutoRemoveTime = in.readLong();
        allowSavePassword = in.readByte() != 0;
        enablePasswordChange = in.readByte() != 0;
        accounts = in.createStringArray();
        defaultAccount = in.readLong();
        isFeeRequired = in.readByte() != 0;
        isLocationTrackingRequired = in.readByte() != 0;
        termsAndConditionsRequired = in.readByte() != 0;
        termsAndConditionsUrl = in.readString();
        eulaUrl = in.readString();
        enrollmentUrl = in.readString();
        termsAndConditionsMessage = in.readString();
        statusCode = in.readLong();
        message = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; newArray only allocates
     * an array filled with nulls.
     */
    public static final Creator<DeviceSettingsEntity> CREATOR = new Creator<DeviceSettingsEntity>() {
        @Override
        public DeviceSettingsEntity createFromParcel(Parcel in) {
            return new DeviceSettingsEntity(in);
        }

        @Override
        public DeviceSettingsEntity[] newArray(int size) {
            return new DeviceSettingsEntity[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen values through the getters in the order the Parcel constructor reads
     * them. termsAndConditionsUrl comes right after the booleans, not in field declaration order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getDataAutoRemoveTime());
        // Each boolean is written as byte 1 for true and 0 for false.
        parcel.writeByte((byte) (isAllowSavePassword() ? 1 : 0));
        parcel.writeByte((byte) (isEnablePasswordChange() ? 1 : 0));
        parcel.writeStringArray(getAccounts());
        parcel.writeLong(getDefaultAccount());
        parcel.writeByte((byte) (isFeeRequired() ? 1 : 0));
        parcel.writeByte((byte) (isLocationTrackingRequired() ? 1 : 0));
        parcel.writeByte((byte) (isTermsAndConditionsRequired() ? 1 : 0));
        parcel.writeString(getTermsAndConditionsUrl());
        parcel.writeString(getEulaUrl());
        parcel.writeString(getEnrollmentUrl());
        parcel.writeString(getTermsAndConditionsMessage());
        parcel.writeLong(getStatusCode());
        parcel.writeString(getMessage());
    }



    public long getDataAutoRemoveTime() {
        return dataAutoRemoveTime;
    }

    public void setDataAutoRemoveTime(long dataAutoRemoveTime) {
        this.dataAutoRemoveTime = dataAutoRemoveTime;
    }

    public boolean isAllowSavePassword() {
        return allowSavePassword;
    }

    public void setAllowSavePassword(boolean allowSavePassword) {
        this.allowSavePassword = allowSavePassword;
    }

    public boolean isEnablePasswordChange() {
        return enablePasswordChange;
    }

    public void setEnablePasswordChange(boolean enablePasswordChange) {
        this.enablePasswordChange = enablePasswordChange;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object.
     */
    public String[] getAccounts() {
        return accounts;
    }

    public void setAccounts(String[] accounts) {
        this.accounts = accounts;
    }

    public long getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(long defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public boolean isFeeRequired() {
        return isFeeRequired;
    }

    public void setFeeRequired(boolean feeRequired) {
        isFeeRequired = feeRequired;
    }

    public boolean isLocationTrackingRequired() {
        return isLocationTrackingRequired;
    }

    public void setLocationTrackingRequired(boolean locationTrackingRequired) {
        isLocationTrackingRequired = locationTrackingRequired;
    }

    public boolean isTermsAndConditionsRequired() {
        return termsAndConditionsRequired;
    }

    public void setTermsAndConditionsRequired(boolean termsAndConditionsRequired) {
        this.termsAndConditionsRequired = termsAndConditionsRequired;
    }

    public String getEulaUrl() {
        return eulaUrl;
    }

    public void setEulaUrl(String eulaUrl) {
        this.eulaUrl = eulaUrl;
    }

    public String getEnrollmentUrl() {
        return enrollmentUrl;
    }

    public void setEnrollmentUrl(String enrollmentUrl) {
        this.enrollmentUrl = enrollmentUrl;
    }

    public String getTermsAndConditionsMessage() {
        return termsAndConditionsMessage;
    }

    public void setTermsAndConditionsMessage(String termsAndConditionsMessage) {
        this.termsAndConditionsMessage = termsAndConditionsMessage;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
}
