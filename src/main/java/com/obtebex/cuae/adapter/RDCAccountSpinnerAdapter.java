/*
 * Feeds a spinner with account names, always preceded by a localized deposit-account prompt at
 * position 0. The constructor copies the given names into a new array one slot longer, so a null
 * or empty input still yields a single entry. getView draws the closed spinner with a plain item
 * layout. getDropDownView applies the theme's table cell background and hides the layout's
 * checkbox. Both reuse convertView when one is given.
 */
package com.obtebex.cuae.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public class RDCAccountSpinnerAdapter extends SimpleThemedSpinnerAdapter {
    private String[] accounts;

    public RDCAccountSpinnerAdapter(Context context, String[] accountNames, ThemeEntity theme) {
        super(theme);

        final String[] accounts;
        // A null name array is treated as empty, so the result holds just the prompt entry.
        if (accountNames == null) {
            accounts = new String[0];
        } else {
            accounts = accountNames;
        }

        final String[] accountsListAppended = new String[accounts.length + 1];

        accountsListAppended[0] = context.getString(R.string.deposit_account);

        // Shifts each account up one slot: names {A, B} become {prompt, A, B}, giving a count of
        // 3.
        for (int i = 1; i < accountsListAppended.length; i++) {
            accountsListAppended[i] = accounts[i - 1];
        }

        setAccounts(accountsListAppended);
    }

    @Override
    public int getCount() {
        return getAccounts().length;
    }

    @Override
    public Object getItem(int position) {
        return getAccounts()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View toReturn = convertView;

        if (toReturn == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            toReturn = layoutInflater.inflate(R.layout.simple_spinner_item, parent,
                    false);
        }

        TextView text1 = toReturn.findViewById(android.R.id.text1);
        text1.setText(getAccounts()[position]);

        return toReturn;
    }

    /**
     * The constructor always prepends the prompt and is the only caller of setAccounts, so this
     * returns false for every instance.
     */
    @Override
    public boolean isEmpty() {
        return getAccounts().length == 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View toReturn = convertView;

        if (toReturn == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            toReturn = layoutInflater.inflate(R.layout.spinner_dropdown_item, parent,
                    false);

        }

        // Set on every call rather than only on inflation, so recycled dropdown rows also get the
        // theme color.
        toReturn.setBackgroundColor(getTheme().getTableCellBackgroundColor());

        View checkbox = toReturn.findViewById(android.R.id.checkbox);
        // The checkbox in the dropdown layout is hidden on every row, including reused views.
        checkbox.setVisibility(View.GONE);

        TextView titleTextView = toReturn.findViewById(android.R.id.text1);
        titleTextView.setText(getAccounts()[position]);

        return toReturn;
    }

    private String[] getAccounts() {
        return accounts;
    }

    private void setAccounts(String[] accounts) {
        this.accounts = accounts;
    }
}
