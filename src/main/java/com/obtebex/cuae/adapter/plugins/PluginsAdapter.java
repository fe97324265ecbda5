/*
 * Flattens a list of categories into a single list of rows for a list view. Each category becomes
 * an optional header row followed by one row per plugin. Each row object builds its own view, and
 * the adapter only forwards the recycled view, the parent and the theme to it. There are two view
 * types, so header and plugin rows are recycled separately.
 */
package com.obtebex.cuae.adapter.plugins;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.annimon.stream.Stream;
import com.obtebex.cuae.adapter.plugins.item.CategoryItem;
import com.obtebex.cuae.adapter.plugins.item.Item;
import com.obtebex.cuae.adapter.plugins.item.PluginItem;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class PluginsAdapter extends BaseAdapter {
    /**
     * The ordinals serve as view-type ids, and getViewTypeCount returns the number of constants,
     * so every id stays below that count.
     */
    public enum RowType {
        HEADER, ITEM;
    }

    private List<Item> items;
    private ThemeEntity theme;

    public PluginsAdapter(List<CategoryEntity> categories, ThemeEntity theme) {
        // The row list is built once here, and its setter is private, so the rows cannot change
        // after construction.
        setItems(convertToItemList(categories));
        setTheme(theme);
    }

    @Override
    public int getViewTypeCount() {
        return RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Item getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        return item.getView(convertView, parent, getTheme());
    }

    /**
     * A header is added only when a category has plugins and a non-empty title. An untitled
     * category's plugins therefore run on under the previous header. For example, "Tools" with two
     * plugins followed by an untitled category with one plugin gives HEADER, ITEM, ITEM, ITEM.
     */
    private List<Item> convertToItemList(List<CategoryEntity> categories) {
        List<Item> itemList = new ArrayList<>();

        for (CategoryEntity category : categories) {
            List<PluginItem> plugins = Stream.of(category.getPluginList()).map(PluginItem::new).toList();

            String categoryName = category.getTitle();

            if (!plugins.isEmpty() && !TextUtils.isEmpty(categoryName)) {
                itemList.add(new CategoryItem(categoryName));
            }

            itemList.addAll(plugins);
        }

        return itemList;
    }

    private List<Item> getItems() {
        return items;
    }

    private void setItems(List<Item> items) {
        this.items = items;
    }

    private ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
