/*
 * Represents one plugin entry, filled either through setters or from a JSON object by the second
 * constructor. The JSON constructor reads required keys with getString and getInt, which throw
 * JSONException when a key is missing, and treats icon_url, horizontal_toolbar_item and display_on
 * more loosely. The categoryId and customMenuId fields are not read from JSON; CategoryEntity or
 * PluginsDao sets them later.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import android.net.Uri;

import com.obtebex.cuae.model.enums.DisplayOn;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginEntity {

    /**
     * Separate from id, which comes from the JSON; the JSON constructor never sets this field.
     */
    private long internalId;
    private int id;
    private String name;
    private int priority;
    private String type;
    private long categoryId;
    private long customMenuId;
    private String iconURL;
    private Uri url;
    private DisplayOn displayOn;
    private boolean horizontalToolbarItem;

    public PluginEntity() {
    }

    public PluginEntity(JSONObject json) throws JSONException {

        setId(json.getInt("id"));
        setName(json.getString("name"));
        setPriority(json.getInt("priority"));
        setType(json.getString("type"));

        // A JSON null comes back from getString as the text "null"
        String iconURL = json.getString("icon_url");
        if (!iconURL.equals("null")) {
            // When the value is JSON null, the field keeps its default of null.
            setIconURL(iconURL);
        }

        // Uri.parse does not validate the text, so a malformed url still yields a Uri object
        // instead of an exception.
        setUrl(Uri.parse(json.getString("url")));

        // optBoolean returns false when the key is absent, so a missing key means the plugin is
        // not a horizontal toolbar item.
        setHorizontalToolbarItem(json.optBoolean("horizontal_toolbar_item"));

        // The default is set first so that a payload without display_on is shown on both device
        // forms and passes the category and menu filters.
        setDisplayOn(DisplayOn.BOTH);
        if (json.has("display_on")) {
            setDisplayOn(DisplayOn.fromId(json.getString("display_on")));
        }
    }

    public long getInternalId() {
        return internalId;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCustomMenuId() {
        return customMenuId;
    }

    public void setCustomMenuId(long customMenuId) {
        this.customMenuId = customMenuId;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public Uri getUrl() {
        return url;
    }

    public void setUrl(Uri url) {
        this.url = url;
    }

    public DisplayOn getDisplayOn() {
        return displayOn;
    }

    public void setDisplayOn(DisplayOn displayOn) {
        this.displayOn = displayOn;
    }

    public boolean isHorizontalToolbarItem() {
        return horizontalToolbarItem;
    }

    public void setHorizontalToolbarItem(boolean horizontalToolbarItem) {
        this.horizontalToolbarItem = horizontalToolbarItem;
    }
}
