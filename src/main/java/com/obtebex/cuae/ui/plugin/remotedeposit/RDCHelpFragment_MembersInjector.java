/*
 * Injects RDCHelpFragment's dependencies under Dagger's MembersInjector contract. injectMembers
 * first sets the base class's preferences through BaseRDCFragment_MembersInjector, then assigns
 * rdcProcessor. Each value comes fresh from its Provider on every call.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RDCHelpFragment_MembersInjector implements MembersInjector<RDCHelpFragment> {

    private final Provider<RDCProcessor> rdcProcessorProvider;
    private final Provider<SharedPreferencesUtil> prefsProvider;

    /**
     * Takes the preferences provider first, the same order in which injectMembers applies it.
     */
    public RDCHelpFragment_MembersInjector(Provider<SharedPreferencesUtil> prefsProvider, Provider<RDCProcessor> rdcProcessorProvider) {

        this.prefsProvider = prefsProvider;
        this.rdcProcessorProvider = rdcProcessorProvider;
    }

    public static MembersInjector<RDCHelpFragment> create(
            Provider<SharedPreferencesUtil> prefsProvider, Provider<RDCProcessor> rdcProcessorProvider) {

        return new RDCHelpFragment_MembersInjector(prefsProvider, rdcProcessorProvider);
    }

    @Override
    public void injectMembers(RDCHelpFragment instance) {
        // Call superclass injections
        BaseRDCFragment_MembersInjector.injectPrefs(instance, this.prefsProvider.get());

        injectRdcProcessor(instance, rdcProcessorProvider.get());
    }

    @SuppressWarnings("unused")
    public static void injectRdcProcessor(RDCHelpFragment instance, RDCProcessor rdcProcessor) {
        instance.rdcProcessor = rdcProcessor;
    }
}
