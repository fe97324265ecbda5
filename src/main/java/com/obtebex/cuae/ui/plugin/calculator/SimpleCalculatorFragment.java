/*
 * Runs a four-function calculator whose display text is the working state. Digit, decimal, sign
 * and delete buttons edit that string. An operator button parses the string into a stored operand,
 * records which operator was pressed and resets the display to "0". Equals parses the display
 * again as the other operand, combines the two, writes the float result back and sets a flag so
 * the next key starts a fresh entry instead of editing the result. Only one pending operation is
 * held at a time, and every button reports to the single onClick dispatcher.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.TitleUtil;

/**
 * Basic +, -, /, * calculator.
 */
public class SimpleCalculatorFragment extends BaseFragment implements View.OnClickListener {

    public final static String TAG = SimpleCalculatorFragment.class.getSimpleName();

    private static final String DECIMAL = ".";
    /**
     * A negative entry is detected with contains, so a minus anywhere in the display counts, not
     * just a leading one; changeSign, delete and appendNumber all rely on this test.
     */
    private static final String SIGN = "-";

    private TextView numberTextView;
    private Button clearButton;
    private Button deleteButton;
    private Button divideButton;
    private Button multiplyButton;
    private Button subtractButton;
    private Button addButton;
    private Button equalsButton;
    private Button decimalButton;
    private Button zeroButton;
    private Button oneButton;
    private Button twoButton;
    private Button threeButton;
    private Button fourButton;
    private Button fiveButton;
    private Button sixButton;
    private Button sevenButton;
    private Button eightButton;
    private Button nineButton;
    private Button signButton;

    /**
     * Operand captured by operationPressed and used by equalsPressed as the left-hand side; clear
     * resets it to 0, but equals leaves it as it was.
     */
    float firstNumber = 0;
    /**
     * True right after equals writes a result, so appendNumber, addDecimal and delete replace the
     * result instead of editing it, and each of them clears the flag. changeSign leaves it set, so
     * a result whose sign was toggled is still replaced by the next digit.
     */
    boolean isDisplayingResult = false;

    /**
     * Holds the view id of the pending operator button, or 0 when no operation is pending;
     * equalsPressed compares it against those same ids.
     */
    int operation = 0;

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_simple_calculator, viewGroup, false);

        setNumberTextView((TextView) fragmentView.findViewById(R.id.simpleCalculator_textView_number));

        setClearButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_clear));
        setDeleteButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_delete));
        setDivideButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_divide));
        setMultiplyButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_multiply));
        setSubtractButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_subtract));
        setAddButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_add));
        setEqualsButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_equals));
        setDecimalButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_decimal));
        setZeroButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_zero));
        setOneButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_one));
        setTwoButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_two));
        setThreeButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_three));
        setFourButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_four));
        setFiveButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_five));
        setSixButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_six));
        setSevenButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_seven));
        setEightButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_eight));
        setNineButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_nine));
        setSignButton((Button) fragmentView.findViewById(R.id.simpleCalculator_button_sign));

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getClearButton().setOnClickListener(this);
        getDeleteButton().setOnClickListener(this);
        getDivideButton().setOnClickListener(this);
        getMultiplyButton().setOnClickListener(this);
        getSubtractButton().setOnClickListener(this);
        getAddButton().setOnClickListener(this);
        getEqualsButton().setOnClickListener(this);
        getDecimalButton().setOnClickListener(this);
        getZeroButton().setOnClickListener(this);
        getOneButton().setOnClickListener(this);
        getTwoButton().setOnClickListener(this);
        getThreeButton().setOnClickListener(this);
        getFourButton().setOnClickListener(this);
        getFiveButton().setOnClickListener(this);
        getSixButton().setOnClickListener(this);
        getSevenButton().setOnClickListener(this);
        getEightButton().setOnClickListener(this);
        getNineButton().setOnClickListener(this);
        getSignButton().setOnClickListener(this);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.simple_calculator));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.simpleCalculator_button_clear) {
            clear();
        } else if (id == R.id.simpleCalculator_button_nine) {
            appendNumber("9");
        } else if (id == R.id.simpleCalculator_button_eight) {
            appendNumber("8");
        } else if (id == R.id.simpleCalculator_button_seven) {
            appendNumber("7");
        } else if (id == R.id.simpleCalculator_button_six) {
            appendNumber("6");
        } else if (id == R.id.simpleCalculator_button_five) {
            appendNumber("5");
        } else if (id == R.id.simpleCalculator_button_four) {
            appendNumber("4");
        } else if (id == R.id.simpleCalculator_button_three) {
            appendNumber("3");
        } else if (id == R.id.simpleCalculator_button_two) {
            appendNumber("2");
        } else if (id == R.id.simpleCalculator_button_one) {
            appendNumber("1");
        } else if (id == R.id.simpleCalculator_button_zero) {
            appendNumber("0");
        } else if (id == R.id.simpleCalculator_button_sign) {
            changeSign();
        } else if (id == R.id.simpleCalculator_button_delete) {
            delete();
        } else if (id == R.id.simpleCalculator_button_decimal) {
            addDecimal();
        } else if (id == R.id.simpleCalculator_button_add) {
            operationPressed(R.id.simpleCalculator_button_add);
        } else if (id == R.id.simpleCalculator_button_subtract) {
            operationPressed(R.id.simpleCalculator_button_subtract);
        } else if (id == R.id.simpleCalculator_button_divide) {
            operationPressed(R.id.simpleCalculator_button_divide);
        } else if (id == R.id.simpleCalculator_button_multiply) {
            operationPressed(R.id.simpleCalculator_button_multiply);
        } else if (id == R.id.simpleCalculator_button_equals) {
            equalsPressed();
        }
    }


    /**
     * Here second holds the stored operand and first the value now on display, so subtract and
     * divide put the stored number on the left. The operation is reset afterwards, but the stored
     * operand is not.
     */
    private void equalsPressed() {
        String text = getNumberTextView().getText().toString();

        float second = getFirstNumber();
        float first = Float.parseFloat(text);
        // With no pending operation the result is just the parsed display, so a display of "7" is
        // rewritten as "7.0".
        float result = first;

        if (getOperation() == R.id.simpleCalculator_button_add) {
            result = first + second;
        } else if (getOperation() == R.id.simpleCalculator_button_subtract) {
            // Stored minus displayed: 9, then minus, then 4 gives 9 - 4 = 5.0.
            result = second - first;
        } else if (getOperation() == R.id.simpleCalculator_button_divide) {
            // Float division, so 8, then divide, then 2 gives 4.0; dividing by a displayed 0 gives
            // Infinity, or NaN for 0/0, rather than throwing.
            result = second / first;
        } else if (getOperation() == R.id.simpleCalculator_button_multiply) {
            result = first * second;
        }

        // Reset operation tracking
        setOperation(0);

        // String.valueOf prints a float such as 5 as "5.0"; setting the flag next makes the
        // following digit replace this text.
        getNumberTextView().setText(String.valueOf(result));
        isDisplayingResult = true;
    }

    /**
     * Stores the parsed display as the operand and the operator's id, then clears the display for
     * the next entry. A second operator press before equals replaces both the stored number and
     * the operator rather than combining them.
     */
    private void operationPressed(int id) {
        setFirstNumber(Float.parseFloat(getNumberTextView().getText().toString()));
        setOperation(id);
        getNumberTextView().setText("0");
        isDisplayingResult = false;
    }

    /**
     * Returns all state to its start: display "0", stored operand 0, no pending operation and no
     * result flag.
     */
    private void clear() {
        getNumberTextView().setText("0");
        setFirstNumber(0);
        setOperation(0);
        isDisplayingResult = false;
    }

    /**
     * Appends one decimal point unless the entry already has one. After a result it starts from
     * "0", so pressing it while "5.0" is shown gives "0.". The flag is cleared even when no point
     * is added.
     */
    private void addDecimal() {
        String text = isDisplayingResult ? "0" : getNumberTextView().getText().toString();
        isDisplayingResult = false;

        if (!text.contains(DECIMAL)) {
            getNumberTextView().setText(text + DECIMAL);
        }
    }

    /**
     * Removes the last character, but a lone digit, with or without a leading minus, falls back to
     * zero and keeps the sign: "7" becomes "0", "-7" becomes "-0" and "12.5" becomes "12.".
     */
    private void delete() {
        String text = getNumberTextView().getText().toString();

        boolean hasSign = text.contains(SIGN), isSingleDigit = (hasSign && text.length() == 2) || text.length() == 1;
        String sign = hasSign && text.length() == 2 ? SIGN : "";

        // A displayed result is reset whole rather than trimmed, and its sign is kept only when it
        // is two characters long, so "-5.0" becomes "0".
        if (isSingleDigit || isDisplayingResult) {
            isDisplayingResult = false;
            getNumberTextView().setText(sign + "0");
        } else {
            getNumberTextView().setText(text.substring(0, text.length() - 1));
        }
    }

    /**
     * Toggles the sign by removing every minus or by prefixing one: "0" becomes "-0" and "-3.5"
     * becomes "3.5".
     */
    private void changeSign() {
        String text = getNumberTextView().getText().toString();

        text = text.contains(SIGN) ? text.replace(SIGN, "") : SIGN + text;
        getNumberTextView().setText(text);
    }

    /**
     * Starts a fresh entry when a result is shown or the display is "0" or "-0", so leading zeros
     * never build up. Otherwise the digit is appended: "12" plus "3" gives "123", and "0." is
     * kept, so "0." plus "5" gives "0.5". Because "-0" is cleared too, "-0" plus "5" gives "5".
     */
    private void appendNumber(String number) {

        String currentText = getNumberTextView().getText().toString();
        currentText = isDisplayingResult || currentText.equals("0") || currentText.equals(SIGN + "0") ?
                "" :
                currentText;
        isDisplayingResult = false;
        String text = currentText + number;
        getNumberTextView().setText(text);
    }

    private TextView getNumberTextView() {
        return numberTextView;
    }

    private void setNumberTextView(TextView numberTextView) {
        this.numberTextView = numberTextView;
    }

    private Button getClearButton() {
        return clearButton;
    }

    private void setClearButton(Button clearButton) {
        this.clearButton = clearButton;
    }

    private Button getDeleteButton() {
        return deleteButton;
    }

    private void setDeleteButton(Button deleteButton) {
        this.deleteButton = deleteButton;
    }

    private Button getDivideButton() {
        return divideButton;
    }

    private void setDivideButton(Button divideButton) {
        this.divideButton = divideButton;
    }

    private Button getMultiplyButton() {
        return multiplyButton;
    }

    private void setMultiplyButton(Button multiplyButton) {
        this.multiplyButton = multiplyButton;
    }

    private Button getSubtractButton() {
        return subtractButton;
    }

    private void setSubtractButton(Button subtractButton) {
        this.subtractButton = subtractButton;
    }

    private Button getAddButton() {
        return addButton;
    }

    private void setAddButton(Button addButton) {
        this.addButton = addButton;
    }

    private Button getEqualsButton() {
        return equalsButton;
    }

    private void setEqualsButton(Button equalsButton) {
        this.equalsButton = equalsButton;
    }

    private Button getDecimalButton() {
        return decimalButton;
    }

    private void setDecimalButton(Button decimalButton) {
        this.decimalButton = decimalButton;
    }

    private Button getZeroButton() {
        return zeroButton;
    }

    private void setZeroButton(Button zeroButton) {
        this.zeroButton = zeroButton;
    }

    private Button getOneButton() {
        return oneButton;
    }

    private void setOneButton(Button oneButton) {
        this.oneButton = oneButton;
    }

    private Button getTwoButton() {
        return twoButton;
    }

    private void setTwoButton(Button twoButton) {
        this.twoButton = twoButton;
    }

    private Button getThreeButton() {
        return threeButton;
    }

    private void setThreeButton(Button threeButton) {
        this.threeButton = threeButton;
    }

    private Button getFourButton() {
        return fourButton;
    }

    private void setFourButton(Button fourButton) {
        this.fourButton = fourButton;
    }

    private Button getFiveButton() {
        return fiveButton;
    }

    private void setFiveButton(Button fiveButton) {
        this.fiveButton = fiveButton;
    }

    private Button getSixButton() {
        return sixButton;
    }

    private void setSixButton(Button sixButton) {
        this.sixButton = sixButton;
    }

    private Button getSevenButton() {
        return sevenButton;
    }

    private void setSevenButton(Button sevenButton) {
        this.sevenButton = sevenButton;
    }

    private Button getEightButton() {
        return eightButton;
    }

    private void setEightButton(Button eightButton) {
        this.eightButton = eightButton;
    }

    private Button getNineButton() {
        return nineButton;
    }

    private void setNineButton(Button nineButton) {
        this.nineButton = nineButton;
    }

    private Button getSignButton() {
        return signButton;
    }

    private void setSignButton(Button signButton) {
        this.signButton = signButton;
    }

    private float getFirstNumber() {
        return firstNumber;
    }

    private void setFirstNumber(float firstNumber) {
        this.firstNumber = firstNumber;
    }

    private int getOperation() {
        return operation;
    }

    private void setOperation(int operation) {
        this.operation = operation;
    }



    /**
     * Fixed label that this fragment reports as its analytics title.
     */
    @Override
    public String getAnalyticsTitle() {
        return "Simple Calculator";
    }
}
