/*
 * Supplies CreditUnionDatabase instances from the module's creditUnionDatabase method, given a
 * Context. get() asks contextProvider for a Context on each call and rejects a null database with
 * a NullPointerException. The static proxy takes the Context from the caller instead.
 */
package com.obtebex.cuae.dagger;

import android.content.Context;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_CreditUnionDatabaseFactory implements Factory<CreditUnionDatabase> {
  private final ApplicationModule module;

  /**
   * Stored without being called, so creating this factory does not touch the Context.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_CreditUnionDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditUnionDatabase get() {
    return Preconditions.checkNotNull(module.creditUnionDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CreditUnionDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_CreditUnionDatabaseFactory(module, contextProvider);
  }

  public static CreditUnionDatabase proxyCreditUnionDatabase(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.creditUnionDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
