/*
 * Turns a CreditUnionDatabase from its provider into a LanguagesDao via
 * ApplicationModule.languagesDao. The module and provider are fixed at construction. get()
 * resolves the database first and then calls the module, in that order, on every call. A null DAO
 * from the module is not passed on but raises NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LanguagesDaoFactory implements Factory<LanguagesDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_LanguagesDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public LanguagesDao get() {
    return Preconditions.checkNotNull(
        module.languagesDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LanguagesDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_LanguagesDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Same null check as get(), for callers that already hold the database and need no provider.
   */
  public static LanguagesDao proxyLanguagesDao(ApplicationModule instance, CreditUnionDatabase database) {
    return Preconditions.checkNotNull(
        instance.languagesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
