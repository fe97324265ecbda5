/*
 * Holds a custom menu parsed from JSON: its id, its name and the toolbar plugins it owns, filtered
 * to the current device form. Each parsed plugin is tagged with this menu's id before filtering,
 * so every kept plugin already links back to its menu when PluginsDao stores it.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.annimon.stream.Stream;
import com.obtebex.cuae.model.enums.DisplayOn;
import com.obtebex.cuae.util.SerializationUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMenuEntity {

    private Integer id;
    /**
     * Not set by the JSON constructor.
     */
    private Integer internalId;
    private String name;

    private List<PluginEntity> pluginList;

    public CustomMenuEntity() {
    }

    public CustomMenuEntity(JSONObject json,
                            boolean isTablet) throws JSONException {

        // Must run before the plugin stream, because the map step reads getId() to stamp
        // customMenuId on each plugin.
        setId(json.getInt("id"));

        DisplayOn requiredDisplayOn = isTablet ? DisplayOn.TABLET : DisplayOn.MOBILE;
        List<PluginEntity> plugins = Stream.of(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("toolbar_items"), PluginEntity::new))
                .map(plugin -> {
                    plugin.setCustomMenuId(getId());
                    return plugin;
                })
                .filter(plugin -> plugin.getDisplayOn().equals(DisplayOn.BOTH) ||
                        plugin.getDisplayOn().equals(requiredDisplayOn))
                .toList();
        setPluginList(plugins);
        setName(json.getString("name"));
    }

    public Integer getInternalId() {
        return internalId;
    }

    public void setInternalId(Integer internalId) {
        this.internalId = internalId;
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

    public List<PluginEntity> getPluginList() {
        return pluginList;
    }

    public void setPluginList(List<PluginEntity> pluginList) {
        this.pluginList = pluginList;
    }

}
