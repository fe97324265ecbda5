/*
 * Supplies a MessagesDao by handing the CreditUnionDatabase from its provider to
 * ApplicationModule.messagesDao. Each get() call first queries the provider, then calls the module
 * method, then rejects a null result with a NullPointerException carrying the fixed message.
 * Nothing is cached here, so repeated calls repeat both steps.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MessagesDaoFactory implements Factory<MessagesDao> {
  /**
   * Module whose messagesDao method builds the DAO; it is stored without a null check, so a null
   * module only fails when get() runs.
   */
  private final ApplicationModule module;

  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_MessagesDaoFactory(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public MessagesDao get() {    return Preconditions.checkNotNull(
        module.messagesDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MessagesDaoFactory create(
      ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {    return new ApplicationModule_MessagesDaoFactory(module, creditUnionDatabaseProvider);
  }

  /** Proxies {@link ApplicationModule#messagesDao(CreditUnionDatabase)}. */
  public static MessagesDao proxyMessagesDao(ApplicationModule instance, CreditUnionDatabase creditUnionDatabase) {    return Preconditions.checkNotNull(
        instance.messagesDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
