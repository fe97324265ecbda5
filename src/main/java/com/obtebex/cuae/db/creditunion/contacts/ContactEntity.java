/*
 * Holds one contact entry as a Room row whose column names come from ContactsTable, and makes it
 * Parcelable so it can be passed through a Parcel. Entries are built from JSON, read back by Room
 * through the no-arg constructor and setters, or rebuilt from a Parcel. The Parcel path writes and
 * reads all eight fields in one fixed order with writeValue and readValue, which carry nulls and
 * boxed types. A new field has to be added at the same position in both writeToParcel and the
 * private Parcel constructor.
 */
package com.obtebex.cuae.db.creditunion.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.model.ContactType;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = ContactsTable.TABLE_NAME)
public class ContactEntity implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    @ColumnInfo(name = ContactsTable.ID)
    private Integer id;

    @ColumnInfo(name = ContactsTable.NAME)
    private String name;

    @ColumnInfo(name = ContactsTable.TITLE)
    private String title;

    @ColumnInfo(name = ContactsTable.VALUE)
    private String value;

    @ColumnInfo(name = ContactsTable.TYPE)
    private ContactType type;

    @ColumnInfo(name = ContactsTable.LOCATION_ID)
    private Integer locationId;

    /**
     * A boxed Boolean: null for entries built without JSON, true or false for entries built from
     * it.
     */
    @ColumnInfo(name = ContactsTable.GLOBAL)
    private Boolean global;

    public ContactEntity() {
        // Required by Room.
    }

    /**
     * getInt and getString throw JSONException when id, name, value or type is missing, so those
     * four keys are required; title and location are optional.
     */
    public ContactEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(ContactsTable.ID));
        setName(jsonObject.getString(ContactsTable.NAME));
        setValue(jsonObject.getString(ContactsTable.VALUE));
        setType(ContactType.fromString(jsonObject.getString(ContactsTable.TYPE)));

        if (!jsonObject.isNull(ContactsTable.TITLE)) {
            setTitle(jsonObject.getString(ContactsTable.TITLE));
        }

        // locationId stays null when the key is absent, which keeps "no location" apart from a
        // location id of 0.
        if (!jsonObject.isNull(ContactsTable.LOCATION_ID)) {
            setLocationId(jsonObject.getInt(ContactsTable.LOCATION_ID));
        }

        // optBoolean returns false for a missing key, so contacts built from JSON never have a
        // null global.
        setGlobal(jsonObject.optBoolean(ContactsTable.GLOBAL));
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; if the two orders differ,
     * the casts here throw ClassCastException or assign values to the wrong fields.
     */
    private ContactEntity(Parcel in) {
        setLocalId((Long) in.readValue(Long.class.getClassLoader()));
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setName((String) in.readValue(String.class.getClassLoader()));
        setTitle((String) in.readValue(String.class.getClassLoader()));
        setValue((String) in.readValue(String.class.getClassLoader()));
        setType((ContactType) in.readValue(ContactType.class.getClassLoader()));
        setLocationId((Integer) in.readValue(Integer.class.getClassLoader()));
        setGlobal((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // localId is written too, so a contact passed through a Parcel keeps its database key.
        out.writeValue(getLocalId());
        out.writeValue(getId());
        out.writeValue(getName());
        out.writeValue(getTitle());
        out.writeValue(getValue());
        out.writeValue(getType());
        out.writeValue(getLocationId());
        out.writeValue(getGlobal());
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray sizes the arrays used when reading typed arrays.
     */
    public static final Parcelable.Creator<ContactEntity> CREATOR = new Parcelable.Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel parcel) {
            return new ContactEntity(parcel);
        }

        @Override
        public ContactEntity[] newArray(int i) {
            return new ContactEntity[i];
        }
    };

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ContactType getType() {
        return type;
    }

    public void setType(ContactType type) {
        this.type = type;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Boolean getGlobal() {
        return global;
    }

    public void setGlobal(Boolean global) {
        this.global = global;
    }
}
