/*
 * Dagger member injector for MemoryBoss: each injectMembers call asks the provider for a value and
 * writes it into the package-private prefs field, which injectPrefs also does directly.
 */
package com.obtebex.cuae.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoryBoss_MembersInjector implements MembersInjector<MemoryBoss> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public MemoryBoss_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MemoryBoss> create(Provider<SharedPreferencesUtil> prefsProvider) {
    return new MemoryBoss_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MemoryBoss instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MemoryBoss instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
