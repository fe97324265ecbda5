/*
 * Members injector that sets the prefs field of a RDCNotificationsDeleteTask from a provider,
 * asking it for a value each time injectMembers runs. The static injectPrefs assigns the
 * package-private field directly, which requires this class to be in the same package as the task.
 */
package com.obtebex.cuae.async;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCNotificationsDeleteTask_MembersInjector
    implements MembersInjector<RDCNotificationsDeleteTask> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public RDCNotificationsDeleteTask_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RDCNotificationsDeleteTask instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<RDCNotificationsDeleteTask> create(
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new RDCNotificationsDeleteTask_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(
      RDCNotificationsDeleteTask instance,
      SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
