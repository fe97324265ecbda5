/*
 * Lists the calculators available and hands a tap on one to the host activity. onAttach requires
 * the context to implement CalculatorListCallback and keeps it. onCreate runs injection and sets
 * the title. doInBackground fetches calculators through the plugin service, createAdapterWithData
 * builds the list from calculatorsDao, and a tapped item's name picks one callback method.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.CalculatorListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

/* Displays a list of available calculators.
 **/
public class CalculatorListFragment extends PluginListFragment<List<CalculatorEntity>> {
    public static final String TAG = CalculatorListFragment.class.getSimpleName();
    private static final String FRAGMENT_TITLE = "Calculator List";

    /**
     * Not assigned in this class. createAdapterWithData reads it, so the component's inject(this)
     * call in onCreate must have filled it before the adapter is built.
     */
    CalculatorsDao calculatorsDao;

    // Container Activity must implement this interface
    public interface CalculatorListCallback {
        void loanClicked();
        void mortgagePaymentClicked();
        void loanAmortizationClicked();
        void autoLoanClicked();
        void tipClicked();
        void simpleCalculatorClicked();
    }

    /**
     * Set in onAttach to the host context; onListItemClick calls it without a null check.
     */
    private CalculatorListCallback activityCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setOptions(1);

        setTitle(getString(R.string.calculators));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the callback fails here with a ClassCastException
            // naming the context, rather than later on a tap.
            setActivityCallback((CalculatorListCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CalculatorListCallback");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyText(getString(R.string.no_calculators));
    }

    @Override
    public RestMethodResult<List<CalculatorEntity>> doInBackground() {
        return getPluginService().fetchCalculators(getActivity());
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // The adapter is built from the DAO, not from the fetch result; if the DAO returns null,
        // the adapter is null too.
        List<CalculatorEntity> calculators = calculatorsDao.getCalculators();
        return calculators != null ? new CalculatorListAdapter(calculators, getTheme()) : null;
    }

    @Override
    public void onListItemClick (ListView listView, View view, int position, long id){
        super.onListItemClick(listView, view, position, id);

        // The cast expects every item in the adapter to be a CalculatorEntity.
        CalculatorEntity calculator = (CalculatorEntity) listView.getItemAtPosition(position);

        // The stored name picks the callback by exact, case-sensitive match; a name that matches
        // none of the six does nothing.
        if (calculator.getName().equals("auto_loan")) {
            getActivityCallback().autoLoanClicked();
        } else if (calculator.getName().equals("loan_amortization")) {
            getActivityCallback().loanAmortizationClicked();
        } else if (calculator.getName().equals("mortgage_payment")) {
            getActivityCallback().mortgagePaymentClicked();
        } else if (calculator.getName().equals("simple_loan")) {
            getActivityCallback().loanClicked();
        } else if (calculator.getName().equals("simple_tip")) {
            getActivityCallback().tipClicked();
        } else if (calculator.getName().equals("simple_calculator")) {
            getActivityCallback().simpleCalculatorClicked();
        }
    }

    private CalculatorListCallback getActivityCallback() {
        return activityCallback;
    }

    private void setActivityCallback(CalculatorListCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
