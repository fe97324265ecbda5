/*
 * Supplies the init task's prefs field from a provider: create wraps the provider, and
 * injectMembers obtains one value per call and assigns it through injectPrefs, which writes the
 * package-visible field directly.
 */
package com.obtebex.cuae.async;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCNotificationsInitTask_MembersInjector
    implements MembersInjector<RDCNotificationsInitTask> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public RDCNotificationsInitTask_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RDCNotificationsInitTask> create(
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new RDCNotificationsInitTask_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RDCNotificationsInitTask instance) {
    // get() is called on every injection, so the provider's scope decides whether tasks share one
    // prefs object.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(
      RDCNotificationsInitTask instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
