/*
 * Fills a TermsOfUseFragment's dependencies from two providers, kept by create or the constructor.
 * injectMembers asks each provider for a value and passes it to the static inject methods of
 * SimpleWebViewFragment_MembersInjector, which set the members the fragment inherits.
 */
package com.obtebex.cuae.ui.plugin.about;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment_MembersInjector;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<PluginWebService> pluginServiceProvider;
  private final Provider<Tracker> trackerProvider;

  public TermsOfUseFragment_MembersInjector(Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {  
    this.pluginServiceProvider = pluginServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TermsOfUseFragment> create(Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {  
      return new TermsOfUseFragment_MembersInjector(pluginServiceProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TermsOfUseFragment instance) {  
    // Each call takes a fresh get() from both providers, so whether instances are shared depends
    // on how the providers are scoped.
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

}
