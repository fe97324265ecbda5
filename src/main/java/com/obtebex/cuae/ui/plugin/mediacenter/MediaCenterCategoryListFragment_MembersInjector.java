/*
 * Injects a MediaCenterCategoryProcessor into MediaCenterCategoryListFragment for Dagger.
 * injectMembers takes one instance from the provider on each call and writes it straight into the
 * fragment's public field, so that field cannot be private.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import com.obtebex.cuae.processor.MediaCenterCategoryProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaCenterCategoryListFragment_MembersInjector implements MembersInjector<MediaCenterCategoryListFragment> {
    private final Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider;

    public MediaCenterCategoryListFragment_MembersInjector(Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider) {
        this.mediaCenterCategoryProcessorProvider = mediaCenterCategoryProcessorProvider;
    }

    public static MembersInjector<MediaCenterCategoryListFragment> create(Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider) {
        return new MediaCenterCategoryListFragment_MembersInjector(mediaCenterCategoryProcessorProvider);
    }

    @Override
    public void injectMembers(MediaCenterCategoryListFragment instance) {
        // Provider.get runs on every injection, so the processor's scoping decides whether
        // fragments share one instance.
        injectMediaCenterCategoryProcessor(instance, mediaCenterCategoryProcessorProvider.get());
    }

    public static void injectMediaCenterCategoryProcessor(MediaCenterCategoryListFragment instance, MediaCenterCategoryProcessor mediaCenterCategoryProcessor) {
        instance.mediaCenterCategoryProcessor = mediaCenterCategoryProcessor;
    }
}
