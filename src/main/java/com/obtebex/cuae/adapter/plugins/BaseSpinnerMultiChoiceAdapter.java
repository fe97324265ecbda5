/*
 * Backs a spinner that lets the user pick several items at once. The closed spinner shows the
 * display texts of all selected items joined by commas, or the hint text when nothing is selected.
 * Each drop-down row shows an item's text with a checkbox that is ticked when the item is in the
 * selection list. Tapping a row toggles that item in the list, calls notifyDataSetChanged so both
 * views redraw, then hands the live selection list to the listener if one is set. Subclasses
 * supply only the display text, and a non-null theme sets text colors and row backgrounds.
 */
package com.obtebex.cuae.adapter.plugins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.CUSpinnerAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpinnerMultiChoiceAdapter<T> extends BaseAdapter implements CUSpinnerAdapter<T> {
    public static final String TAG = "BaseSpinnerMultiChoiceAdapter";

    private List<T> items;
    /**
     * Starts empty so the closed spinner shows the hint until something is picked; toggles change
     * this list in place.
     */
    private List<T> selectedItems = new ArrayList<>();
    private String hintText;
    /**
     * Optional; when null, taps still change the selection but nothing is notified.
     */
    private OnSelectionChangedListener<T> onSelectionChangedListener;
    private ThemeEntity theme;

    public interface OnSelectionChangedListener<T> {
        void onChange(List<T> selectedItems);
    }

    /**
     * Starts with an empty item list, so getCount is 0 until setItems supplies real items.
     */
    public BaseSpinnerMultiChoiceAdapter(ThemeEntity theme, String hintText) {
        setItems(new ArrayList<T>());
        setHintText(hintText);
        setTheme(theme);
    }

    public BaseSpinnerMultiChoiceAdapter(ThemeEntity theme, List<T> items, String hintText) {
        setItems(items);
        setHintText(hintText);
        setTheme(theme);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public T getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the item list is replaced.
        return position;
    }

    /**
     * Ignores position and always shows a summary of the whole selection. A separator goes after
     * every entry except the last (i < size - 1), so selected items whose texts are "A" and "B"
     * give "A, B", and a single "A" gives "A".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        // Build the concatenated text of all selected items
        String textValue;

        if (getSelectedItems().isEmpty()) {
            textValue = getHintText();
        } else {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < getSelectedItems().size(); i++) {
                builder.append(getDropDownItemText(getSelectedItems().get(i)));
                if (i < getSelectedItems().size() - 1) {
                    builder.append(", ");
                }
            }

            textValue = builder.toString();
        }

        TextView textView = (TextView) view.findViewById(android.R.id.text1);

        if (getTheme() != null) {
            textView.setTextColor(getTheme().getPrimaryTextColor());
        }

        textView.setText(textValue);

        return textView;
    }

    /**
     * The click listener is set again on every bind, so a recycled row toggles the position it is
     * bound to now, not the one it was first inflated for.
     */
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);

        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);

            // The background is applied only when a row is inflated, while the text color below is
            // set on every bind.
            if (getTheme() != null) {
                ThemeUtil.applyTableCellBackground(view, getTheme());
            }
        }

        TextView titleView = (TextView) view.findViewById(android.R.id.text1);

        if (getTheme() != null) {
            titleView.setTextColor(getTheme().getPrimaryTextColor());
        }

        titleView.setText(getDropDownItemText(item));

        CheckBox checkboxView = (CheckBox) view.findViewById(android.R.id.checkbox);
        // contains uses the items' equals, so an item equal to a selected one also shows as
        // checked.
        checkboxView.setChecked(getSelectedItems().contains(item));

        view.setOnClickListener(v -> {
            toggleSelectedItemPosition(position);

            if (getOnSelectionChangedListener() != null) {
                getOnSelectionChangedListener().onChange(getSelectedItems());
            }
        });

        return view;
    }

    /**
     * indexOf also uses equals. A missing item is appended at the end, so the selection keeps tap
     * order, and getView joins texts in that order. For example, with selection [X], toggling X's
     * position finds index 0 and removes it, and toggling it again appends it back.
     */
    public void toggleSelectedItemPosition(int position) {
        T selectedItem = getItem(position);
        int index = getSelectedItems().indexOf(selectedItem);

        if (index == -1) {
            getSelectedItems().add(selectedItem);
        } else {
            getSelectedItems().remove(index);
        }

        // Redraws both the checkboxes and the closed-spinner summary after the selection changes.
        notifyDataSetChanged();
    }

    /**
     * The same text is used in the drop-down rows and in the comma-joined summary.
     */
    protected abstract String getDropDownItemText(T item);

    public List<T> getItems() {
        return items;
    }

    /**
     * The selection is not cleared, so selected entries missing from the new list still appear in
     * the summary.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public List<T> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Does not call notifyDataSetChanged, so the views change only on the next redraw. Later
     * toggles mutate the list passed in here.
     */
    public void setSelectedItems(List<T> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public OnSelectionChangedListener<T> getOnSelectionChangedListener() {
        return onSelectionChangedListener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener<T> onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    protected ThemeEntity getTheme() {
        return theme;
    }

    protected void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
