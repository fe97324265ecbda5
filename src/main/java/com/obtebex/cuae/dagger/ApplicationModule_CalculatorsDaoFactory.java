/*
 * Supplies CalculatorsDao instances. get() asks creditUnionDatabaseProvider for a
 * CreditUnionDatabase and passes it to the module's calculatorsDao method, while
 * proxyCalculatorsDao does the same with a database passed in. Both paths throw a
 * NullPointerException with the same message if the module returns null.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_CalculatorsDaoFactory implements Factory<CalculatorsDao> {
  private final ApplicationModule module;

  /**
   * Held rather than resolved, so the database is requested only when a DAO is asked for.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_CalculatorsDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public CalculatorsDao get() {
    // The provider call runs first as the argument; if it throws, calculatorsDao is never reached.
    return Preconditions.checkNotNull(module.calculatorsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CalculatorsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_CalculatorsDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static CalculatorsDao proxyCalculatorsDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(instance.calculatorsDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
