/*
 * Fills the five injected fields of ThumbprintIDSettingsFragment from providers held since
 * construction. Each injectMembers call requests one value from each provider, in the order prefs,
 * store, pluginUtil, fingerprintUtil, configDao, and passes each value to its static setter. Those
 * setters assign the package-visible fields directly and can be called on their own to set a
 * single field.
 */
package com.obtebex.cuae.ui.plugin.thumbprint;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThumbprintIDSettingsFragment_MembersInjector implements MembersInjector<
    ThumbprintIDSettingsFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether the fragment shares an
   * instance depends on how that provider supplies values.
   */
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<SecureCredentialsStore> storeProvider;

  private final Provider<PluginUtil> pluginUtilProvider;

  private final Provider<FingerprintUtil> fingerprintUtilProvider;

  private final Provider<ConfigDao> configDaoProvider;

  /**
   * The order of the parameters must match create, which passes the providers straight through in
   * the same order.
   */
  public ThumbprintIDSettingsFragment_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<SecureCredentialsStore> storeProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider,
      Provider<ConfigDao> configDaoProvider) {
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
    this.pluginUtilProvider = pluginUtilProvider;
    this.fingerprintUtilProvider = fingerprintUtilProvider;
    this.configDaoProvider = configDaoProvider;
  }

  /**
   * Factory that does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<ThumbprintIDSettingsFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<SecureCredentialsStore> storeProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider,
      Provider<ConfigDao> configDaoProvider) {
    return new ThumbprintIDSettingsFragment_MembersInjector(prefsProvider, storeProvider, pluginUtilProvider, fingerprintUtilProvider, configDaoProvider);
  }

  /**
   * Every field is overwritten, including any set earlier, so a repeated call replaces all five
   * values.
   */
  @Override
  public void injectMembers(ThumbprintIDSettingsFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectStore(instance, storeProvider.get());
    injectPluginUtil(instance, pluginUtilProvider.get());
    injectFingerprintUtil(instance, fingerprintUtilProvider.get());
    injectConfigDao(instance, configDaoProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null value is stored as is.
   */
  public static void injectPrefs(ThumbprintIDSettingsFragment instance,
                                 SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectStore(ThumbprintIDSettingsFragment instance,
                                 SecureCredentialsStore store) {
    instance.store = store;
  }

  public static void injectPluginUtil(ThumbprintIDSettingsFragment instance,
                                      PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }

  public static void injectFingerprintUtil(ThumbprintIDSettingsFragment instance,
                                           FingerprintUtil fingerprintUtil) {
    instance.fingerprintUtil = fingerprintUtil;
  }

  public static void injectConfigDao(ThumbprintIDSettingsFragment instance,
                                     ConfigDao configDao) {
    instance.configDao = configDao;
  }
}
