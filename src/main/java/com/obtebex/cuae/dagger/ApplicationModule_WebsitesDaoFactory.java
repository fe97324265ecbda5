/*
 * Hands out WebsitesDao objects drawn from the CreditUnionDatabase. get() resolves the database,
 * calls ApplicationModule.websitesDao and turns a null DAO into a NullPointerException. The static
 * proxy gives the same result for a database already in hand, without touching
 * creditUnionDatabaseProvider.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_WebsitesDaoFactory implements Factory<WebsitesDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_WebsitesDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public WebsitesDao get() {
    // Nothing is cached in this class; repeated calls repeat both the database lookup and the
    // module call.
    return Preconditions.checkNotNull(
        module.websitesDao(creditUnionDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it neither validates nor resolves its arguments.
   */
  public static ApplicationModule_WebsitesDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_WebsitesDaoFactory(module, creditUnionDatabaseProvider);
  }

  public static WebsitesDao proxyWebsitesDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(
        instance.websitesDao(creditUnionDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
