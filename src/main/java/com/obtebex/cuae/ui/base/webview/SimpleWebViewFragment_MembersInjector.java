/*
 * A Dagger members injector that sets the pluginService and tracker fields of a
 * SimpleWebViewFragment from two providers. It can write the fields directly because they are not
 * private and the class sits in the same package.
 */
package com.obtebex.cuae.ui.base.webview;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebViewFragment_MembersInjector
    implements MembersInjector<SimpleWebViewFragment> {
  private final Provider<PluginWebService> pluginServiceProvider;

  private final Provider<Tracker> trackerProvider;

  public SimpleWebViewFragment_MembersInjector(
      Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {
    this.pluginServiceProvider = pluginServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SimpleWebViewFragment> create(
      Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {
    return new SimpleWebViewFragment_MembersInjector(pluginServiceProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SimpleWebViewFragment instance) {
    // Each call asks the providers again, so every injection gets whatever they hand out at that
    // moment.
    injectPluginService(instance, pluginServiceProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static setters let a single field be set on an instance without building an injector.
   */
  public static void injectPluginService(
      SimpleWebViewFragment instance, PluginWebService pluginService) {
    instance.pluginService = pluginService;
  }

  public static void injectTracker(SimpleWebViewFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
