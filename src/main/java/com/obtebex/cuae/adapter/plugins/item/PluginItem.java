/*
 * Renders a single plugin row. It shows the plugin's name, loads the icon from its URL with
 * Picasso when a URL is present, and colors the text with the theme's menu item color. A recycled
 * view is reused; otherwise the plugin row layout is inflated.
 */
package com.obtebex.cuae.adapter.plugins.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.plugins.PluginsAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.squareup.picasso.Picasso;

public class PluginItem implements Item {
    private final PluginEntity plugin;

    public PluginItem(PluginEntity plugin) {
        this.plugin = plugin;
    }

    @Override
    public int getViewType() {
        return PluginsAdapter.RowType.ITEM.ordinal();
    }

    @Override
    public View getView(View convertView, ViewGroup parent, ThemeEntity theme) {
        View view;

        if (convertView != null) {
            view = convertView;
        } else {
            Context context = parent.getContext();
            // Inflated with a null parent, so the layout params declared on the root element are
            // not applied.
            view = View.inflate(context, R.layout.item_plugin_menu, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.plugin_menu_item_text);
        textView.setText(getPlugin().getName());

        ImageView iconImage = (ImageView) view.findViewById(R.id.plugin_menu_item_image);

        // An icon whose URL is empty is hidden with INVISIBLE rather than GONE, so the row keeps
        // the icon's space.
        if (!TextUtils.isEmpty(getPlugin().getIconURL())) {
            Picasso.get()
                   .load(getPlugin().getIconURL())
                   .fit()
                   .into(iconImage);

            iconImage.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.INVISIBLE);
        }

        // The theme is used without a null check, so it must be non-null.
        textView.setTextColor(theme.getMenuItemTextColor());

        return view;
    }

    public PluginEntity getPlugin() {
        return plugin;
    }
}
