/*
 * Holds the solving logic for loan calculators whose views and loan maths come from subclasses. At
 * most one of amount, interest rate, term and payment may be blank; calculate solves that one,
 * writes it back into its field and fills three result labels. The term is read from the term
 * field when one was set, and from getTerm otherwise. Frequency always comes from getFrequency.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.CalculatorUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * A base fragment for a calculator fragment.
 * This fragment reads the calculator inputs, calculates the
 * missing value and shows the results.
 * <p/>
 * Subclasses provide the views through the setters and implement
 * the term, frequency and payment calculations.
 */
public abstract class BaseCalculatorFragment extends BaseFragment {

    public static final String TAG = "BaseCalculatorFragment";

    private Button calculateButton;

    private EditText amountEditText;
    private EditText interestRateEditText;
    private Spinner frequencySpinner;
    private EditText termEditText;
    private EditText paymentEditText;

    private TextView paymentTextView;
    private TextView totalPaidTextView;
    private TextView totalInterestTextView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // calculateButton must already be set through setCalculateButton before this runs.
        calculateButton.setOnClickListener(view -> calculate());
    }

    private void calculate() {
        String interestRate = interestRateEditText.getText().toString();
        String amount = amountEditText.getText().toString();
        String term;
        // Without a term field the term comes from getTerm. String.valueOf of a double is never
        // blank, so then the term is never counted as missing and the term branch below cannot
        // run.
        if (getTermEditText() != null) {
            term = termEditText.getText().toString();
        } else {
            term = String.valueOf(getTerm());
        }
        String target = paymentEditText.getText().toString();
        String missingItem = getString(R.string.missing_toast);
        int missingTotal = 0;
        double calcFrequency;
        double calcTerm;
        double calcInterest;
        double calcAmount;
        double calcPayment;
        double totalPaid;

        // These checks only test for blank text. Non-blank text that is not a number goes on to
        // Double.parseDouble, which throws NumberFormatException.
        if (Strings.isNullOrWhiteSpace(amount)) {
            missingTotal++;
            missingItem += "\n" + getString(R.string.loan_amount);
        }

        if (Strings.isNullOrWhiteSpace(interestRate)) {
            missingTotal++;
            missingItem += "\n" + getString(R.string.interest_rate);
        }

        if (Strings.isNullOrWhiteSpace(term)) {
            missingTotal++;
            missingItem += "\n" + getString(R.string.term);
        }

        if (Strings.isNullOrWhiteSpace(target)) {
            missingTotal++;
            missingItem += "\n" + getString(R.string.payment);
        }

        // Exactly one blank field is the unknown to solve. With none blank, the last branch
        // recomputes the payment and overwrites the typed one.
        if (missingTotal > 1) {
            Toast.makeText(getActivity(), missingItem, Toast.LENGTH_SHORT).show();
            return;
        }

        NumberFormat format = NumberFormat.getCurrencyInstance();
        DecimalFormat df = new DecimalFormat("#.##");
        // The frequency always comes from the subclass; calculate never reads frequencySpinner,
        // which this class only stores.
        calcFrequency = getFrequency();

        if (Strings.isNullOrWhiteSpace(amount)) {
            // The rate here is the annual percentage as a plain fraction, so 4.5 becomes 0.045; it
            // is not divided per period as in AutoLoanCalculatorFragment.
            calcInterest = Double.parseDouble(interestRate) / 100;
            calcTerm = getTerm();
            calcPayment = Double.parseDouble(target);

            calcAmount = CalculatorUtil.calculateMortgagePrincipal(calcPayment, calcInterest, calcTerm, calcFrequency);
            // term × frequency / 12 is the number of payments, so term 360 at frequency 12 gives a
            // total of 360 × payment. Total interest is then total paid minus the amount.
            totalPaid = calcTerm * calcPayment * (calcFrequency / 12);

            amountEditText.setText(df.format(calcAmount));
            paymentTextView.setText(getString(R.string.payment_and_value, format.format(calcPayment)));
            totalPaidTextView.setText(getString(R.string.total_paid_and_value, format.format(totalPaid)));
            totalInterestTextView.setText(getString(R.string.total_interest_and_value, format.format(totalPaid - calcAmount)));
        } else if (Strings.isNullOrWhiteSpace(interestRate)) {
            calcAmount = Double.parseDouble(amount);
            calcTerm = getTerm();
            calcPayment = Double.parseDouble(target);
            // The payment count is truncated, not rounded: term 15 at frequency 26 gives 32.5,
            // which is passed as 32.
            calcInterest = CalculatorUtil.calculateInterest(calcPayment, calcAmount, (int) (calcTerm * calcFrequency / 12.0), getFrequency());
            totalPaid = calcTerm * calcPayment * (calcFrequency / 12);

            // The solved rate is shown multiplied by 100 with at most two decimals, so 0.0575
            // shows as 5.75.
            interestRateEditText.setText(df.format(calcInterest * 100));
            paymentTextView.setText(getString(R.string.payment_and_value, format.format(calcPayment)));
            totalPaidTextView.setText(getString(R.string.total_paid_and_value, format.format(totalPaid)));
            totalInterestTextView.setText(getString(R.string.total_interest_and_value, format.format(totalPaid - calcAmount)));
        } else if(Strings.isNullOrWhiteSpace(term)) {
            calcInterest = Double.parseDouble(interestRate)/100;
            calcAmount = Double.parseDouble(amount);
            calcPayment = Double.parseDouble(target);
            // calculateTerm is the subclass's formula, given the annual fraction rate and the
            // value from getFrequency.
            calcTerm = calculateTerm(calcPayment, calcInterest, calcAmount, calcFrequency);
            // the number of payments that calculateTerm worked the term out from
            totalPaid = CalculatorUtil.calculateTotalPaid(calcPayment, CalculatorUtil.calculateMortgageTerm(calcPayment, calcInterest, calcAmount, calcFrequency));

            // termEditText is non-null here, because this branch is only reached when a blank term
            // field exists.
            termEditText.setText(df.format(calcTerm));
            paymentTextView.setText(getString(R.string.payment_and_value, format.format(calcPayment)));
            totalPaidTextView.setText(getString(R.string.total_paid_and_value, format.format(totalPaid)));
            totalInterestTextView.setText(getString(R.string.total_interest_and_value, format.format(totalPaid - calcAmount)));
        } else {
            calcInterest = Double.parseDouble(interestRate) / 100;
            calcTerm = getTerm();
            calcAmount = Double.parseDouble(amount);
            // The payment formula is the subclass's own. The result goes back to the payment field
            // with at most two decimals.
            calcPayment = calculatePayment(calcAmount, calcInterest, calcTerm,calcFrequency);
            totalPaid = calcTerm * calcPayment * (calcFrequency / 12);

            paymentEditText.setText(df.format(calcPayment));
            paymentTextView.setText(getString(R.string.payment_and_value, format.format(calcPayment)));
            totalPaidTextView.setText(getString(R.string.total_paid_and_value, format.format(totalPaid)));
            totalInterestTextView.setText(getString(R.string.total_interest_and_value, format.format(totalPaid - calcAmount)));
        }
    }

    protected Button getCalculateButton() {
        return calculateButton;
    }

    /**
     * Subclasses pass in their widgets through these setters before onActivityCreated. calculate
     * reads every view field except frequencySpinner, and reads termEditText only when it is
     * non-null.
     */
    protected void setCalculateButton(Button calculateButton) {
        this.calculateButton = calculateButton;
    }

    protected EditText getAmountEditText() {
        return amountEditText;
    }

    protected void setAmountEditText(EditText amountEditText) {
        this.amountEditText = amountEditText;
    }

    protected EditText getInterestRateEditText() {
        return interestRateEditText;
    }

    protected void setInterestRateEditText(EditText interestRateEditText) {
        this.interestRateEditText = interestRateEditText;
    }

    protected Spinner getFrequencySpinner() {
        return frequencySpinner;
    }

    protected void setFrequencySpinner(Spinner frequencySpinner) {
        this.frequencySpinner = frequencySpinner;
    }

    protected EditText getTermEditText() {
        return termEditText;
    }

    protected void setTermEditText(EditText termEditText) {
        this.termEditText = termEditText;
    }

    protected EditText getPaymentEditText() {
        return paymentEditText;
    }

    protected void setPaymentEditText(EditText paymentEditText) {
        this.paymentEditText = paymentEditText;
    }

    protected TextView getPaymentTextView() {
        return paymentTextView;
    }

    protected void setPaymentTextView(TextView paymentTextView) {
        this.paymentTextView = paymentTextView;
    }

    protected TextView getTotalInterestTextView() {
        return totalInterestTextView;
    }

    protected void setTotalInterestTextView(TextView totalInterestTextView) {
        this.totalInterestTextView = totalInterestTextView;
    }

    protected TextView getTotalPaidTextView() {
        return totalPaidTextView;
    }

    protected void setTotalPaidTextView(TextView totalPaidTextView) {
        this.totalPaidTextView = totalPaidTextView;
    }

    /**
     * @return The payment frequency
     */
    abstract double getFrequency();

    /**
     * @return The term of the loan
     */
    abstract double getTerm();

    /**
     * @param payment The value of the payment
     * @param interestRate The value of the interest
     * @param amount The value of the amount
     * @param frequency The frequency of payments
     * @return The calculated term of the equation
     */
    abstract double calculateTerm(double payment, double interestRate, double amount, double frequency);

    /**
     * @param amount The principal of the loan
     * @param interest The interest rate of the loan
     * @param term The term of the loan
     * @param frequency The frequency of payments
     * @return A valid payment
     */
    abstract double calculatePayment(double amount, double interest, double term, double frequency);
}
