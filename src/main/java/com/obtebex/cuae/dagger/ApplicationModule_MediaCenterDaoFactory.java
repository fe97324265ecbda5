/*
 * Creates MediaCenterDao objects by resolving the CreditUnionDatabase provider and calling
 * ApplicationModule.mediaCenterDao with the database. Each get() call performs both steps again. A
 * null DAO is rejected with NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MediaCenterDaoFactory implements Factory<MediaCenterDao> {
  private final ApplicationModule module;

  /**
   * The database is requested only inside get(), so building the factory does not touch it.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_MediaCenterDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public MediaCenterDao get() {
    // If creditUnionDatabaseProvider.get() throws, the module method is never called and no DAO is
    // produced.
    return Preconditions.checkNotNull(
        module.mediaCenterDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MediaCenterDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_MediaCenterDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Accepts the database as a plain argument, under the same non-null rule as get().
   */
  public static MediaCenterDao proxyMediaCenterDao(ApplicationModule instance,
      CreditUnionDatabase database) {
    return Preconditions.checkNotNull(
        instance.mediaCenterDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
