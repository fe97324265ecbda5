/*
 * Members injector that assigns the prefs field of a CuaeHttpClient from a provider, fetching a
 * fresh value on each injectMembers call. The static injectPrefs writes the package-private field
 * directly, so prefs can be set on an existing client without a provider.
 */
package com.obtebex.cuae.async;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CuaeHttpClient_MembersInjector
    implements MembersInjector<CuaeHttpClient> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public CuaeHttpClient_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(CuaeHttpClient instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<CuaeHttpClient> create(
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new CuaeHttpClient_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(
      CuaeHttpClient instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
