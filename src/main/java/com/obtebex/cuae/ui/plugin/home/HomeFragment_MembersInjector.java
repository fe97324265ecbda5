/*
 * Fills a HomeFragment's two injected fields from providers. The fields belong to
 * SimpleWebViewFragment, so both writes are delegated to that class's static inject methods.
 * create is a static factory equal to the constructor.
 */
package com.obtebex.cuae.ui.plugin.home;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment_MembersInjector;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<PluginWebService> pluginServiceProvider;

    private final Provider<Tracker> trackerProvider;

    public HomeFragment_MembersInjector(Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {
        this.pluginServiceProvider = pluginServiceProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<PluginWebService> pluginServiceProvider, Provider<Tracker> trackerProvider) {
        return new HomeFragment_MembersInjector(pluginServiceProvider, trackerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // The plugin service is set before the tracker, and each get() is evaluated on every
        // injectMembers call rather than once at construction.
        SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginServiceProvider.get());
        SimpleWebViewFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    }
}
