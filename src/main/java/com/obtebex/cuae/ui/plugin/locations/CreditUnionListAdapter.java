/*
 * Shows a list of credit unions by name and publishes a selection event when one is tapped.
 * onCreateViewHolder inflates one TextView per row, onBindViewHolder fills it from the list and
 * sets its click listener, and getItemCount bounds the positions RecyclerView asks for.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.util.RxBusUtil;

import java.util.List;

public class CreditUnionListAdapter extends RecyclerView.Adapter<CreditUnionListAdapter.ViewHolder> {

    /**
     * Held by reference, so changes made to the caller's list show up on the next bind. Null is
     * allowed and counts as empty.
     */
    private List<CreditUnion> mCreditUnions;
    private RxBusUtil mRxBusUtil;

    public CreditUnionListAdapter(List<CreditUnion> creditUnions, RxBusUtil rxBusUtil) {
        mCreditUnions = creditUnions;
        mRxBusUtil = rxBusUtil;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mCreditUnionView;

        public ViewHolder(TextView textView) {
            super(textView);
            mCreditUnionView = textView;
        }
    }

    @Override
    public CreditUnionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of credit_union_item must be a TextView, or this cast throws
        // ClassCastException.
        TextView v = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.credit_union_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CreditUnion creditUnion = mCreditUnions.get(position);
        holder.mCreditUnionView.setText(creditUnion.getName());
        // The listener is replaced on every bind, so a recycled holder reports the credit union at
        // its current position, not the one it first showed.
        holder.mCreditUnionView.setOnClickListener(v -> mRxBusUtil.send(new CUSelectedEvent(creditUnion)));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return mCreditUnions == null ? 0 : mCreditUnions.size();
    }
}
