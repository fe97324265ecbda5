/*
 * Supplies a NewsDao by passing the CreditUnionDatabase from its provider to
 * ApplicationModule.newsDao, and offers a static proxy that calls the same module method with a
 * database already in hand.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.news.NewsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NewsDaoFactory implements Factory<NewsDao> {
  private final ApplicationModule module;

  /**
   * Resolved lazily, once per get() call, so building this factory does not require the database
   * to exist yet.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_NewsDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * A null NewsDao from the module is turned into a NullPointerException here instead of reaching
   * the caller.
   */
  @Override
  public NewsDao get() {    return Preconditions.checkNotNull(
        module.newsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_NewsDaoFactory create(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {    return new ApplicationModule_NewsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /** Proxies {@link ApplicationModule#newsDao(CreditUnionDatabase)}. */
  public static NewsDao proxyNewsDao(ApplicationModule instance, CreditUnionDatabase creditUnionDatabase) {    return Preconditions.checkNotNull(
        instance.newsDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
