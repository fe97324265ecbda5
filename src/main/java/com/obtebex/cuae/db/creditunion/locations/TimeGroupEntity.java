/*
 * Holds one named group of a location's opening hours, built by Room from the time_group table,
 * from a server JSON object, or from a Parcel. The JSON constructor reads the group id, name and
 * hours array, then stamps each HoursEntity with this group's id so the hours can be linked back
 * to it. The hours list is @Ignore, so Room neither stores nor loads it; it is filled only by the
 * JSON or Parcel constructors or by setHoursList. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.obtebex.cuae.db.creditunion.locations;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.obtebex.cuae.util.SerializationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A named set of opening hours of a location (e.g. "Lobby", "Drive-up"), one HoursEntity per day.
 */
@Entity(tableName = "time_group")
public class TimeGroupEntity implements Parcelable {

    /**
     * Row key that Room assigns on insert while it is null. It is separate from the server's group
     * id held in id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    /**
     * Not set by the JSON constructor. A caller must assign it before the row can be tied to a
     * location.
     */
    @ColumnInfo(name = "location_id")
    private Integer locationId;

    @ColumnInfo(name = "group_id")
    private Integer id;

    @ColumnInfo(name = "group_name")
    private String name;

    @Ignore
    private List<HoursEntity> hoursList;

    public TimeGroupEntity() {
        // Required by Room.
    }

    /**
     * Throws JSONException if "id", "name" or "hours" is missing or has the wrong type. locationId
     * and localId stay null.
     */
    public TimeGroupEntity(JSONObject json) throws JSONException {
        setId(json.getInt("id"));
        setName(json.getString("name"));
        setHoursList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("hours"), HoursEntity::new));

        for (HoursEntity hours : getHoursList()) {
            // getId() is unboxed and widened here; it cannot be null because getInt just set it.
            // For example, group id 7 gives every hours entry a timeGroupId of 7L.
            hours.setTimeGroupId((long) getId());
        }
    }

    private TimeGroupEntity(Parcel in) {
        // readValue keeps null boxed values as null. The read order must match writeToParcel
        // exactly, or fields shift into the wrong setters.
        setLocalId((Long) in.readValue(Long.class.getClassLoader()));
        setLocationId((Integer) in.readValue(Integer.class.getClassLoader()));
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setName((String) in.readValue(String.class.getClassLoader()));
        // Reads back the list that writeTypedList wrote, so the hours survive the Parcel even
        // though Room ignores them.
        setHoursList(in.createTypedArrayList(HoursEntity.CREATOR));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getLocalId());
        out.writeValue(getLocationId());
        out.writeValue(getId());
        out.writeValue(getName());
        out.writeTypedList(getHoursList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimeGroupEntity> CREATOR = new Parcelable.Creator<TimeGroupEntity>() {
        @Override
        public TimeGroupEntity createFromParcel(Parcel parcel) {
            return new TimeGroupEntity(parcel);
        }

        @Override
        public TimeGroupEntity[] newArray(int i) {
            return new TimeGroupEntity[i];
        }
    };

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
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

    public List<HoursEntity> getHoursList() {
        return hoursList;
    }

    public void setHoursList(List<HoursEntity> hoursList) {
        this.hoursList = hoursList;
    }
}
