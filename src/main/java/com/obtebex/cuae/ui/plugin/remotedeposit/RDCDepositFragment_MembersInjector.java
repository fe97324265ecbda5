/*
 * Injects RDCDepositFragment's dependencies under Dagger's MembersInjector contract. injectMembers
 * first sets the preferences field of BaseRDCFragment through that class's injector, then assigns
 * the processor and the web service. Each value is taken from its Provider on every call rather
 * than kept. The static inject methods write the fragment's package-private fields directly, which
 * is why those fields are not private.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RDCDepositFragment_MembersInjector implements MembersInjector<RDCDepositFragment> {

    private final Provider<RDCProcessor> rdcProcessorProvider;
    private final Provider<PluginWebService> pluginServiceProvider;
    private final Provider<SharedPreferencesUtil> prefsProvider;

    /**
     * The constructor and create take the preferences provider first, the same order in which
     * injectMembers applies it.
     */
    public RDCDepositFragment_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider,
            Provider<RDCProcessor> rdcProcessorProvider,
            Provider<PluginWebService> pluginServiceProvider) {

        this.prefsProvider = prefsProvider;
        this.rdcProcessorProvider = rdcProcessorProvider;
        this.pluginServiceProvider = pluginServiceProvider;
    }

    public static MembersInjector<RDCDepositFragment> create(
            Provider<SharedPreferencesUtil> prefsProvider,
            Provider<RDCProcessor> rdcProcessorProvider,
            Provider<PluginWebService> pluginServiceProvider) {

        return new RDCDepositFragment_MembersInjector(prefsProvider,
                rdcProcessorProvider,
                pluginServiceProvider);
    }

    @Override
    public void injectMembers(RDCDepositFragment instance) {
        // Call superclass injections
        BaseRDCFragment_MembersInjector.injectPrefs(instance, this.prefsProvider.get());

        // Subclass fields are set only after the base preferences, so both are filled before
        // injectMembers returns.
        injectRdcProcessor(instance, rdcProcessorProvider.get());
        injectPluginService(instance, pluginServiceProvider.get());
    }

    @SuppressWarnings("unused")
    public static void injectRdcProcessor(RDCDepositFragment instance, RDCProcessor rdcProcessor) {
        instance.rdcProcessor = rdcProcessor;
    }

    @SuppressWarnings("unused")
    public static void injectPluginService(RDCDepositFragment instance, PluginWebService pluginService) {
        instance.pluginService = pluginService;
    }
}
