/*
 * Fills each history row from a Transaction: the account nickname, the amount, the submitted date
 * and time, and a status icon. The submitted-date string is parsed with a fixed US-locale pattern,
 * then shown with the device's default date and time formats. The amount is shown in the default
 * currency format. Observers register through a DataSetObservable, and setTransactionList swaps
 * the whole list.
 */
package com.obtebex.cuae.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.TransactionStatus;
import com.obtebex.cuae.util.ThemeUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying the history of remote deposit transactions.
 */
public class HistoryListAdapter implements ListAdapter {

    public static final String TAG = HistoryListAdapter.class.getSimpleName();

    /**
     * Holds the observers added and removed through registerDataSetObserver and
     * unregisterDataSetObserver.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();
    private List<Transaction> transactions;
    private ThemeEntity theme;

    /**
     * Parser for submitted-date strings, created once in the constructor and shared by every row.
     */
    private SimpleDateFormat dateFormat;


    public HistoryListAdapter(List<Transaction> transactions, ThemeEntity theme) {
        setTheme(theme);

        // A null list becomes an empty one, so getCount and isEmpty start at 0 instead of
        // throwing.
        if (transactions != null) {
            setTransactionList(transactions);
        } else {
            setTransactionList(new ArrayList<>());
        }

        // The expected input is a two-digit month and day, a four-digit year, and a 12-hour time
        // with seconds and an AM/PM marker, read with US marker names.
        final String pattern = "MM/dd/yyyy hh:mm:ss a";
        setDateFormat(new SimpleDateFormat(pattern, Locale.US));
    }

    @Override
    public int getCount() {
        return getTransactionList().size();
    }

    @Override
    public Transaction getItem(int position) {
        return getTransactionList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_rdc_history, parent, false);
        }

        ThemeUtil.applyTableCellBackground(convertView, getTheme());

        populateView(convertView, getItem(position));

        // The row's Transaction is stored as its tag, so code holding the view can get it back
        // with getTag().
        convertView.setTag(getItem(position));

        return convertView;
    }

    private void populateView(View view, Transaction transaction) {
        final TextView label = view.findViewById(R.id.item_rdc_history_label);
        final TextView amount = view.findViewById(R.id.item_rdc_history_amount);
        final TextView date = view.findViewById(R.id.item_rdc_history_date);
        final TextView time = view.findViewById(R.id.item_rdc_history_time);
        final ImageView icon = view.findViewById(R.id.item_rdc_history_icon);

        try {
            // parse throws ParseException when the string doesn't match the pattern, which sends
            // control to the catch block.
            final Date parsedDate = getDateFormat().parse(transaction.submittedDate());

            // getDateInstance and getTimeInstance use the default locale's styles, so the shown
            // form can differ from the input pattern.
            final String formattedDate = SimpleDateFormat.getDateInstance().format(parsedDate);
            final String formattedTime = SimpleDateFormat.getTimeInstance().format(parsedDate);

            date.setText(formattedDate);
            time.setText(formattedTime);

            // The icon and its tint are set only when the date parses; on failure the icon keeps
            // what the layout or the recycled row had.
            icon.setImageResource(getStatusIcon(transaction));
            icon.setColorFilter(theme.getAlternativeTextColor());
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing date " + transaction.submittedDate(), e);

            // A date that fails to parse hides both date fields, while the label and amount below
            // are still filled.
            date.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }

        label.setText(transaction.accountNickname());

        // ACCEPTED shows approvedAmount; any other status, REJECTED included, shows enteredAmount.
        // For example, an accepted deposit entered at 5200 cents and approved at 5000 displays the
        // 5000-cent value, converted with centsToDollars and then currency-formatted.
        final boolean isAccepted = TransactionStatus.fromString(transaction.summaryStatus()) == TransactionStatus.ACCEPTED;
        final Long cents = isAccepted ? transaction.approvedAmount() : transaction.enteredAmount();
        amount.setText(NumberFormat.getCurrencyInstance().format(Transaction.centsToDollars(cents)));
    }

    @DrawableRes
    private int getStatusIcon(Transaction transaction) {
        final TransactionStatus transactionStatus = TransactionStatus.fromString(transaction.summaryStatus());
        // NEEDS_REVIEW and every unlisted status share the needs-approval icon; only ACCEPTED and
        // REJECTED get their own.
        switch (transactionStatus) {
            case ACCEPTED:
                return R.drawable.rdc_approved;
            case REJECTED:
                return R.drawable.rdc_rejected;
            case NEEDS_REVIEW:
                return R.drawable.rdc_needs_approval;
            default:
                return R.drawable.rdc_needs_approval;
        }
    }

    @Override
    public int getViewTypeCount() {
        // One row layout, matching the constant 0 from getItemViewType.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return getTransactionList().isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public List<Transaction> getTransactionList() {
        return transactions;
    }

    /**
     * Stores the reference as given; unlike the constructor, this does not turn a null into an
     * empty list.
     */
    public void setTransactionList(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    private SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    private void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    private ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
