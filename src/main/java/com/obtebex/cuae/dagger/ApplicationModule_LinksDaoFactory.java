/*
 * Creates LinksDao objects by passing the database obtained from creditUnionDatabaseProvider to
 * ApplicationModule.linksDao, and refuses a null result. Nothing is cached, so two get() calls
 * invoke the module method twice.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.links.LinksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LinksDaoFactory implements Factory<LinksDao> {
  private final ApplicationModule module;

  /**
   * The database is requested only when get() runs, not when the factory is built.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_LinksDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public LinksDao get() {
    // checkNotNull returns its argument unchanged when it is not null, so callers receive exactly
    // the DAO the module returned.
    return Preconditions.checkNotNull(
        module.linksDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LinksDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_LinksDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static LinksDao proxyLinksDao(ApplicationModule instance, CreditUnionDatabase database) {
    return Preconditions.checkNotNull(
        instance.linksDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
