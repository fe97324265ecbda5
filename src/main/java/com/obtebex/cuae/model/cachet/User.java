/*
 * Holds a user profile read from a JSON object. It can send part of that profile back as a JSON
 * request body wrapped under a "user" key, and it passes the whole record between Android
 * components as a Parcelable. Most fields are parsed inside their own try block, so a missing or
 * unreadable value leaves just that field null. The fields read after an isNull check can still
 * make the whole parse throw. writeToParcel and the Parcel constructor must visit the fields in
 * the same order with matching methods, because a Parcel carries no field names.
 */
package com.obtebex.cuae.model.cachet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User implements Parcelable {

    public static final String TAG = "User";

    /**
     * These are the key names exactly as they appear in the JSON, matched case-sensitively by
     * JSONObject. The parser reads most of them. getJSONString writes only a few, plus Accounts,
     * AccountTypeId and the lowercase wrapper key "user".
     */
    private static final String KEY_ACCOUNTS = "Accounts";
    private static final String KEY_ACCOUNT_TYPE_ID = "AccountTypeId";
    private static final String KEY_ADDRESS_LINE_1 = "AddressLine1";
    private static final String KEY_ADDRESS_LINE_2 = "AddressLine2";
    private static final String KEY_CITY = "City";
    private static final String KEY_DATE_OF_BIRTH = "DateOfBirth";
    private static final String KEY_EMAIL = "Email";
    private static final String KEY_FIRST_NAME = "FirstName";
    private static final String KEY_HOME_PHONE_NUMBER = "HomePhoneNumber";
    private static final String KEY_IS_ACTIVE_USER = "IsActiveUser";
    private static final String KEY_KNOWN_CUSTOMER_SCORE = "KnownCustomerScore";
    private static final String KEY_LAST_NAME = "LastName";
    private static final String KEY_MOBILE_DATA_AUTOREMOVE_TIME = "MobileDataAutoremoveTime";
    private static final String KEY_ORG_NAME = "OrgName";
    private static final String KEY_PARTNER_ID = "PartnerId";
    private static final String KEY_PASSWORD = "Password";
    private static final String KEY_PHONE_IDENTIFIER = "PhoneIdentifier";
    private static final String KEY_PHONE_NUMBER = "PhoneNumber";
    private static final String KEY_PHONE_TYPE = "PhoneType";
    private static final String KEY_PROFILE_MAX_AMOUNT_PER_DEPOSIT =
            "ProfileMaxAmountPerDeposit";
    private static final String KEY_PROFILE_MAX_DEPOSIT_PER_DAY = "ProfileMaxDepositPerDay";
    private static final String KEY_PROFILE_MAX_ITEMS_PER_DAY = "ProfileMaxItemsPerDay";
    private static final String KEY_PROFILE_MAX_ITEMS_PER_DEPOSIT = "ProfileMaxItemsPerDeposit";
    private static final String KEY_PROFILE_NEEDS_MANUAL_REVIEW = "ProfileNeedsManualReview";
    private static final String KEY_PROFILE_PREMIER_USER = "ProfilePremierUser";
    private static final String KEY_PROFILE_ROLLING_30_DAY_LIMIT = "ProfileRolling30DayLimit";
    private static final String KEY_STATE = "State";
    private static final String KEY_TAX_IDENTIFER = "TaxIdentifier";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "UserId";
    private static final String KEY_USER_NAME = "UserName";
    private static final String KEY_ZIP = "Zip";

    /**
     * Android locates this static field by the name CREATOR when unparcelling. It delegates to the
     * Parcel constructor, so the field order rules there apply to every User rebuilt from a
     * Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Every field uses a reference type, so null can stand for "absent in the JSON" and survive
     * parcelling. Each field starts null until a constructor or setter fills it.
     */
    private Long          userId;
    private Boolean       isActiveUser;
    private String        firstName;
    private String        lastName;
    private String        phoneNumber;
    private String        homePhoneNumber;
    private String        phoneIdentifier;
    private String        phoneType;
    private String        addressLine1;
    private String        addressLine2;
    private String        city;
    private String        state;
    private String        zip;
    private String        userName;
    private String        email;
    private Long          mobileDataAutoremoveTime;
    private String        password;
    private String        dateOfBirth;
    private String        taxIdentifier;
    private Long          knownCustomerScore;
    private String        partnerId;
    private String        orgName;
    /**
     * The JSON constructor never fills this list, so it is only set through setAccounts or read
     * from a Parcel.
     */
    private List<Account> accounts;

    /**
     * The item-count limits are Doubles too, because the parser reads them with getDouble. A JSON
     * value of 5 is stored as 5.0.
     */
    private Double profileMaxAmountPerDeposit;
    private Double profileMaxDepositPerDay;
    private Double profileMaxItemsPerDay;
    private Double profileMaxItemsPerDeposit;
    private Boolean profileNeedsManualReview;
    private Boolean profilePremierUser;
    private Double profileRolling30DayLimit;

    /**
     * Leaves every field null. Call setAccounts before getJSONString, which walks the accounts
     * list.
     */
    public User() {

    }

    /**
     * Fields are read one by one in a fixed order. The try/catch blocks swallow their own failures
     * and set null. The isNull-guarded reads at the end skip absent or null keys but let a present
     * value of the wrong type throw out of the constructor, so no User is produced.
     */
    public User(JSONObject json) throws JSONException {
        // getLong fails on a missing key, a JSON null, or text that cannot be read as a number. In
        // each of those cases the field is set to null instead of aborting the parse.
        try {
         setUserId(json.getLong(KEY_USER_ID));
        } catch(JSONException e) { setUserId(null); }

        try {
            setIsActiveUser(json.getBoolean(KEY_IS_ACTIVE_USER));
        } catch(JSONException e) { setIsActiveUser(null); }

        // getStringOrNull turns a JSON null into Java null. The catch then covers a key that is
        // absent altogether.
        try { setFirstName(getStringOrNull(json, KEY_FIRST_NAME)); }
        catch(JSONException e) { setFirstName(null); }

        try { setLastName(getStringOrNull(json, KEY_LAST_NAME)); }
        catch(JSONException e) { setLastName(null); }

        try { setPhoneNumber(getStringOrNull(json, KEY_PHONE_NUMBER)); }
        catch(JSONException e) { setPhoneNumber(null); }

        try { setHomePhoneNumber(getStringOrNull(json, KEY_HOME_PHONE_NUMBER)); }
        catch(JSONException e) { setHomePhoneNumber(null); }

        try { setPhoneIdentifier(getStringOrNull(json, KEY_PHONE_IDENTIFIER)); }
        catch(JSONException e) { setPhoneIdentifier(null); }

        try { setPhoneType(getStringOrNull(json, KEY_PHONE_TYPE)); }
        catch(JSONException e) { setPhoneType(null); }

        try { setAddressLine1(getStringOrNull(json, KEY_ADDRESS_LINE_1)); }
        catch(JSONException e) { setAddressLine1(null); }

        try { setAddressLine2(getStringOrNull(json, KEY_ADDRESS_LINE_2)); }
        catch(JSONException e) { setAddressLine2(null); }

        try { setCity(getStringOrNull(json, KEY_CITY)); }
        catch(JSONException e) { setCity(null); }

        try { setState(getStringOrNull(json, KEY_STATE)); }
        catch(JSONException e) { setState(null); }

        try { setZip(getStringOrNull(json, KEY_ZIP)); }
        catch(JSONException e) { setZip(null); }

        try { setUserName(getStringOrNull(json, KEY_USER_NAME)); }
        catch(JSONException e) { setUserName(null); }

        try { setEmail(getStringOrNull(json, KEY_EMAIL)); }
        catch(JSONException e) { setEmail(null); }

        // This is read as a long like UserId, with the same fallback to null when the value is
        // missing or unreadable.
        try { setMobileDataAutoremoveTime(json.getLong(KEY_MOBILE_DATA_AUTOREMOVE_TIME)); }
        catch(JSONException e) { setMobileDataAutoremoveTime(null); }

        try { setPassword(getStringOrNull(json, KEY_PASSWORD)); }
        catch(JSONException e) { setPassword(null); }

        try { setTaxIdentifier(getStringOrNull(json, KEY_TAX_IDENTIFER)); }
        catch(JSONException e) { setTaxIdentifier(null); }

        try { setPartnerId(getStringOrNull(json, KEY_PARTNER_ID)); }
        catch(JSONException e) { setPartnerId(null); }

        try { setOrgName(getStringOrNull(json, KEY_ORG_NAME)); }
        catch(JSONException e) { setOrgName(null); }

        // As with IsActiveUser, a value getBoolean cannot read becomes null rather than false. A
        // null here is therefore distinct from an explicit false.
        try { setProfileNeedsManualReview(json.getBoolean(KEY_PROFILE_NEEDS_MANUAL_REVIEW)); }
        catch(JSONException e) { setProfileNeedsManualReview(null); }

        try { setProfilePremierUser(json.getBoolean(KEY_PROFILE_PREMIER_USER)); }
        catch(JSONException e) { setProfilePremierUser(null); }

        // These guarded reads throw instead of falling back. For example,
        // "KnownCustomerScore":"abc" passes the isNull check, getLong then throws JSONException,
        // and construction fails.
        if (!json.isNull(KEY_KNOWN_CUSTOMER_SCORE)) {
            setKnownCustomerScore(json.getLong(KEY_KNOWN_CUSTOMER_SCORE));
        }

        // The date is stored as the raw JSON text with no parsing or format check.
        if (!json.isNull(KEY_DATE_OF_BIRTH)) {
            setDateOfBirth(json.getString(KEY_DATE_OF_BIRTH));
        }

        // An absent or null limit leaves the field null. Anything getDouble cannot read throws out
        // of the constructor.
        if (!json.isNull(KEY_PROFILE_MAX_AMOUNT_PER_DEPOSIT)) {
            setProfileMaxAmountPerDeposit(json.getDouble(KEY_PROFILE_MAX_AMOUNT_PER_DEPOSIT));
        }

        if (!json.isNull(KEY_PROFILE_MAX_DEPOSIT_PER_DAY)) {
            setProfileMaxDepositPerDay(json.getDouble(KEY_PROFILE_MAX_DEPOSIT_PER_DAY));
        }

        if (!json.isNull(KEY_PROFILE_MAX_ITEMS_PER_DAY)) {
            setProfileMaxItemsPerDay(json.getDouble(KEY_PROFILE_MAX_ITEMS_PER_DAY));
        }

        if (!json.isNull(KEY_PROFILE_MAX_ITEMS_PER_DEPOSIT)) {
            setProfileMaxItemsPerDeposit(json.getDouble(KEY_PROFILE_MAX_ITEMS_PER_DEPOSIT));
        }

        if (!json.isNull(KEY_PROFILE_ROLLING_30_DAY_LIMIT)) {
            setProfileRolling30DayLimit(json.getDouble(KEY_PROFILE_ROLLING_30_DAY_LIMIT));
        }
    }

    /**
     * Checks isNull first so that JSON null, like a missing key, yields Java null. If the key is
     * absent, getString is skipped and null is returned.
     */
    private static String getStringOrNull(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    /**
     * Builds only a partial profile: the names, phone number, user name, email, password, the
     * accounts and an empty AccountTypeId. It nests them under "user", as in
     * {"user":{"FirstName":"A",...,"Accounts":[...],"AccountTypeId":""}}. Other fields such as
     * address, userId and the profile limits are not written.
     */
    public String getJSONString() throws JSONException {

        JSONObject userObject = new JSONObject();

        // JSONObject.put with a null value removes the key, so any of these six fields that is
        // null is simply left out of the output.
        userObject.put(KEY_FIRST_NAME, getFirstName());
        userObject.put(KEY_LAST_NAME, getLastName());
        userObject.put(KEY_PHONE_NUMBER, getPhoneNumber());
        userObject.put(KEY_USER_NAME, getUserName());
        userObject.put(KEY_EMAIL, getEmail());
        userObject.put(KEY_PASSWORD, getPassword());

        JSONArray accountArray = new JSONArray();

        // Requires accounts to be non-null. An empty list produces "Accounts":[]. Each element
        // contributes whatever its toJSONObject returns, in list order.
        for (Account account : getAccounts()) {
            accountArray.put(account.toJSONObject());
        }

        userObject.put(KEY_ACCOUNTS, accountArray);
        // Always written as an empty string, whatever the account types are.
        userObject.put(KEY_ACCOUNT_TYPE_ID, "");

        // The outer object has exactly one key, "user", holding everything built above.
        JSONObject object = new JSONObject();
        object.put(KEY_USER, userObject);

        return object.toString();

    }

    /**
     * These are plain accessors with no validation. Setters accept null, which the JSON
     * constructor relies on to mark missing values.
     */
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }

    public Boolean getIsActiveUser() { return isActiveUser; }
    public void setIsActiveUser(Boolean isActiveUser) { this.isActiveUser = isActiveUser; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getHomePhoneNumber() { return homePhoneNumber; }
    public void setHomePhoneNumber(String homePhoneNumber) { this.homePhoneNumber = homePhoneNumber; }

    public String getPhoneIdentifier() { return phoneIdentifier; }
    public void setPhoneIdentifier(String phoneIdentifier) { this.phoneIdentifier = phoneIdentifier; }

    public String getPhoneType() { return phoneType; }
    public void setPhoneType(String phoneType) { this.phoneType = phoneType; }

    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }

    public String getAddressLine2() { return addressLine2; }
    public void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public Long getMobileDataAutoremoveTime() { return mobileDataAutoremoveTime; }
    public void setMobileDataAutoremoveTime(Long mobileDataAutoremoveTime) {this.mobileDataAutoremoveTime = mobileDataAutoremoveTime; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public String getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(String dateOfBirth) { this.dateOfBirth = dateOfBirth; }

    public String getTaxIdentifier() { return taxIdentifier; }
    public void setTaxIdentifier(String taxIdentifer) { this.taxIdentifier = taxIdentifer; }

    public Long getKnownCustomerScore() { return knownCustomerScore; }
    public void setKnownCustomerScore(Long knownCustomerScore) { this.knownCustomerScore = knownCustomerScore; }

    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }

    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }

    /**
     * The list is stored and returned as the same reference. Changes made through it by a caller
     * are visible to this User and to the next getJSONString call.
     */
    public List<Account> getAccounts() { return accounts; }
    public void setAccounts(List<Account> accounts) { this.accounts = accounts; }

    public Double getProfileMaxAmountPerDeposit() {
        return profileMaxAmountPerDeposit;
    }

    public void setProfileMaxAmountPerDeposit(Double maxAmountPerDeposit) {
        this.profileMaxAmountPerDeposit = maxAmountPerDeposit;
    }

    public Double getProfileMaxDepositPerDay() {
        return profileMaxDepositPerDay;
    }

    public void setProfileMaxDepositPerDay(Double maxDepositPerDay) {
        this.profileMaxDepositPerDay = maxDepositPerDay;
    }

    public Double getProfileMaxItemsPerDay() {
        return profileMaxItemsPerDay;
    }

    public void setProfileMaxItemsPerDay(Double maxItemsPerDay) {
        this.profileMaxItemsPerDay = maxItemsPerDay;
    }

    public Double getProfileMaxItemsPerDeposit() {
        return profileMaxItemsPerDeposit;
    }

    public void setProfileMaxItemsPerDeposit(Double maxItemsPerDeposit) {
        this.profileMaxItemsPerDeposit = maxItemsPerDeposit;
    }

    public Boolean getProfileNeedsManualReview() {
        return profileNeedsManualReview;
    }

    public void setProfileNeedsManualReview(Boolean needsManualReview) {
        this.profileNeedsManualReview = needsManualReview;
    }

    public Boolean getProfilePremierUser() {
        return profilePremierUser;
    }

    public void setProfilePremierUser(Boolean premierUser) {
        this.profilePremierUser = premierUser;
    }

    public Double getProfileRolling30DayLimit() {
        return profileRolling30DayLimit;
    }

    public void setProfileRolling30DayLimit(Double rolling30DayLimit) {
        this.profileRolling30DayLimit = rolling30DayLimit;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and booleans go through writeValue, which records a type tag and allows
        // null. Strings use writeString, which also carries null.
        dest.writeValue(userId);
        dest.writeValue(isActiveUser);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
        dest.writeString(homePhoneNumber);
        dest.writeString(phoneIdentifier);
        dest.writeString(phoneType);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeValue(mobileDataAutoremoveTime);
        dest.writeString(password);
        dest.writeString(dateOfBirth);
        dest.writeString(taxIdentifier);
        dest.writeValue(knownCustomerScore);
        dest.writeString(partnerId);
        dest.writeString(orgName);
        // This needs Account to be Parcelable. A null list is written as such and comes back null
        // from createTypedArrayList.
        dest.writeTypedList(accounts);
        dest.writeValue(profileMaxAmountPerDeposit);
        dest.writeValue(profileMaxDepositPerDay);
        dest.writeValue(profileMaxItemsPerDay);
        dest.writeValue(profileMaxItemsPerDeposit);
        dest.writeValue(profileNeedsManualReview);
        dest.writeValue(profilePremierUser);
        dest.writeValue(profileRolling30DayLimit);
    }

    /**
     * Mirrors writeToParcel field by field. Each readValue result is cast to the boxed type that
     * was written at that position.
     */
    protected User(Parcel in) {
        // readValue returns null where a null was written, so absent values stay null after a
        // round trip.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        isActiveUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        phoneNumber = in.readString();
        homePhoneNumber = in.readString();
        phoneIdentifier = in.readString();
        phoneType = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        userName = in.readString();
        email = in.readString();
        mobileDataAutoremoveTime = (Long) in.readValue(Long.class.getClassLoader());
        password = in.readString();
        dateOfBirth = in.readString();
        taxIdentifier = in.readString();
        knownCustomerScore = (Long) in.readValue(Long.class.getClassLoader());
        partnerId = in.readString();
        orgName = in.readString();
        // Rebuilds each Account through its CREATOR, matching the writeTypedList call on the write
        // side.
        accounts = in.createTypedArrayList(Account.CREATOR);
        profileMaxAmountPerDeposit = (Double) in.readValue(Double.class.getClassLoader());
        profileMaxDepositPerDay = (Double) in.readValue(Double.class.getClassLoader());
        profileMaxItemsPerDay = (Double) in.readValue(Double.class.getClassLoader());
        profileMaxItemsPerDeposit = (Double) in.readValue(Double.class.getClassLoader());
        profileNeedsManualReview = (Boolean) in.readValue(Boolean.class.getClassLoader());
        profilePremierUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        profileRolling30DayLimit = (Double) in.readValue(Double.class.getClassLoader());
    }
}
