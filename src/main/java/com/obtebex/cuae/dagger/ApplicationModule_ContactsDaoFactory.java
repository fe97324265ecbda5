/*
 * Supplies ContactsDao instances by feeding a CreditUnionDatabase from its provider into the
 * module's contactsDao method and rejecting a null result. get() and the static proxy both end in
 * that module call and null check. They differ only in whether the database comes from the stored
 * provider or from the argument.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ContactsDaoFactory implements Factory<ContactsDao> {
  private final ApplicationModule module;

  /**
   * Not resolved at construction; read once per get() call.
   */
  private final Provider<CreditUnionDatabase> creditUnionDatabaseProvider;

  public ApplicationModule_ContactsDaoFactory(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    this.module = module;
    this.creditUnionDatabaseProvider = creditUnionDatabaseProvider;
  }

  @Override
  public ContactsDao get() {
    return Preconditions.checkNotNull(module.contactsDao(creditUnionDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ContactsDaoFactory create(ApplicationModule module,
      Provider<CreditUnionDatabase> creditUnionDatabaseProvider) {
    return new ApplicationModule_ContactsDaoFactory(module, creditUnionDatabaseProvider);
  }

  /**
   * For callers that already have the database in hand.
   */
  public static ContactsDao proxyContactsDao(ApplicationModule instance,
      CreditUnionDatabase creditUnionDatabase) {
    return Preconditions.checkNotNull(instance.contactsDao(creditUnionDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
