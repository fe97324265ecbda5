/*
 * Holds one plugin category: its title, its database id and the plugins shown under it. The JSON
 * constructor parses the "plugins" array into PluginEntity objects and keeps only those meant for
 * the current device form.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import com.annimon.stream.Stream;
import com.obtebex.cuae.model.enums.DisplayOn;
import com.obtebex.cuae.util.SerializationUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryEntity {

    /**
     * Stays null after JSON parsing; PluginsDao.insertCategories fills it with the id returned for
     * the inserted row.
     */
    private Long id;
    private List<PluginEntity> pluginList;
    private String title;

    public CategoryEntity() {
    }

    public CategoryEntity(JSONObject json,
                          boolean isTablet) throws JSONException {

        setTitle(json.getString("title"));

        // A plugin is kept if its displayOn is BOTH or equals this value, so on a phone a
        // TABLET-only plugin is dropped.
        DisplayOn requiredDisplayOn = isTablet ? DisplayOn.TABLET : DisplayOn.MOBILE;
        List<PluginEntity> plugins = Stream.of(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("plugins"), PluginEntity::new))
                .filter(plugin -> plugin.getDisplayOn().equals(DisplayOn.BOTH) ||
                        plugin.getDisplayOn().equals(requiredDisplayOn))
                .toList();
        setPluginList(plugins);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PluginEntity> getPluginList() {
        return pluginList;
    }

    public void setPluginList(List<PluginEntity> pluginList) {
        this.pluginList = pluginList;
    }

}
