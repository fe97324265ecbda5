/*
 * Supplies string items to a spinner and colors their text with the theme's primary text color. A
 * separate selected-items list is set from outside and returned as-is by getSelectedItems; nothing
 * in this adapter writes to it. getView uses the platform's simple spinner item layout, and
 * getDropDownView uses the platform's one-line dropdown layout. Both reuse convertView when one is
 * given.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

public class SingleChoiceSpinnerAdapter extends BaseAdapter implements CUSpinnerAdapter<String> {
    public static final String TAG = SingleChoiceSpinnerAdapter.class.getSimpleName();

    /**
     * Backing list, replaceable through setItems. The count and every position lookup read it
     * directly.
     */
    private List<String> items;
    private List<String> selectedItems;
    private ThemeEntity theme;

    public SingleChoiceSpinnerAdapter(List<String> items, ThemeEntity theme) {
        setTheme(theme);
        setItems(items);
    }

    @Override
    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<String> selectedItems) {
        this.selectedItems = selectedItems;
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public String getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View toReturn = convertView;

        //create the view if necessary
        if (toReturn == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            toReturn = layoutInflater.inflate(android.R.layout.simple_spinner_item, parent,
                    false);
        }

        String spinnerItem = getItem(position);

        //populate the view
        TextView text1 = toReturn.findViewById(android.R.id.text1);
        text1.setTextColor(getTheme().getPrimaryTextColor());
        text1.setText(spinnerItem);

        // Returns the TextView found by id text1 rather than toReturn itself.
        return text1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View toReturn = convertView;

        //create the view if necessary
        if (toReturn == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            toReturn = layoutInflater.inflate(android.R.layout.simple_dropdown_item_1line,
                    parent, false);

            // Applied only when a view is inflated here, so a reused dropdown view keeps whatever
            // background it already carries.
            ThemeUtil.applyTableCellBackground(toReturn, getTheme());
        }

        //populate the view
        TextView text1 = toReturn.findViewById(android.R.id.text1);
        text1.setTextColor(getTheme().getPrimaryTextColor());
        text1.setText(getItem(position));

        // BaseAdapter's default getDropDownView delegates to getView with the populated view.
        // getView finds text1 inside it, sets the color and text again, and returns that TextView.
        return super.getDropDownView(position, toReturn, parent);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    private ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
