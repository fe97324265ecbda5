/*
 * Dagger members injector for CalculatorListFragment: create stores a CalculatorsDao provider, and
 * each injectMembers call takes a value from it and hands it to the static injectCalculatorsDao,
 * which assigns it to the fragment.
 */
package com.obtebex.cuae.ui.plugin.calculator;

import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorListFragment_MembersInjector implements MembersInjector<CalculatorListFragment> {
  private final Provider<CalculatorsDao> calculatorsDaoProvider;

  public CalculatorListFragment_MembersInjector(Provider<CalculatorsDao> calculatorsDaoProvider) {
    this.calculatorsDaoProvider = calculatorsDaoProvider;
  }

  public static MembersInjector<CalculatorListFragment> create(
      Provider<CalculatorsDao> calculatorsDaoProvider) {
    return new CalculatorListFragment_MembersInjector(calculatorsDaoProvider);
  }

  @Override
  public void injectMembers(CalculatorListFragment instance) {
    injectCalculatorsDao(instance, calculatorsDaoProvider.get());
  }

  public static void injectCalculatorsDao(
      CalculatorListFragment instance, CalculatorsDao calculatorsDao) {
    // The field is written directly, so calculatorsDao in the fragment must not be private.
    instance.calculatorsDao = calculatorsDao;
  }
}
