/*
 * Stores one media-centre category in media_categories, built by Room, from server JSON, or from a
 * Parcel. The item ids are kept as one list column, which MediaCenterDao_Impl turns into text and
 * back with ListOfIntegerConverters. The ids refer to the external_id of MediaCenterItemEntity
 * rows and are resolved through MediaCenterDao.getItemsWithIds. writeToParcel and the Parcel
 * constructor use the same order: localId, id, name, item ids.
 */
package com.obtebex.cuae.db.creditunion.mediacenter;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A media centre category: a name and the ids of the media items it holds.
 */
@Entity(tableName = "media_categories")
public class MediaCenterCategoryEntity implements Parcelable {

    /**
     * Room row key, generated on insert while null. It is separate from the server id in the "id"
     * column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    /**
     * Server id from the JSON "id" key. It is stored in a column named "id" beside the "_id" key
     * column.
     */
    @ColumnInfo(name = "id")
    private Integer id;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * One text column in the table. The list is converted by ListOfIntegerConverters on insert and
     * on read.
     */
    @ColumnInfo(name = "item_ids")
    private List<Integer> itemIds;

    public MediaCenterCategoryEntity() {
        // Required by Room.
    }

    /**
     * Throws JSONException if a key is missing or an entry of item_ids is not an int. For example,
     * {"id":3,"name":"Videos","item_ids":[10,12]} gives id 3 and itemIds [10, 12].
     */
    public MediaCenterCategoryEntity(JSONObject jsonObject) throws JSONException {
        setId(jsonObject.getInt("id"));
        setName(jsonObject.getString("name"));

        JSONArray jsonItemIds = jsonObject.getJSONArray("item_ids");
        // The list is pre-sized to the array length, so adding the entries never needs to grow it.
        List<Integer> itemIds = new ArrayList<>(jsonItemIds.length());
        for (int i = 0; i < jsonItemIds.length(); i++) {
            itemIds.add(jsonItemIds.getInt(i));
        }
        setItemIds(itemIds);
    }

    private MediaCenterCategoryEntity(Parcel in) {
        setLocalId((Long) in.readValue(Long.class.getClassLoader()));
        setId((Integer) in.readValue(Integer.class.getClassLoader()));
        setName((String) in.readValue(String.class.getClassLoader()));
        // readList adds into the list it is given rather than returning one, so an empty list is
        // created first and then set.
        List<Integer> itemIds = new ArrayList<>();
        in.readList(itemIds, Integer.class.getClassLoader());
        setItemIds(itemIds);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getLocalId());
        out.writeValue(getId());
        out.writeValue(getName());
        out.writeList(getItemIds());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaCenterCategoryEntity> CREATOR = new Parcelable.Creator<MediaCenterCategoryEntity>() {
        @Override
        public MediaCenterCategoryEntity createFromParcel(Parcel parcel) {
            return new MediaCenterCategoryEntity(parcel);
        }

        @Override
        public MediaCenterCategoryEntity[] newArray(int i) {
            return new MediaCenterCategoryEntity[i];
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

    public List<Integer> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }
}
