/*
 * Lists rate groups by name, one row per group, on top of the themed adapter base. Each row reuses
 * convertView or inflates a one-line layout, paints it with the theme's table cell background, and
 * shows the group's name.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;

import java.util.List;

public class RatesGroupAdapter extends ThemedAdapter {
    private List<RatesGroupEntity> groups;

    public RatesGroupAdapter(List<RatesGroupEntity> groups, ThemeEntity theme) {
        super(theme);

        setRatesGroups(groups);
    }

    @Override
    public int getCount() {
        return getRatesGroups().size();
    }

    @Override
    public RatesGroupEntity getItem(int position) {
        return getRatesGroups().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell groups apart; read the group through getItem
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RatesGroupEntity ratesGroup = getItem(position);

        View toReturn = convertView;

        if (toReturn == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            toReturn = layoutInflater.inflate(R.layout.simple_list_item_1, parent, false);
        }

        // Applied on every bind, not just on inflation, so recycled rows also pick up the theme's
        // cell color.
        toReturn.setBackgroundColor(getTheme().getTableCellBackgroundColor());

        TextView simpleText = toReturn.findViewById(android.R.id.text1);
        simpleText.setText(ratesGroup.getName());

        return toReturn;
    }

    private List<RatesGroupEntity> getRatesGroups() {
        return groups;
    }

    private void setRatesGroups(List<RatesGroupEntity> groups) {
        this.groups = groups;
    }
}
