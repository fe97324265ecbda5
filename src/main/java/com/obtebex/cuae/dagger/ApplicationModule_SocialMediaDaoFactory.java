/*
 * Provides SocialMediaDao objects obtained from the CreditUnionDatabase. The factory keeps the
 * ApplicationModule and a database provider, and get() resolves the database, calls socialMediaDao
 * on the module and checks that the result is non-null. Both dependencies are stored unchecked at
 * construction, so a null module or provider fails only later, when get() dereferences it.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SocialMediaDaoFactory implements Factory<SocialMediaDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_SocialMediaDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public SocialMediaDao get() {
    // Throws NullPointerException carrying the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.socialMediaDao(creditUnionDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SocialMediaDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_SocialMediaDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Needs a ready CreditUnionDatabase; no provider is consulted here.
   */
  public static SocialMediaDao proxySocialMediaDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(
        instance.socialMediaDao(creditUnionDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
