package com.obtebex.cuae.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtebex.cuae.adapter.plugins.item.PluginItem;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

import java.util.List;

/**
 * Adapter that supports plugin lists. Contains a {@link List} of {@link PluginItem}s. Since plugin lists can vary
 * without consideration of each other, position alone is not enough to describe the {@link PluginItem} being
 * supported. This is because no semantic meaning is given to the position of the items. For this reason,
 * {@link AdapterView.OnItemClickListener}s that want to handle the click in a semantically appropriate and intended
 * way should get the {@link PluginItem} at the desired position and do whatever is appropriate based on the item
 * {@link Object} and not the position.
 */
public class PluginListAdapter extends BaseAdapter {
    /**
     * The list of plugins that this adapter will support.
     */
    private List<PluginItem> plugins;
    private ThemeEntity theme;

    /**
     * Theme passed to every PluginItem when it builds its row. getView reads it on each call, so
     * setTheme affects rows built afterwards.
     */
    public PluginListAdapter(List<PluginItem> plugins, ThemeEntity theme) {
        setPlugins(plugins);
        setTheme(theme);
    }

    @Override
    public int getCount() {
        return getPlugins().size();
    }

    @Override
    public PluginItem getItem(int position) {
        return getPlugins().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id. As the class comment says, it carries no meaning, so click
        // handlers should act on getItem(position).
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PluginItem plugin = getItem(position);
        // Inflation and reuse of convertView are left to the item itself.
        return plugin.getView(convertView, parent, getTheme());
    }

    private List<PluginItem> getPlugins() {
        return plugins;
    }

    private void setPlugins(List<PluginItem> plugins) {
        // The list is held by reference, not copied. Callers that change it must notify the
        // adapter.
        this.plugins = plugins;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    public void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
