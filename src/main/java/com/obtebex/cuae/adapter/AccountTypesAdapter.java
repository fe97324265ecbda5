/*
 * Spinner adapter over account types that shows each type's name. The closed spinner uses
 * simple_spinner_item as inflated. Dropdown rows use spinner_dropdown_item with the theme's
 * table-cell background and their checkbox hidden. Both views reuse convertView when one is given,
 * and every row reports id 0.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity;

import java.util.List;

public class AccountTypesAdapter extends SimpleThemedSpinnerAdapter {

    public static final String TAG = AccountTypesAdapter.class.getSimpleName();

    private List<AccountTypeEntity> accountTypes;

    public AccountTypesAdapter(List<AccountTypeEntity> accountTypes, ThemeEntity theme) {
        super(theme);

        setAccountTypes(accountTypes);
    }

    @Override
    public int getCount() {
        return getAccountTypes().size();
    }

    @Override
    public AccountTypeEntity getItem(int i) {
        return getAccountTypes().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item has id 0, so ids cannot tell rows apart; callers must go by position or
        // getItem.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is read from the account type list itself, the same list getCount uses.
        return getAccountTypes().isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.simple_spinner_item, parent, false);
        }

        final String value = getItem(position).getName();
        final TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(value);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.spinner_dropdown_item, parent, false);
        }

        // Only the dropdown rows get the theme background; the closed spinner view keeps its
        // layout's styling.
        convertView.setBackgroundColor(getTheme().getTableCellBackgroundColor());

        final View checkbox = convertView.findViewById(android.R.id.checkbox);
        // spinner_dropdown_item must contain a view with android.R.id.checkbox, or this line
        // throws; the box is hidden because this adapter keeps no checked state.
        checkbox.setVisibility(View.GONE);

        final TextView textView = convertView.findViewById(android.R.id.text1);
        final String value = getItem(position).getName();
        textView.setText(value);

        return convertView;
    }

    public List<AccountTypeEntity> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(List<AccountTypeEntity> accountTypes) {
        this.accountTypes = accountTypes;
    }
}
