/*
 * Fills the six dependency fields of a BaseFragmentImpl from six Providers. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers runs. injectMembers
 * then calls get() on each provider in a fixed order and assigns each result through a matching
 * static helper. Those helpers can also be called on their own to set a single field from a value
 * the caller already holds.
 */
package com.obtebex.cuae.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.processor.AdvertisementsProcessor;
import com.obtebex.cuae.processor.LocationSettingsProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentImpl_MembersInjector implements MembersInjector<BaseFragmentImpl> {
  private final Provider<PluginWebService> pluginServiceProvider;

  private final Provider<PluginUtil> pluginUtilProvider;

  private final Provider<AdvertisementsProcessor> adsProcessorProvider;

  private final Provider<LocationSettingsProcessor> locationSettingsProcessorProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling get(). Resolution therefore waits until an instance is
   * injected, and every later injection asks the provider again.
   */
  public BaseFragmentImpl_MembersInjector(
      Provider<PluginWebService> pluginServiceProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<AdvertisementsProcessor> adsProcessorProvider,
      Provider<LocationSettingsProcessor> locationSettingsProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<Tracker> trackerProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
    this.pluginUtilProvider = pluginUtilProvider;
    this.adsProcessorProvider = adsProcessorProvider;
    this.locationSettingsProcessorProvider = locationSettingsProcessorProvider;
    this.themeProcessorProvider = themeProcessorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory that does the same thing as the constructor and returns the injector through
   * its MembersInjector interface.
   */
  public static MembersInjector<BaseFragmentImpl> create(
      Provider<PluginWebService> pluginServiceProvider,
      Provider<PluginUtil> pluginUtilProvider,
      Provider<AdvertisementsProcessor> adsProcessorProvider,
      Provider<LocationSettingsProcessor> locationSettingsProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<Tracker> trackerProvider) {
    return new BaseFragmentImpl_MembersInjector(
        pluginServiceProvider, pluginUtilProvider, adsProcessorProvider, locationSettingsProcessorProvider, themeProcessorProvider, trackerProvider);
  }

  /**
   * Calls get() once per field per call. Whether two fragments share an object depends on how the
   * provider is scoped. A provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(BaseFragmentImpl instance) {
    injectPluginService(instance, pluginServiceProvider.get());
    injectPluginUtil(instance, pluginUtilProvider.get());
    injectAdsProcessor(instance, adsProcessorProvider.get());
    injectLocationSettingsProcessor(instance, locationSettingsProcessorProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the fragment's field directly. This works because the field is visible within this
   * package, and it needs no provider.
   */
  public static void injectPluginService(BaseFragmentImpl instance,
      PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }

  public static void injectPluginUtil(BaseFragmentImpl instance,
      PluginUtil pluginUtil) {
    instance.pluginUtil = pluginUtil;
  }

  public static void injectAdsProcessor(BaseFragmentImpl instance, AdvertisementsProcessor adsProcessor) {
    instance.adsProcessor = adsProcessor;
  }

  public static void injectLocationSettingsProcessor(BaseFragmentImpl instance,
      LocationSettingsProcessor locationSettingsProcessor) {
    instance.locationSettingsProcessor = locationSettingsProcessor;
  }

  public static void injectThemeProcessor(BaseFragmentImpl instance,
      ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  /**
   * Last in the order used by injectMembers. A Tracker is assigned only after the five fields
   * above it are set.
   */
  public static void injectTracker(BaseFragmentImpl instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
