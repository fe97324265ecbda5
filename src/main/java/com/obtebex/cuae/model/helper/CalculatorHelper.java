/*
 * Turns a calculator entity's internal name into a display title taken from the app's string
 * resources, using the given Context to read them.
 */
package com.obtebex.cuae.model.helper;

import android.content.Context;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;

public class CalculatorHelper {

    /**
     * Compares the name with equals against six fixed keys, so the name must not be null. For
     * example, "auto_loan" yields the auto loan calculator string, while an unmatched or
     * differently cased name such as "Auto_Loan" falls through and returns the empty string rather
     * than null.
     */
    public static String getLocalizedName(CalculatorEntity entity, Context context) {
        String name = entity.getName();
        String localized = "";

        if (name.equals("auto_loan")) {
            localized = context.getString(R.string.auto_loan_calculator);
        } else if (name.equals("loan_amortization")) {
            localized = context.getString(R.string.loan_amortization_calculator);
        } else if (name.equals("mortgage_payment")) {
            localized = context.getString(R.string.mortgage_payment_calculator);
        } else if (name.equals("simple_loan")) {
            localized = context.getString(R.string.simple_loan_calculator);
        } else if (name.equals("simple_tip")) {
            localized = context.getString(R.string.simple_tip_calculator);
        } else if (name.equals("simple_calculator")) {
            localized = context.getString(R.string.simple_calculator);
        }

        return localized;
    }
}
