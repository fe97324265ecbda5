/*
 * Computes a tip from a bill amount and a percentage typed into two fields and shows it formatted
 * as currency. Preset buttons fill the percentage field with 10, 15 or 20 and recompute at once,
 * while the calculate button recomputes with whatever is typed. Every path goes through calculate,
 * which checks both fields before parsing them.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.text.NumberFormat;

public class SimpleTipCalculatorFragment extends BaseFragment {

    public final static String TAG = SimpleTipCalculatorFragment.class.getSimpleName();

    private EditText amountEditText;
    private EditText percentEditText;
    private TextView tipTextView;

    private Button tenButton;
    private Button fifteenButton;
    private Button twentyButton;
    private Button calculateButton;

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip_calculator, container, false);

        amountEditText = (EditText) view.findViewById(R.id.tipCalculator_editText_amount);
        percentEditText = (EditText) view.findViewById(R.id.tipCalculator_editText_interestRate);
        tipTextView = (TextView) view.findViewById(R.id.tipCalculator_textView_tip);

        tenButton = (Button) view.findViewById(R.id.tipCalculator_button_tenPercent);
        fifteenButton = (Button) view.findViewById(R.id.tipCalculator_button_fifteenPercent);
        twentyButton = (Button) view.findViewById(R.id.tipCalculator_button_twentyPercent);
        calculateButton = (Button) view.findViewById(R.id.tipCalculator_button_calculate);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tenButton.setOnClickListener((View v) -> {
            percentEditText.setText("10");
            calculate();
        });

        fifteenButton.setOnClickListener((View v) -> {
            percentEditText.setText("15");
            calculate();
        });

        twentyButton.setOnClickListener((View v) -> {
            percentEditText.setText("20");
            calculate();
        });

        calculateButton.setOnClickListener((View v) -> {
            calculate();
        });

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.simple_tip_calculator));
    }

    /**
     * For each field that Strings.isNumeric rejects, adds a line naming it under the base message
     * and counts it. If any field was rejected, a toast shows the message and the previous tip
     * stays on screen.
     */
    private void calculate() {
        String amountString = amountEditText.getText().toString();
        String percentageString = percentEditText.getText().toString();

        int count = 0;
        String message = getString(R.string.missing_toast);

        if (!Strings.isNumeric(amountString)) {
            message += "\n" + getString(R.string.loan_amount);
            count++;
        }

        if (!Strings.isNumeric(percentageString)) {
            message += "\n" + getString(R.string.tip_percentage);
            count++;
        }

        if (count >= 1) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            double amount = Double.parseDouble(amountString);
            // The percentage is entered per hundred, so 15 becomes 0.15, and an amount of 40 then
            // gives a tip of 6.0.
            double percentage = Double.parseDouble(percentageString) / 100;

            // Uses the default locale's currency format, so 6.0 shows as $6.00 under a US locale.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();

            tipTextView.setText(getString(R.string.tip_amount_and_value, formatter.format(amount * percentage)));
        }
    }

    /**
     * Fixed label reported as this fragment's analytics title.
     */
    @Override
    public String getAnalyticsTitle() {
        return "Simple Tip Calculator";
    }
}
