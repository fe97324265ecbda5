/*
 * Renders a category header row. It inflates the header layout or reuses the recycled view, then
 * sets the title and colors both the title and the divider with the theme's section header color.
 */
package com.obtebex.cuae.adapter.plugins.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.plugins.PluginsAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public class CategoryItem implements Item {
    private final String title;

    public CategoryItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return PluginsAdapter.RowType.HEADER.ordinal();
    }

    @Override
    public View getView(View convertView, ViewGroup parent, ThemeEntity theme) {
        View view;

        // A recycled view is used as is; PluginsAdapter reports HEADER for this class, so it
        // passes back only views of the same type.
        if (convertView != null) {
            view = convertView;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.category_header, parent, false);
        }

        // The theme is used without a null check, so callers must pass a non-null theme.
        int menuHeaderColor = theme.getMenuSectionHeaderColor();
        TextView title = (TextView) view.findViewById(R.id.text);
        title.setText(getTitle());
        title.setTextColor(menuHeaderColor);

        View divider = view.findViewById(R.id.divider);
        divider.setBackgroundColor(menuHeaderColor);

        return view;
    }

    private String getTitle() {
        return title;
    }
}
