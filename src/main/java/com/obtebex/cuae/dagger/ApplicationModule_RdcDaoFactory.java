/*
 * Supplies an RdcDao by handing the CreditUnionDatabase from its provider to
 * ApplicationModule.rdcDao; both the instance get() and the static proxy apply the same null check
 * to the result.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_RdcDaoFactory implements Factory<RdcDao> {
  private final ApplicationModule module;

  /**
   * Held for the factory's lifetime and queried anew on every get().
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  /**
   * Stores references only and queries nothing.
   */
  public ApplicationModule_RdcDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * Nothing is cached, so two calls mean two database lookups and two module calls, each result
   * checked for null.
   */
  @Override
  public RdcDao get() {    return Preconditions.checkNotNull(
        module.rdcDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_RdcDaoFactory create(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {    return new ApplicationModule_RdcDaoFactory(module, creditUnionDatabaseProvider);
  }

  /** Proxies {@link ApplicationModule#rdcDao(CreditUnionDatabase)}. */
  public static RdcDao proxyRdcDao(ApplicationModule instance, CreditUnionDatabase creditUnionDatabase) {    return Preconditions.checkNotNull(
        instance.rdcDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
