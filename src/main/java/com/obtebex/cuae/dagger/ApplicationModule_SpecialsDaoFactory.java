/*
 * Yields SpecialsDao objects by asking ApplicationModule.specialsDao for a DAO from the
 * CreditUnionDatabase that creditUnionDatabaseProvider resolves. get() runs the provider and the
 * module method afresh on each call. A null DAO is turned into a NullPointerException instead of
 * being returned.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SpecialsDaoFactory implements Factory<SpecialsDao> {
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_SpecialsDaoFactory(
      ApplicationModule module, Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public SpecialsDao get() {
    return Preconditions.checkNotNull(
        module.specialsDao(creditUnionDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SpecialsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_SpecialsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * Same module call and null check as get(), but with a database the caller passes in, so the
   * provider field plays no part.
   */
  public static SpecialsDao proxySpecialsDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(
        instance.specialsDao(creditUnionDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
