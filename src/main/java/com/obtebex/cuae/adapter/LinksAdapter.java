/*
 * Lists links by name, one simple_list_item_1 row each, on the theme's table-cell background; row
 * ids are positions.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.links.LinkEntity;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

/**
 * Adapter for displaying a list of links.
 */
public class LinksAdapter extends ThemedAdapter {

    private List<LinkEntity> links;

    public LinksAdapter(List<LinkEntity> links, ThemeEntity theme) {
        super(theme);

        setLinks(links);
    }

    @Override
    public int getCount() {
        return getLinks().size();
    }

    @Override
    public LinkEntity getItem(int i) {
        return getLinks().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it shifts when links are added, removed or reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final LinkEntity link = getItem(i);

        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.simple_list_item_1, viewGroup, false);
        }

        // Applied on every bind, so recycled rows keep the theme.
        ThemeUtil.applyTableCellBackground(view, getTheme());

        final TextView linkName = view.findViewById(android.R.id.text1);
        linkName.setText(link.getName());

        return view;
    }

    /**
     * The list is fixed at construction: both accessors are private and only the constructor calls
     * the setter.
     */
    private List<LinkEntity> getLinks() {
        return links;
    }

    private void setLinks(List<LinkEntity> links) {
        this.links = links;
    }
}
