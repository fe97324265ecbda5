/*
 * Fills the put task's prefs field: create wraps a provider, and each injectMembers call takes a
 * value from it and hands it to injectPrefs, which assigns the package-visible field with no
 * checks.
 */
package com.obtebex.cuae.async;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCNotificationsPutTask_MembersInjector
    implements MembersInjector<RDCNotificationsPutTask> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public RDCNotificationsPutTask_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RDCNotificationsPutTask> create(
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new RDCNotificationsPutTask_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RDCNotificationsPutTask instance) {
    // A fresh get() per call means the provider's scope decides whether instances share
    // preferences.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(
      RDCNotificationsPutTask instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
