/*
 * Sets the prefs field of a BaseRDCFragment from a Provider, calling the provider once for each
 * injectMembers call.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRDCFragment_MembersInjector implements MembersInjector<BaseRDCFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  public BaseRDCFragment_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseRDCFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider) {
    return new BaseRDCFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BaseRDCFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static so a subclass injector can fill the inherited field; direct assignment works because
   * prefs is protected and this class shares its package.
   */
  public static void injectPrefs(BaseRDCFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }
}
