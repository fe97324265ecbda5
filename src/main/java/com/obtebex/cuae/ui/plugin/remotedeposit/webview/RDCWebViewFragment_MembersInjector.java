/*
 * Sets the five injected fields of RDCWebViewFragment from Dagger providers. Each provider is held
 * from construction and asked for one value per injectMembers call. The value is written straight
 * into the fragment's package-private field, which is why this class sits in the fragment's
 * package.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit.webview;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCWebViewFragment_MembersInjector implements MembersInjector<RDCWebViewFragment> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<SharedPreferencesUtil> preferencesUtilProvider;

  private final Provider<SecureCredentialsStore> credentialsStoreProvider;

  private final Provider<FingerprintUtil> fingerprintUtilProvider;

  private final Provider<ConfigDao> configDaoProvider;

  /**
   * Only keeps the providers; no value is resolved until injectMembers runs.
   */
  public RDCWebViewFragment_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider,
      Provider<SharedPreferencesUtil> preferencesUtilProvider,
      Provider<SecureCredentialsStore> credentialsStoreProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider,
      Provider<ConfigDao> configDaoProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.fingerprintUtilProvider = fingerprintUtilProvider;
    this.configDaoProvider = configDaoProvider;
  }

  /**
   * Factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<RDCWebViewFragment> create(
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<SharedPreferencesUtil> preferencesUtilProvider,
      Provider<SecureCredentialsStore> credentialsStoreProvider,
      Provider<FingerprintUtil> fingerprintUtilProvider,
      Provider<ConfigDao> configDaoProvider) {
    return new RDCWebViewFragment_MembersInjector(rdcProcessorProvider, preferencesUtilProvider, credentialsStoreProvider, fingerprintUtilProvider, configDaoProvider);
  }

  @Override
  public void injectMembers(RDCWebViewFragment instance) {
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
    injectCredentialsStore(instance, credentialsStoreProvider.get());
    injectFingerprintUtil(instance, fingerprintUtilProvider.get());
    injectConfigDao(instance, configDaoProvider.get());
  }

  /**
   * Static, so each field can also be set alone without a MembersInjector instance.
   */
  public static void injectRdcProcessor(RDCWebViewFragment instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  public static void injectPreferencesUtil(RDCWebViewFragment instance,
      SharedPreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }

  public static void injectCredentialsStore(RDCWebViewFragment instance,
      SecureCredentialsStore credentialsStore) {
    instance.credentialsStore = credentialsStore;
  }

  public static void injectFingerprintUtil(RDCWebViewFragment instance,
      FingerprintUtil fingerprintUtil) {
    instance.fingerprintUtil = fingerprintUtil;
  }

  public static void injectConfigDao(RDCWebViewFragment instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }
}
