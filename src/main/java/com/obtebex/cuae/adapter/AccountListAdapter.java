/*
 * Backs a list of account names. Each row is the item_account layout used directly as a TextView,
 * with the theme's table-cell background and primary text color. Row ids are positions.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.cachet.Account;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.ArrayList;

public class AccountListAdapter extends ThemedAdapter {

    private ArrayList<Account> accounts;

    public AccountListAdapter(ArrayList<Account> accounts, ThemeEntity theme) {
        super(theme);
        setAccounts(accounts);
    }

    @Override
    public int getCount() {
        return getAccounts().size();
    }

    @Override
    public Account getItem(int i) {
        return getAccounts().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row's position, so it changes when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Account account = getItem(i);

        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.item_account, viewGroup, false);
        }

        // The theme background is applied on every bind, recycled views included, so a reused row
        // matches the current theme.
        ThemeUtil.applyTableCellBackground(view, getTheme());

        // The root view of item_account must be a TextView, or this cast throws.
        final TextView textView = (TextView) view;

        textView.setText(account.getAccountName());
        textView.setTextColor(getTheme().getPrimaryTextColor());

        return view;
    }

    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }
}
