/*
 * A row in PluginsAdapter: it reports its view-type ordinal and builds its own themed view.
 */
package com.obtebex.cuae.adapter.plugins.item;

import android.view.View;
import android.view.ViewGroup;

import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public interface Item {
    int getViewType();

    View getView(View convertView, ViewGroup parent, ThemeEntity theme);
}
