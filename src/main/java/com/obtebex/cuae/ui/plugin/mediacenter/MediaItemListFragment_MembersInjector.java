/*
 * Gives MediaItemListFragment its MediaItemProcessor from a provider. Each call to injectMembers
 * asks the provider for a processor and writes it straight into the fragment's package-visible
 * field through the static injectMediaItemProcessor. The create method wraps the provider in a
 * MembersInjector instance for callers that need one.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import com.obtebex.cuae.processor.MediaItemProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaItemListFragment_MembersInjector implements MembersInjector<MediaItemListFragment> {
  private final Provider<MediaItemProcessor> mediaItemProcessorProvider;

  public MediaItemListFragment_MembersInjector(Provider<MediaItemProcessor> mediaItemProcessorProvider) {
    this.mediaItemProcessorProvider = mediaItemProcessorProvider;
  }

  @Override
  public void injectMembers(MediaItemListFragment instance) {
    injectMediaItemProcessor(instance, mediaItemProcessorProvider.get());
  }

  public static MembersInjector<MediaItemListFragment> create(Provider<MediaItemProcessor> mediaItemProcessorProvider) {
    return new MediaItemListFragment_MembersInjector(mediaItemProcessorProvider);
  }

  public static void injectMediaItemProcessor(MediaItemListFragment instance, MediaItemProcessor mediaItemProcessor) {
    instance.mediaItemProcessor = mediaItemProcessor;
  }
}
