/*
 * Form record with three roles: a Room row in the forms table, a value parsed from a server JSON
 * object, and a Parcelable passed between Android components. The JSON constructor copies the
 * required keys, and copies optional keys only when they are present. The no-arg constructor and
 * setters let the DAO fill it column by column. The Parcel constructor reads fields back in
 * exactly the order writeToParcel writes them.
 */
package com.obtebex.cuae.db.creditunion.forms;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = FormsTable.TABLE_NAME)
public class FormEntity implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Integer internalId;

    /**
     * Identifier read from the JSON "id" key; getForm looks forms up by this value, not by
     * internalId.
     */
    @ColumnInfo(name = FormsTable.ID)
    private int id;

    @NonNull
    @ColumnInfo(name = FormsTable.ICON_URL)
    private String iconUrl;

    @NonNull
    @ColumnInfo(name = FormsTable.NAME)
    private String name;

    @NonNull
    @ColumnInfo(name = FormsTable.POST_URL)
    private String postUrl;

    @NonNull
    @ColumnInfo(name = FormsTable.HINT)
    private String hint;

    @ColumnInfo(name = FormsTable.COMPONENTS_JSON)
    private String componentsJson;

    @ColumnInfo(name = FormsTable.DISCLOSURE_AGREEMENT_TEXT)
    private String disclosureAgreementText;

    public FormEntity() {
    }

    /**
     * getString and getInt throw JSONException when name, id or icon_url is missing, so no form is
     * built without them. Android's org.json coerces non-string values, so a nested components
     * value is kept as its JSON text.
     */
    public FormEntity(JSONObject formJsonObject) throws JSONException {
        setName(formJsonObject.getString("name"));
        setId(formJsonObject.getInt("id"));
        setIconUrl(formJsonObject.getString("icon_url"));

        // Some forms don't have components
        if (formJsonObject.has("components")) {
            setComponentsJson(formJsonObject.getString("components"));
        }

        // Some forms don't have a post url
        if (formJsonObject.has("http_post_url")) {
            setPostUrl(formJsonObject.getString("http_post_url"));
        }

        // Forms may not have a hint
        if (formJsonObject.has("hint")) {
            setHint(formJsonObject.getString("hint"));
        }

        // Forms may or may not have a disclosure
        if (formJsonObject.has("disclosure_agreement_text")) {
            setDisclosureAgreementText(formJsonObject.getString("disclosure_agreement_text"));
        }
    }

    @Nullable
    public String getDisclosureAgreementText() {
        return disclosureAgreementText;
    }

    public void setDisclosureAgreementText(String disclosureAgreementText) {
        this.disclosureAgreementText = disclosureAgreementText;
    }

    @Nullable
    public Integer getInternalId() {
        return internalId;
    }

    public void setInternalId(Integer internalId) {
        this.internalId = internalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(@NonNull String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(@NonNull String postUrl) {
        this.postUrl = postUrl;
    }

    @NonNull
    public String getHint() {
        return hint;
    }

    public void setHint(@NonNull String hint) {
        this.hint = hint;
    }

    public String getComponentsJson() {
        return componentsJson;
    }

    public void setComponentsJson(String componentsJson) {
        this.componentsJson = componentsJson;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null internalId distinct from zero, which writeInt cannot do, so the
        // Parcel constructor must read it back with readValue.
        dest.writeValue(this.internalId);
        dest.writeInt(this.id);
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeString(this.postUrl);
        dest.writeString(this.hint);
        // The disclosure text is written before componentsJson, unlike declaration order. The
        // Parcel constructor mirrors this order, so changing one side without the other would put
        // each string into the wrong field.
        dest.writeString(this.disclosureAgreementText);
        dest.writeString(this.componentsJson);
    }

    protected FormEntity(Parcel in) {
        this.internalId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readInt();
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.postUrl = in.readString();
        this.hint = in.readString();
        this.disclosureAgreementText = in.readString();
        this.componentsJson = in.readString();
    }

    /**
     * Android builds parcelled forms through this static field, and newArray sizes arrays for
     * parcelled lists of forms.
     */
    public static final Creator<FormEntity> CREATOR = new Creator<FormEntity>() {
        @Override
        public FormEntity createFromParcel(Parcel source) {
            return new FormEntity(source);
        }

        @Override
        public FormEntity[] newArray(int size) {
            return new FormEntity[size];
        }
    };
}
