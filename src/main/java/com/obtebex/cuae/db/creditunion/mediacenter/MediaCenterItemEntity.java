/*
 * Stores one media-centre item in media_items, built by Room or from server JSON. The JSON
 * constructor requires id, title and url. It copies content_type, description and thumb_url only
 * when they are present and not JSON null, and leaves those fields null otherwise. The server id
 * goes into external_id, which MediaCenterDao.getItemsWithIds matches against a category's item
 * ids. isContentLink decides the kind of item from the content type alone.
 */
package com.obtebex.cuae.db.creditunion.mediacenter;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A media centre item: audio, video or a plain link.
 */
@Entity(tableName = "media_items")
public class MediaCenterItemEntity {

    /**
     * Compared ignoring case, so "Link" and "LINK" also count.
     */
    private static final String CONTENT_TYPE_LINK = "link";

    /**
     * Room row key, generated on insert while it is null.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;

    /**
     * Server id from the JSON "id" key. A category's item_ids refer to this value, not to localId.
     */
    @ColumnInfo(name = "external_id")
    private Integer externalId;

    @ColumnInfo(name = "content_type")
    private String contentType;

    @ColumnInfo(name = "description")
    private String description;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "thumb_url")
    private String thumbUrl;

    public MediaCenterItemEntity() {
        // Required by Room.
    }

    /**
     * getInt and getString throw JSONException when "id", "title" or "url" is missing. isNull is
     * true both for a missing key and for a JSON null, so either case leaves the optional field
     * null.
     */
    public MediaCenterItemEntity(JSONObject jsonObject) throws JSONException {
        setExternalId(jsonObject.getInt("id"));
        setTitle(jsonObject.getString("title"));
        setUrl(jsonObject.getString("url"));

        if (!jsonObject.isNull("content_type")) {
            setContentType(jsonObject.getString("content_type"));
        }

        if (!jsonObject.isNull("description")) {
            setDescription(jsonObject.getString("description"));
        }

        if (!jsonObject.isNull("thumb_url")) {
            setThumbUrl(jsonObject.getString("thumb_url"));
        }
    }

    /**
     * A link item is a web page, not a media file to play.
     */
    public boolean isContentLink() {
        // equalsIgnoreCase returns false for a null argument, so an item without a content type is
        // not a link.
        return CONTENT_TYPE_LINK.equalsIgnoreCase(getContentType());
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
