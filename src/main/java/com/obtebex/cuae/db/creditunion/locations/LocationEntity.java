/*
 * Models one credit union location and carries it between JSON, the SQLite table and Android
 * parcels. The JSON constructor reads a manifest location with its address and time groups. The
 * AtmLocation constructor fills an ATM search result with distance, fee flags and a terminal id,
 * and leaves id null. Room stores the annotated columns plus the embedded address, while the
 * @Ignore fields exist only in memory and in parcels. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order.
 */
package com.obtebex.cuae.db.creditunion.locations;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.model.Address;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.ui.plugin.locations.pojo.Atm;
import com.obtebex.cuae.ui.plugin.locations.pojo.AtmLocation;
import com.obtebex.cuae.util.SerializationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch or ATM: from the manifest (stored), or from the ATM search API (not stored).
 */
@Entity(tableName = LocationTable.TABLE_NAME, indices = {@Index(value = LocationTable.LOCATION_ID, unique = true)})
public class LocationEntity implements Parcelable {

    // Row key. It is null on a new entity, and the insert binds NULL so SQLite assigns the next
    // _id. Rows read back carry it, and the delete statement matches on it.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    // The location's id from the JSON. The unique index plus INSERT OR REPLACE means that
    // inserting a second row with the same id replaces the earlier row instead of adding a
    // duplicate. ATM search results leave it null.
    @ColumnInfo(name = LocationTable.LOCATION_ID)
    private Integer id;

    @ColumnInfo(name = LocationTable.NAME)
    private String name;

    @ColumnInfo(name = LocationTable.IMAGE_URL)
    private String imageUrl;

    @ColumnInfo(name = LocationTable.URL)
    private String url;

    @ColumnInfo(name = LocationTable.PRIMARY_TIME_GROUP_ID)
    private Integer primaryTimeGroupId;

    // Written to the type column as the string from LocationTypeConverters, and read back through
    // the same converter.
    @ColumnInfo(name = LocationTable.TYPE)
    private LocationType type;

    // Flattened into the street, city, country, state, zip, lat, lng and timezone columns of this
    // table. A stored row with all eight of those NULL reads back with a null address.
    @Embedded
    private Address address;

    // Not a column: time groups are stored in the time_group table and linked through its
    // location_id column.
    @Ignore
    private List<TimeGroupEntity> timeGroupList;

    @Ignore
    private List<ContactEntity> contactList;

    // Distance from the searched position, given by the ATM search API only.
    @Ignore
    private Double distance;

    // Stays false unless the ATM constructor, a parcel or the setter changes it, so manifest
    // locations keep false.
    @Ignore
    private boolean surchargeFree;

    @Ignore
    private boolean allpoint;

    // Explicit favourites key. The ATM constructor leaves it non-null, while manifest locations
    // keep it null and fall back to the derived key.
    @Ignore
    private String uniqueIdentifier;

    public LocationEntity() {
        // Required by Room.
    }

    // Required keys go through get calls that throw JSONException when missing: id, name, type,
    // the address object and its street, city, state and zip. Optional keys are checked with
    // isNull first, which is true both when the key is absent and when its value is JSON null.
    public LocationEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt(LocationTable.LOCATION_ID));
        setName(jsonObject.getString(LocationTable.NAME));
        setType(LocationType.fromString(jsonObject.getString(LocationTable.TYPE)));

        if (!jsonObject.isNull(LocationTable.URL)) {
            setUrl(jsonObject.getString(LocationTable.URL));
        }

        if (!jsonObject.isNull(LocationTable.IMAGE_URL)) {
            setImageUrl(jsonObject.getString(LocationTable.IMAGE_URL));
        }

        if (!jsonObject.isNull(LocationTable.PRIMARY_TIME_GROUP_ID)) {
            setPrimaryTimeGroupId(jsonObject.getInt(LocationTable.PRIMARY_TIME_GROUP_ID));
        }

        JSONObject jsonAddress = jsonObject.getJSONObject("address");
        Address address = new Address();
        address.setStreet(jsonAddress.getString(LocationTable.ADDRESS_STREET));
        address.setCity(jsonAddress.getString(LocationTable.ADDRESS_CITY));
        address.setState(jsonAddress.getString(LocationTable.ADDRESS_STATE));
        address.setZip(jsonAddress.getString(LocationTable.ADDRESS_ZIP));
        if (!jsonAddress.isNull(LocationTable.ADDRESS_COUNTRY)) {
            address.setCountry(jsonAddress.getString(LocationTable.ADDRESS_COUNTRY));
        }
        // Coordinates are taken only as a pair, so a location with a latitude but no longitude
        // keeps neither.
        if (!jsonAddress.isNull(LocationTable.ADDRESS_LATITUDE) && !jsonAddress.isNull(LocationTable.ADDRESS_LONGITUDE)) {
            address.setLatitude(jsonAddress.getDouble(LocationTable.ADDRESS_LATITUDE));
            address.setLongitude(jsonAddress.getDouble(LocationTable.ADDRESS_LONGITUDE));
        }
        if (!jsonAddress.isNull(LocationTable.ADDRESS_TIMEZONE)) {
            address.setTimezone(jsonAddress.getString(LocationTable.ADDRESS_TIMEZONE));
        }
        setAddress(address);

        // ATMs have no opening hours.
        List<TimeGroupEntity> timeGroupList = new ArrayList<>();
        // A missing or null time_groups leaves the list empty rather than null.
        if (!jsonObject.isNull("time_groups")) {
            timeGroupList = SerializationUtil.deserializeListFromJsonArray(jsonObject.getJSONArray("time_groups"), TimeGroupEntity::new);
        }
        // Each group is stamped with this location's JSON id so it lands in time_group.location_id
        // when inserted. This works because setId ran as the first step of the constructor.
        for (TimeGroupEntity timeGroup : timeGroupList) {
            timeGroup.setLocationId(getId());
        }
        setTimeGroupList(timeGroupList);
    }

    // Builds a transient ATM entry. id and localId stay null, so getUniqueIdentifier depends on
    // the identifier set at the end of this constructor.
    public LocationEntity(AtmLocation atmLocation) {
        setType(LocationType.ATM);
        setName(atmLocation.getName());

        Address address = new Address();
        address.setStreet(atmLocation.getAddress());
        address.setCity(atmLocation.getCity());
        address.setState(atmLocation.getState());
        address.setZip(atmLocation.getZip());
        address.setCountry(atmLocation.getCountry());
        address.setLatitude(atmLocation.getLatitude());
        address.setLongitude(atmLocation.getLongitude());
        setAddress(address);

        setDistance(atmLocation.getDistance());
        // An empty list instead of null, the same shape the JSON constructor gives a location
        // without time_groups.
        setTimeGroupList(new ArrayList<>());

        // Without Atm details, the logo, Allpoint flag, fee flag and terminal id are all skipped,
        // and both flags stay false.
        Atm atm = atmLocation.getAtm();
        if (atm != null) {
            setImageUrl(atm.getLogoURL());
            setAllpoint(atm.getAllpoint());
            // CU Here ATMs charge no fee to credit union members.
            setSurchargeFree(Boolean.TRUE.equals(atm.getCuhere()) || Boolean.TRUE.equals(atm.getCuhereSelect()));
            setUniqueIdentifier(atm.getTerminalID());
        }
        // Covers both a missing Atm and a null terminal id. For example, name "Main St ATM" and
        // street "12 Main St" give "Main St ATM, 12 Main St". getStreet has an address to read
        // because one was set above.
        if (uniqueIdentifier == null) {
            setUniqueIdentifier(getName() + ", " + getStreet());
        }
    }

    // Reads values in exactly the order writeToParcel writes them. Reordering either side shifts
    // each later value into the wrong field.
    private LocationEntity(Parcel in) {
        setLocalId((Long) in.readValue(Long.class.getClassLoader()));
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setName((String) in.readValue(String.class.getClassLoader()));
        setImageUrl((String) in.readValue(String.class.getClassLoader()));
        setUrl((String) in.readValue(String.class.getClassLoader()));
        setPrimaryTimeGroupId((Integer) in.readValue(Integer.class.getClassLoader()));
        setType((LocationType) in.readValue(LocationType.class.getClassLoader()));
        // The byte written before the address says whether one follows. On 0 the eight address
        // values are absent and address stays null.
        if (in.readByte() != 0) {
            Address address = new Address();
            address.setStreet((String) in.readValue(String.class.getClassLoader()));
            address.setCity((String) in.readValue(String.class.getClassLoader()));
            address.setCountry((String) in.readValue(String.class.getClassLoader()));
            address.setState((String) in.readValue(String.class.getClassLoader()));
            address.setZip((String) in.readValue(String.class.getClassLoader()));
            address.setLatitude((Double) in.readValue(Double.class.getClassLoader()));
            address.setLongitude((Double) in.readValue(Double.class.getClassLoader()));
            address.setTimezone((String) in.readValue(String.class.getClassLoader()));
            setAddress(address);
        }
        // createTypedArrayList gives back null for a list that was written as null, so a missing
        // contact list is still null after the round trip.
        setTimeGroupList(in.createTypedArrayList(TimeGroupEntity.CREATOR));
        setContactList(in.createTypedArrayList(ContactEntity.CREATOR));
        setDistance((Double) in.readValue(Double.class.getClassLoader()));
        // Booleans travel as one byte each, with non-zero meaning true.
        setSurchargeFree(in.readByte() != 0);
        setAllpoint(in.readByte() != 0);
        setUniqueIdentifier((String) in.readValue(String.class.getClassLoader()));
    }

    // Writes the fields in the order the Parcel constructor reads them, so a new field must be
    // added to both places at the same position.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getLocalId());
        out.writeValue(getId());
        out.writeValue(getName());
        out.writeValue(getImageUrl());
        out.writeValue(getUrl());
        out.writeValue(getPrimaryTimeGroupId());
        out.writeValue(getType());
        // Presence flag that tells the reader whether the eight address values follow.
        out.writeByte(getAddress() != null ? (byte) 1 : (byte) 0);
        if (getAddress() != null) {
            out.writeValue(getAddress().getStreet());
            out.writeValue(getAddress().getCity());
            out.writeValue(getAddress().getCountry());
            out.writeValue(getAddress().getState());
            out.writeValue(getAddress().getZip());
            out.writeValue(getAddress().getLatitude());
            out.writeValue(getAddress().getLongitude());
            out.writeValue(getAddress().getTimezone());
        }
        out.writeTypedList(getTimeGroupList());
        out.writeTypedList(getContactList());
        out.writeValue(getDistance());
        out.writeByte(isSurchargeFree() ? (byte) 1 : (byte) 0);
        out.writeByte(isAllpoint() ? (byte) 1 : (byte) 0);
        // Writes the field rather than getUniqueIdentifier(), so a derived type-and-id key is not
        // frozen into the parcel. The copy derives it again from its own type and id.
        out.writeValue(uniqueIdentifier);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    // Android uses this to rebuild entities from a parcel and to size arrays of them.
    public static final Parcelable.Creator<LocationEntity> CREATOR = new Parcelable.Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel parcel) {
            return new LocationEntity(parcel);
        }

        @Override
        public LocationEntity[] newArray(int i) {
            return new LocationEntity[i];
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getPrimaryTimeGroupId() {
        return primaryTimeGroupId;
    }

    public void setPrimaryTimeGroupId(Integer primaryTimeGroupId) {
        this.primaryTimeGroupId = primaryTimeGroupId;
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType type) {
        this.type = type;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    // Reads through the address, so one must be set. The JSON and AtmLocation constructors both
    // set it.
    public String getStreet() {
        return getAddress().getStreet();
    }

    // Creates an empty address on demand so a coordinate can be set before any address exists.
    // setLongitude below does the same.
    public void setLatitude(double latitude) {
        if (getAddress() == null) {
            setAddress(new Address());
        }
        getAddress().setLatitude(latitude);
    }

    public void setLongitude(double longitude) {
        if (getAddress() == null) {
            setAddress(new Address());
        }
        getAddress().setLongitude(longitude);
    }

    public List<TimeGroupEntity> getTimeGroupList() {
        return timeGroupList;
    }

    public void setTimeGroupList(List<TimeGroupEntity> timeGroupList) {
        this.timeGroupList = timeGroupList;
    }

    public List<ContactEntity> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactEntity> contactList) {
        this.contactList = contactList;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public boolean isSurchargeFree() {
        return surchargeFree;
    }

    public void setSurchargeFree(boolean surchargeFree) {
        this.surchargeFree = surchargeFree;
    }

    public boolean isAllpoint() {
        return allpoint;
    }

    public void setAllpoint(boolean allpoint) {
        this.allpoint = allpoint;
    }

    /**
     * Key of this location in the favourites: the ATM's terminal id for search results,
     * the type and CMS id for manifest locations.
     */
    public String getUniqueIdentifier() {
        // An explicit identifier wins. After the AtmLocation constructor, one is present.
        if (uniqueIdentifier != null) {
            return uniqueIdentifier;
        }
        // Manifest path: the type's string form, a hyphen and the id. String concatenation turns a
        // null id into the text "null" rather than failing.
        return getType() + "-" + getId();
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
