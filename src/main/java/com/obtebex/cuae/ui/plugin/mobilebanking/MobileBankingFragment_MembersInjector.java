/*
 * Fills the five @Inject fields of a MobileBankingFragment from one Provider each. The providers
 * are fixed at construction, or through the static create factory. injectMembers calls get() on
 * each provider on every call, so whether an instance is shared or new is up to the provider. It
 * assigns the values in a fixed order: processor, prefs, credentials store, config DAO,
 * fingerprint util. The static per-field methods write the field directly, so the fragment's
 * fields must stay non-private and in this package.
 */
package com.obtebex.cuae.ui.plugin.mobilebanking;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.MobileBankingProcessor;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBankingFragment_MembersInjector implements MembersInjector<MobileBankingFragment> {
  /**
   * One provider per injected field, never replaced after construction.
   */
  private final Provider<MobileBankingProcessor> mobileBankingProcessorProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<SecureCredentialsStore> credentialsStoreProvider;

  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<FingerprintUtil> fingerprintUtilProvider;

  public MobileBankingFragment_MembersInjector(
      Provider<MobileBankingProcessor> mobileBankingProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<SecureCredentialsStore> credentialsStoreProvider,
      Provider<ConfigDao> configDaoProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider) {
    this.mobileBankingProcessorProvider = mobileBankingProcessorProvider;
    this.prefsProvider = prefsProvider;
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.configDaoProvider = configDaoProvider;
    this.fingerprintUtilProvider = fingerprintUtilProvider;
  }

  /**
   * A static factory that takes the same five providers as the constructor and returns the
   * injector as its MembersInjector interface.
   */
  public static MembersInjector<MobileBankingFragment> create(
      Provider<MobileBankingProcessor> mobileBankingProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<SecureCredentialsStore> credentialsStoreProvider,
      Provider<ConfigDao> configDaoProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider) {
    return new MobileBankingFragment_MembersInjector(
        mobileBankingProcessorProvider, prefsProvider, credentialsStoreProvider, configDaoProvider, fingerprintUtilProvider);
  }

  @Override
  public void injectMembers(MobileBankingFragment instance) {
    // A provider that throws stops here, leaving the fields after it unset.
    injectMobileBankingProcessor(instance, mobileBankingProcessorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectCredentialsStore(instance, credentialsStoreProvider.get());
    injectConfigDao(instance, configDaoProvider.get());
    injectFingerprintUtil(instance, fingerprintUtilProvider.get());
  }

  public static void injectMobileBankingProcessor(MobileBankingFragment instance,
      MobileBankingProcessor mobileBankingProcessor) {
    // Each static method is a plain field write with no null check, so a null from a provider is
    // stored as is.
    instance.mobileBankingProcessor = mobileBankingProcessor;
  }

  public static void injectPrefs(MobileBankingFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectCredentialsStore(MobileBankingFragment instance,
      SecureCredentialsStore credentialsStore) {
    instance.credentialsStore = credentialsStore;
  }

  public static void injectConfigDao(MobileBankingFragment instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }

  public static void injectFingerprintUtil(MobileBankingFragment instance,
      FingerprintUtil fingerprintUtil) {
    instance.fingerprintUtil = fingerprintUtil;
  }
}
