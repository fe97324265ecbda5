/*
 * Mortgage payment calculator screen built on BaseCalculatorFragment. onCreateLayout binds the
 * layout's fields through the base class setters, colours the edit texts and fills the frequency
 * spinner, and onViewCreated sets the toolbar title. The hooks read the term as typed and the
 * payments-per-year value at the selected spinner position. They pass payment and term
 * calculations to CalculatorUtil, and the computed term is rescaled by the frequency.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.util.CalculatorUtil;
import com.obtebex.cuae.util.ThemeUtil;
import com.obtebex.cuae.util.TitleUtil;

public class MortgagePaymentCalculatorFragment extends BaseCalculatorFragment
{
    private static final String FRAGMENT_TITLE = "Mortgage Payment Calculator";

    public static final String TAG = "MortgagePaymentCalculatorFragment";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The title is set after the base class has handled the created view.
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.mortgage_payment_calculator));
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_mortgage_payment_calculator, container, false);

        // View elements
        setCalculateButton((Button)view.findViewById(R.id.mortgagePayment_button_calculate));
        setAmountEditText((EditText) view.findViewById(R.id.mortgagePayment_editText_amount));
        setInterestRateEditText((EditText) view.findViewById(R.id.mortgagePayment_editText_interestRate));
        setPaymentEditText((EditText) view.findViewById(R.id.mortgagePayment_editText_payment));
        setTermEditText((EditText) view.findViewById(R.id.mortgagePayment_editText_term));
        setFrequencySpinner((Spinner) view.findViewById(R.id.mortgagePayment_spinner_frequency));
        setPaymentTextView((TextView) view.findViewById(R.id.mortgagePayment_textView_payment));
        setTotalInterestTextView((TextView) view.findViewById(R.id.mortgagePayment_textView_totalInterest));
        setTotalPaidTextView((TextView) view.findViewById(R.id.mortgagePayment_textView_totalPaid));

        // Style
        int secondaryTextColor = getTheme().getSecondaryTextColor();
        getPaymentEditText().setTextColor(secondaryTextColor);
        getAmountEditText().setTextColor(secondaryTextColor);
        getInterestRateEditText().setTextColor(secondaryTextColor);
        getTermEditText().setTextColor(secondaryTextColor);

        // Spinner
        getFrequencySpinner().setAdapter(ThemeUtil.setCalculatorSpinnerAdapter(getActivity(), R.array.mortgage_payment_frequency));
        
        return view;
    }

    @Override
    double getTerm()
    {
        // Unlike the loan screen, the typed term is returned unscaled; blank or non-numeric text
        // makes parseDouble throw NumberFormatException.
        return Double.parseDouble(getTermEditText().getText().toString());
    }

    @Override
    double getFrequency()
    {
        final String[] frequencyValues = getResources().getStringArray(R.array.mortgage_payment_frequency_values);
        // The integer payments-per-year value is widened to double for the base class hooks.
        return Integer.parseInt(frequencyValues[getFrequencySpinner().getSelectedItemPosition()]);
    }

    @Override
    double calculateTerm(double amount, double interestRate, double payment, double frequency)
    {
        // the number of payments, in months as the term is entered
        return CalculatorUtil.calculateMortgageTerm(amount, interestRate, payment, frequency) * 12 / frequency;
    }

    @Override
    double calculatePayment(double amount, double interestRate, double term, double frequency)
    {
        // The term argument is whatever the caller passes, so it has the same units as getTerm's
        // typed value.
        return CalculatorUtil.calculateMortgagePayment(amount, interestRate, term, frequency);
    }

    @Override
    public String getAnalyticsTitle() {
        // Fixed analytics title, separate from the localized toolbar string.
        return FRAGMENT_TITLE;
    }
}
