/*
 * Represents one shared network by a local row id, a numeric id, a name, a URL and an icon URL. It
 * is built from JSON, from explicit values, or empty and then filled by the DAO from a database
 * row. It provides the name and URLs through SocialAdapter.SocialItem, and equals and hashCode
 * compare all five fields.
 */
package com.obtebex.cuae.db.creditunion.sharednetworks;

import com.obtebex.cuae.adapter.SocialAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedNetworkEntity implements SocialAdapter.SocialItem {

    /**
     * Nullable; stays null in objects made by either non-default constructor.
     */
    private Long localId;

    private int id;

    private String name;

    private String url;

    private String iconUrl;

    public SharedNetworkEntity() {

    }

    public SharedNetworkEntity(int id, String name, String url, String iconUrl) {
        setId(id);
        setName(name);
        setUrl(url);
        setIconUrl(iconUrl);
    }

    /**
     * id, name and url use throwing getters, so a missing key raises JSONException. icon_url uses
     * optString and becomes an empty string when the key is absent.
     */
    public SharedNetworkEntity(JSONObject obj) throws JSONException {
        setId(obj.getInt("id"));
        setName(obj.getString("name"));
        setUrl(obj.getString("url"));
        setIconUrl(obj.optString("icon_url"));
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * localId is compared too, so an entity whose localId is null is not equal to an otherwise
     * identical one that has a localId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SharedNetworkEntity that = (SharedNetworkEntity) o;

        if (id != that.id) return false;
        if (localId != null ? !localId.equals(that.localId) : that.localId != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return iconUrl != null ? iconUrl.equals(that.iconUrl) : that.iconUrl == null;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects get equal hashes; a null field
        // adds 0.
        int result = localId != null ? localId.hashCode() : 0;
        result = 31 * result + id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
    }
}
