/*
 * Builds FormsDao objects by resolving the CreditUnionDatabase provider and handing the database
 * to ApplicationModule.formsDao. A null result is rejected. Every get() call repeats both steps,
 * so whether callers share one DAO depends on what the module method returns.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_FormsDaoFactory implements Factory<FormsDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_FormsDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  /**
   * The database is fetched before the module method runs, so a database provider that fails stops
   * the call before formsDao is reached.
   */
  @Override
  public FormsDao get() {
    return Preconditions.checkNotNull(
        module.formsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_FormsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_FormsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Lets a caller pass a database it already holds, skipping the provider, with the same non-null
   * rule as get().
   */
  public static FormsDao proxyFormsDao(ApplicationModule instance, CreditUnionDatabase database) {
    return Preconditions.checkNotNull(
        instance.formsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
