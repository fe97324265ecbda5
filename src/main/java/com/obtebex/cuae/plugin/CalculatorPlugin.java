package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.calculator.CalculatorListFragment;

/**
 * Points the calculators entry at CalculatorListFragment, returning that class and its TAG as the
 * tag.
 */
public class CalculatorPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return CalculatorListFragment.class;
    }

    @Override
    public String getTag() {
        return CalculatorListFragment.TAG;
    }
}
