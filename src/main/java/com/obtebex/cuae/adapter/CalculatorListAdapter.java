/*
 * Lists calculators by a localized name, one simple_list_item_1 row each, on the theme's
 * table-cell background. Every row reports id 0, and the list is fixed once the adapter is built.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.model.helper.CalculatorHelper;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

/**
 * Adapter for displaying calculators.
 */
public class CalculatorListAdapter extends ThemedAdapter {

    private List<CalculatorEntity> calculators;

    public CalculatorListAdapter(List<CalculatorEntity> calculators, ThemeEntity theme) {
        super(theme);

        setCalculators(calculators);
    }

    @Override
    public int getCount() {
        return getCalculators().size();
    }

    @Override
    public CalculatorEntity getItem(int i) {
        return getCalculators().get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0, so use the position or getItem to tell them apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CalculatorEntity calculator = getItem(i);

        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.simple_list_item_1, viewGroup, false);
        }

        // Applied on every bind, so recycled rows keep the theme.
        ThemeUtil.applyTableCellBackground(view, getTheme());

        final TextView calculatorName = (TextView) view.findViewById(android.R.id.text1);
        // The shown text comes from CalculatorHelper with the parent's context, not straight from
        // the entity.
        calculatorName.setText(CalculatorHelper.getLocalizedName(calculator, viewGroup.getContext()));

        return view;
    }

    /**
     * The list is fixed at construction: both accessors are private and only the constructor calls
     * the setter.
     */
    private List<CalculatorEntity> getCalculators() {
        return calculators;
    }

    private void setCalculators(List<CalculatorEntity> calculators) {
        this.calculators = calculators;
    }
}
