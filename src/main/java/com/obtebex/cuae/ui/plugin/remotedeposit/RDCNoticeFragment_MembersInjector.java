/*
 * Injects RDCNoticeFragment's dependencies from four Dagger providers. injectMembers fills the
 * plugin service and tracker declared on SimpleWebViewFragment through that class's injector. It
 * then fills the fragment's own prefs and rdcProcessor through the static helpers here. The static
 * create method builds an injector from the same four providers.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment_MembersInjector;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RDCNoticeFragment_MembersInjector implements MembersInjector<RDCNoticeFragment> {
  private final Provider<PluginWebService> pluginServiceProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  public RDCNoticeFragment_MembersInjector(
      Provider<PluginWebService> pluginServiceProvider,
      Provider<Tracker> trackerProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<RDCProcessor> rdcProcessorProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
    this.trackerProvider = trackerProvider;
    this.prefsProvider = prefsProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  @Override
  public void injectMembers(RDCNoticeFragment instance) {
    // Superclass fields come first, then the fields declared on RDCNoticeFragment; each provider
    // is asked once per injection.
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
  }

  public static MembersInjector<RDCNoticeFragment> create(
      Provider<PluginWebService> pluginServiceProvider,
      Provider<Tracker> trackerProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<RDCProcessor> rdcProcessorProvider) {
    return new RDCNoticeFragment_MembersInjector(
        pluginServiceProvider, trackerProvider, prefsProvider, rdcProcessorProvider);
  }

  public static void injectPrefs(
      RDCNoticeFragment instance, SharedPreferencesUtil prefs) {
    // Writes the field directly, so prefs must stay non-private in the fragment.
    instance.prefs = prefs;
  }

  public static void injectRdcProcessor(
      RDCNoticeFragment instance, RDCProcessor rdcProcessor) {
    // Writes the field directly, so rdcProcessor must stay non-private; onCreate uses it to load
    // the vocab, so it must be set by then.
    instance.rdcProcessor = rdcProcessor;
  }
}
