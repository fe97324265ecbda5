/*
 * Supplies a RatesDao by giving the CreditUnionDatabase from its provider to
 * ApplicationModule.ratesDao, with a static proxy for callers that already hold the module and
 * database.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.rates.RatesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RatesDaoFactory implements Factory<RatesDao> {
  private final ApplicationModule module;

  /**
   * Consulted lazily inside get(), so the database is obtained only when a RatesDao is requested.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_RatesDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * The order per call is fixed: fetch the database, build the DAO through the module, then throw
   * NullPointerException with the fixed message if the DAO is null.
   */
  @Override
  public RatesDao get() {    return Preconditions.checkNotNull(
        module.ratesDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_RatesDaoFactory create(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {    return new ApplicationModule_RatesDaoFactory(module, creditUnionDatabaseProvider);
  }

  /** Proxies {@link ApplicationModule#ratesDao(CreditUnionDatabase)}. */
  public static RatesDao proxyRatesDao(ApplicationModule instance, CreditUnionDatabase creditUnionDatabase) {    return Preconditions.checkNotNull(
        instance.ratesDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
