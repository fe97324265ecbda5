/*
 * Orders calculator entities by their priority values, ascending by the natural ordering of
 * getPriority(), for sorting CalculatorEntity lists.
 */
package com.obtebex.cuae.model.comparator;

import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;

import java.util.Comparator;

public class CalculatorPrioirityComparator implements Comparator<CalculatorEntity> {

    @Override
    public int compare(CalculatorEntity accountType1, CalculatorEntity accountType2) {
        return accountType1.getPriority().compareTo(accountType2.getPriority());
    }
}
