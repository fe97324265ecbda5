/*
 * Loan amortization screen. onCreateLayout finds and styles the inputs and fills the term and
 * frequency spinners from resource arrays, and onActivityCreated wires the button to calculate.
 * calculate checks the amount and rate text, looks up the numeric term and frequency that sit at
 * the same positions as the selected spinner labels, and shows the per-period payment and the
 * total interest. When the schedule box is checked, printAmortizationSchedule adds a header row
 * and then one row per payment period to scheduleLayout. The view fields set in onCreateLayout
 * must exist before onActivityCreated and calculate run.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.CalculatorUtil;
import com.obtebex.cuae.util.ThemeUtil;

import java.text.NumberFormat;

public class LoanAmortizationCalculatorFragment extends BaseFragment
{
    private static final String FRAGMENT_TITLE = "Loan Amortization Calculator";

    public static final String TAG = "LoanAmortizationCalculatorFragment";

    /**
     * This formatter uses the default locale and serves both the result texts and every schedule
     * row.
     */
    private final NumberFormat CURRENCY_FORMATTER = NumberFormat.getCurrencyInstance();

    private Button calculateButton;
    private CheckBox showScheduleCheckBox;
    private EditText amountEditText;
    private EditText interestRateEditText;
    private Spinner frequencySpinner;
    private Spinner termSpinner;
    private TextView monthlyPaymentTextView;
    private TextView totalInterestTextView;
    private LinearLayout scheduleLayout;

    /**
     * The header row is inflated once by getScheduleHeaders and reused by later calculations;
     * onCreateLayout sets it back to null so a recreated layout inflates its own header.
     */
    private View scheduleHeaders;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_loan_amortization_calculator, container, false);

        // View elements
        calculateButton = (Button)view.findViewById(R.id.loanAmortization_button_calculate);
        showScheduleCheckBox = (CheckBox)view.findViewById(R.id.loanAmortization_checkBox_showSchedule);
        amountEditText = (EditText)view.findViewById(R.id.loanAmortization_editText_amount);
        interestRateEditText = (EditText)view.findViewById(R.id.loanAmortization_editText_interestRate);
        frequencySpinner = (Spinner)view.findViewById(R.id.loanAmortization_spinner_frequency);
        termSpinner = (Spinner)view.findViewById(R.id.loanAmortization_spinner_term);
        monthlyPaymentTextView = (TextView)view.findViewById(R.id.loanAmortization_textView_monthlyPayment);
        totalInterestTextView = (TextView)view.findViewById(R.id.loanAmortization_textView_totalInterest);
        scheduleLayout = (LinearLayout)view.findViewById(R.id.loanAmortization_layout_schedule);
        scheduleHeaders = null;

        // Style
        int secondaryTextColor = getTheme().getSecondaryTextColor();
        amountEditText.setTextColor(secondaryTextColor);
        interestRateEditText.setTextColor(secondaryTextColor);
        showScheduleCheckBox.setTextColor(secondaryTextColor);

        // Spinners
        termSpinner.setAdapter(ThemeUtil.setCalculatorSpinnerAdapter(getActivity(), R.array.loan_term));
        frequencySpinner.setAdapter(ThemeUtil.setCalculatorSpinnerAdapter(getActivity(), R.array.loan_frequency));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Set up listeners
        calculateButton.setOnClickListener(view -> calculate());
    }

    private void calculate()
    {
        // The parses below rely on these checks, because Double.parseDouble throws
        // NumberFormatException on blank or non-numeric text.
        String amountString = amountEditText.getText().toString();
        String interestRateString = interestRateEditText.getText().toString();

        // User input validation
        if (Strings.isNullOrWhiteSpace(amountString) || !Strings.isNumeric(amountString))
        {
            // The amount is checked first, so when both fields are bad only this message shows and
            // the earlier results stay on screen.
            Toast.makeText(getActivity(), R.string.loan_amount_required, Toast.LENGTH_SHORT).show();
            return;
        }
        else if (Strings.isNullOrWhiteSpace(interestRateString) || !Strings.isNumeric(interestRateString))
        {
            Toast.makeText(getActivity(), R.string.interest_rate_required, Toast.LENGTH_SHORT).show();
            return;
        }

        // Get user input
        final double amount = Double.parseDouble(amountString);
        double interestRate = Double.parseDouble(interestRateString);
        // The term is a number of years and the frequency a number of payments per year; a term of
        // 30 with frequency 12 gives 360 payments.
        final String[] termValues = getResources().getStringArray(R.array.loan_term_values);
        final String[] frequencyValues = getResources().getStringArray(R.array.loan_frequency_values);

        // Convert percentage
        interestRate = interestRate / 100;

        // Get term and frequency
        int term = Integer.parseInt(termValues[termSpinner.getSelectedItemPosition()]);
        int frequency = Integer.parseInt(frequencyValues[frequencySpinner.getSelectedItemPosition()]);

        // Calculate
        double monthlyPayment = CalculatorUtil.calculateLoanAmortizationPayment(amount, interestRate, term, frequency);
        // Total interest is all payments minus the principal; 360 payments of 599.55 on 100000
        // give 360 × 599.55 − 100000 = 115838. monthlyPayment is the payment per period, so it is
        // monthly only when frequency is 12.
        double totalInterest = (double)term * (double)frequency * monthlyPayment - amount;

        // Update calculation results
        monthlyPaymentTextView.setText(getString(R.string.payment_and_value, CURRENCY_FORMATTER.format(monthlyPayment)));
        totalInterestTextView.setText(getString(R.string.total_interest_and_value, CURRENCY_FORMATTER.format(totalInterest)));

        // Create schedule
        scheduleLayout.removeAllViews();
        // Clearing always runs first, so unchecking the box and recalculating removes the old
        // schedule. It also detaches the cached header, which addView needs, because a view can
        // have only one parent.
        if (showScheduleCheckBox.isChecked())
        {
            printAmortizationSchedule(interestRate, amount, monthlyPayment, term, frequency);
        }
    }

    /**
     * balance starts as the loan amount and is reduced here as a local copy; interestRate arrives
     * as a yearly fraction.
     */
    private void printAmortizationSchedule(double interestRate, double balance, double monthlyPayment, int term, int frequency)
    {
        // Add the headers
        scheduleLayout.addView(getScheduleHeaders());

        // Create the balance schedule
        double interest;
        double principal;
        // Yearly rate to per-period rate: 0.06 with frequency 12 gives 0.005.
        interestRate = interestRate / (double)frequency;
        // This counts periods across the whole loan, not years, so rows are numbered 1 to term ×
        // frequency.
        int scheduleYear = 0;

        // Ha! Term, get it?!
        for (int year = 0; year < term; year++)
        {
            for (int month = 0; month < frequency; month++)
            {
                scheduleYear++;
                // Interest is charged on the current balance, and the rest of the fixed payment
                // goes to principal: 100000 at 0.005 gives interest 500, principal 99.55 from
                // 599.55, and a new balance of 99900.45.
                interest = balance * interestRate;
                principal = monthlyPayment - interest;
                balance = balance - principal;

                scheduleLayout.addView(inflateScheduleRow(scheduleYear, interest, principal, balance));
            }
        }
    }

    /**
     * Each call inflates a new row from the same layout as the header and fills its four text
     * fields with the period number and formatted amounts.
     */
    private View inflateScheduleRow(int year, double interest, double principal, double balance)
    {
        // Inflate
        LinearLayout scheduleRow = (LinearLayout)View.inflate(getActivity(), R.layout.item_amortization_schedule, null);

        ((TextView)scheduleRow.findViewById(R.id.amortizationSchedule_year)).setText(String.valueOf(year));
        ((TextView)scheduleRow.findViewById(R.id.amortizationSchedule_balance)).setText(CURRENCY_FORMATTER.format(balance));
        ((TextView)scheduleRow.findViewById(R.id.amortizationSchedule_interest)).setText(CURRENCY_FORMATTER.format(interest));
        ((TextView)scheduleRow.findViewById(R.id.amortizationSchedule_principal)).setText(CURRENCY_FORMATTER.format(principal));

        return scheduleRow;
    }

    private View getScheduleHeaders()
    {
        // The header is never given text here, so it shows whatever the row layout itself holds.
        if (scheduleHeaders == null)
        {
            scheduleHeaders = View.inflate(getActivity(), R.layout.item_amortization_schedule, null);
        }
        return scheduleHeaders;
    }

    @Override
    public String getAnalyticsTitle()
    {
        // Fixed title reported to analytics, separate from the localized toolbar strings.
        return FRAGMENT_TITLE;
    }
}
