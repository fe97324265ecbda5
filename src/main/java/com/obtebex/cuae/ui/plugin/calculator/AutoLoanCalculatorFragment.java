/*
 * Solves a car loan for whichever one of amount, annual interest rate or payment fails the numeric
 * check, using the term and frequency picked in two spinners. onCreateLayout inflates the layout,
 * keeps every view in fields and fills the spinners. onActivityCreated then wires the button to
 * calculate, which reads those fields, writes the solved value back into its input, and shows the
 * payment count, payment, total paid and total interest. An optional extra payment repeats the
 * sums with a larger payment and shows the interest saved.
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
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.CalculatorUtil;
import com.obtebex.cuae.util.ThemeUtil;
import com.obtebex.cuae.util.TitleUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AutoLoanCalculatorFragment extends BaseFragment {
    public static final String TAG = AutoLoanCalculatorFragment.class.getSimpleName();
    private static final String FRAGMENT_TITLE = "Auto Loan Calculator";

    private Button calculateButton;
    private EditText amountEditText;
    private EditText interestEditText;
    private EditText paymentEditText;
    private EditText extraPaymentEditText;
    private Spinner frequencySpinner;
    private Spinner termSpinner;

    /**
     * Result views for the extra-payment case; calculate clears them and hides the savings title
     * when the extra field does not pass the numeric check.
     */
    private TextView extraPaymentTextView;
    private TextView paymentTextView;
    private TextView extraNumberOfPaymentsTextView;
    private TextView numberOfPaymentsTextView;
    private TextView extraTotalInterestTextView;
    private TextView extraTotalPaidTextView;
    private TextView totalPaidTextView;
    private TextView totalInterestTextView;
    private TextView savingInterestTitle;
    private TextView savingInterestValue;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.auto_loan_calculator));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_loan_calculator, container, false);

        calculateButton = (Button) view.findViewById(R.id.autoLoanCalculator_button_calculate);

        amountEditText = (EditText) view.findViewById(R.id.autoLoanCalculator_editText_amount);
        interestEditText = (EditText) view.findViewById(R.id.autoLoanCalculator_editText_interestRate);
        paymentEditText = (EditText) view.findViewById(R.id.autoLoanCalculator_editText_payment);
        extraPaymentEditText = (EditText) view.findViewById(R.id.autoLoanCalculator_editText_extraPayment);
        frequencySpinner = (Spinner) view.findViewById(R.id.autoLoanCalculator_spinner_frequency);
        termSpinner = (Spinner) view.findViewById(R.id.autoLoanCalculator_spinner_term);

        extraPaymentTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_extraPayment);
        paymentTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_payment);
        extraNumberOfPaymentsTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_extraNumberOfPayments);
        numberOfPaymentsTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_numberOfPayments);
        extraTotalInterestTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_extraTotalInterest);
        extraTotalPaidTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_extraTotalPaid);
        totalPaidTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_totalPaid);
        totalInterestTextView = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_totalInterest);
        savingInterestTitle = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_savingInterest);
        savingInterestValue = (TextView) view.findViewById(R.id.autoLoanCalculator_textView_savingInterestValue);

        int textColor = getTheme().getSecondaryTextColor();
        amountEditText.setTextColor(textColor);
        interestEditText.setTextColor(textColor);
        paymentEditText.setTextColor(textColor);
        extraPaymentEditText.setTextColor(textColor);

        // The spinners show term_months and loan_frequency, but calculate reads numbers from the
        // matching *_values arrays by selected position. Each values array must therefore list the
        // same number of items in the same order as the array shown.
        termSpinner.setAdapter(ThemeUtil.setCalculatorSpinnerAdapter(getActivity(), R.array.term_months));
        frequencySpinner.setAdapter(ThemeUtil.setCalculatorSpinnerAdapter(getActivity(), R.array.loan_frequency));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached here, after onCreateLayout has assigned calculateButton, because the listener
        // needs that field to be non-null.
        calculateButton.setOnClickListener(view -> calculate());
    }

    /**
     * Works out the unknown input and the totals. The extra payment only counts if its text passes
     * the numeric check; any other text, including blank, leaves the extra results cleared.
     */
    private void calculate() {
        String interestValue = interestEditText.getText().toString();
        String amountValue = amountEditText.getText().toString();
        String paymentValue = paymentEditText.getText().toString();
        boolean hasExtraPayment = Strings.isNumeric(extraPaymentEditText.getText().toString());
        // The toast starts with the generic message and gains one line for each input that fails
        // the numeric check.
        String missingInfo = getString(R.string.missing_toast);
        int missingTotal = 0;
        double amount;
        double payment;
        int numberOfPayments;
        double totalPaid;
        double totalInterestPaid;
        double extraPayment;

        if (!Strings.isNumeric(amountValue)) {
            missingTotal++;
            missingInfo += "\n" + getString(R.string.loan_amount);
        }

        if (!Strings.isNumeric(interestValue)) {
            missingTotal++;
            missingInfo += "\n" + getString(R.string.interest_rate);
        }

        if (!Strings.isNumeric(paymentValue)) {
            missingTotal++;
            missingInfo += "\n" + getString(R.string.payment);
        }

        // One non-numeric input is the value to solve for, so only two or more stop here. With
        // none missing, the last branch still recomputes the payment from amount and rate and
        // overwrites the typed payment.
        if (missingTotal > 1) {
            Toast.makeText(getActivity(), missingInfo, Toast.LENGTH_SHORT).show();
            return;
        }

        final String[] termMonthValuesArray = getResources().getStringArray(R.array.term_month_values);
        final String[] frequencyValuesArray = getResources().getStringArray(R.array.loan_frequency_values);
        final double termMonths = Double.parseDouble(termMonthValuesArray[termSpinner.getSelectedItemPosition()]);
        final double frequency = Double.parseDouble(frequencyValuesArray[frequencySpinner.getSelectedItemPosition()]);
        DecimalFormat copyValue = new DecimalFormat("#.##");
        NumberFormat format = NumberFormat.getCurrencyInstance();

        double interestRate;

        // The first non-numeric field, checked in the same order as the counts above, picks the
        // branch; at most one can be non-numeric at this point.
        if (!Strings.isNumeric(amountValue)) {
            payment = Double.parseDouble(paymentValue);
            // The count is rounded up when the term does not split into whole periods: 15 months
            // at 26 payments a year is 32.5, which becomes 33.
            numberOfPayments = (int) Math.ceil(termMonths / 12 * frequency);
            // The annual percentage becomes a per-period fraction: 6 at 12 per year gives 6 / 1200
            // = 0.005. The extra-payment code below expects interestRate to be per period in every
            // branch.
            interestRate = Double.parseDouble(interestValue) / (frequency * 100);

            amount = CalculatorUtil.calculatePrincipal(payment, interestRate, numberOfPayments);
            totalPaid = CalculatorUtil.calculateTotalPaid(payment, numberOfPayments);
            totalInterestPaid = CalculatorUtil.calculateTotalInterest(totalPaid, amount);

            // The solved value is written back with at most two decimals, so 12345.678 shows as
            // 12345.68.
            amountEditText.setText(copyValue.format(amount));
        } else if (!Strings.isNumeric(interestValue)) {
            amount = Double.parseDouble(amountValue);
            payment = Double.parseDouble(paymentValue);
            numberOfPayments = (int) Math.ceil(termMonths / 12 * frequency);
            interestRate = CalculatorUtil.calculateInterest(payment, amount, numberOfPayments, frequency);
            // Dividing by frequency puts the solved rate in the same per-period form as the other
            // branches, which the extra-payment step needs. The display below multiplies it back
            // by frequency and 100.
            interestRate /= frequency;
            totalPaid = CalculatorUtil.calculateTotalPaid(payment, numberOfPayments);
            totalInterestPaid = CalculatorUtil.calculateTotalInterest(totalPaid, amount);

            interestEditText.setText(copyValue.format(interestRate * 100 * frequency));
        } else {
            amount = Double.parseDouble(amountValue);
            numberOfPayments = (int) Math.ceil(termMonths / 12 * frequency);
            interestRate = Double.parseDouble(interestValue) / (frequency * 100);

            payment = CalculatorUtil.calculatePayment(amount, interestRate, numberOfPayments);
            totalPaid = CalculatorUtil.calculateTotalPaid(payment, numberOfPayments);
            totalInterestPaid = CalculatorUtil.calculateTotalInterest(totalPaid, amount);

            paymentEditText.setText(copyValue.format(payment));
        }

        numberOfPaymentsTextView.setText(String.valueOf(numberOfPayments));
        // Results use the default locale's currency format, while the solved input fields get
        // plain two-decimal numbers.
        paymentTextView.setText(format.format(payment));
        totalPaidTextView.setText(format.format(totalPaid));
        totalInterestTextView.setText(format.format(totalInterestPaid));

        if (hasExtraPayment) {
            // The typed extra is added to the regular payment, so extraPayment is the full amount
            // paid each period, for example 300 + 50 = 350. The number of payments is then solved
            // for that larger payment against the same amount and per-period rate.
            extraPayment = Double.parseDouble(extraPaymentEditText.getText().toString()) + payment;
            int extraNumPayments = CalculatorUtil.calculateNumberOfPayments(extraPayment, interestRate, amount);
            double extraTotalPayments = CalculatorUtil.calculateTotalPaid(extraPayment, extraNumPayments);
            double extraInterest = CalculatorUtil.calculateTotalInterest(extraTotalPayments, amount);

            extraPaymentTextView.setText(format.format(extraPayment));
            extraNumberOfPaymentsTextView.setText(String.valueOf(extraNumPayments));
            extraTotalInterestTextView.setText(format.format(extraInterest));
            extraTotalPaidTextView.setText(format.format(extraTotalPayments));

            // show interest savings
            savingInterestTitle.setVisibility(View.VISIBLE);
            // The saving is the plain interest minus the extra-payment interest, both computed
            // against the same amount.
            savingInterestValue.setText(format.format(totalInterestPaid - extraInterest));

        } else {
            extraPaymentTextView.setText("");
            extraNumberOfPaymentsTextView.setText("");
            extraTotalInterestTextView.setText("");
            extraTotalPaidTextView.setText("");
            // INVISIBLE rather than GONE keeps the title's space in the layout while it is hidden.
            savingInterestTitle.setVisibility(View.INVISIBLE);
            savingInterestValue.setText("");
        }
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
