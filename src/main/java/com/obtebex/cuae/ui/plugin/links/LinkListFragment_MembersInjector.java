/*
 * Writes the processor and preferences helper straight into LinkListFragment's package-visible
 * @Inject fields, so this class must stay in the same package. injectMembers takes a value from
 * each provider on every call, processor first. The two static inject methods can set one field
 * without the other.
 */
package com.obtebex.cuae.ui.plugin.links;

import com.obtebex.cuae.processor.LinksProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LinkListFragment_MembersInjector implements MembersInjector<LinkListFragment> {
    private final Provider<LinksProcessor> linksProcessorProvider;

    private final Provider<SharedPreferencesUtil> prefsProvider;

    public LinkListFragment_MembersInjector(Provider<LinksProcessor> linksProcessorProvider, Provider<SharedPreferencesUtil> prefsProvider) {
        this.linksProcessorProvider = linksProcessorProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<LinkListFragment> create(Provider<LinksProcessor> linksProcessorProvider, Provider<SharedPreferencesUtil> prefsProvider) {
        return new LinkListFragment_MembersInjector(linksProcessorProvider, prefsProvider);
    }

    @Override
    public void injectMembers(LinkListFragment instance) {
        // get() is called once per injection, so how each provider is scoped decides whether
        // fragments share an instance.
        injectLinksProcessor(instance, linksProcessorProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectLinksProcessor(LinkListFragment instance, LinksProcessor linksProcessor) {
        instance.linksProcessor = linksProcessor;
    }

    public static void injectPrefs(LinkListFragment instance, SharedPreferencesUtil prefs) {
        instance.prefs = prefs;
    }
}
