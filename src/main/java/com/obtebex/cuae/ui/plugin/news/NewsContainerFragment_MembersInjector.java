/*
 * Sets the NewsProcessor field of a NewsContainerFragment for Dagger member injection. Each
 * injectMembers call takes a value from the provider, so whether fragments share one processor
 * depends on the provider's scope. The static injectNewsProcessor writes the field directly, so
 * that field must stay visible within the package.
 */
package com.obtebex.cuae.ui.plugin.news;

import com.obtebex.cuae.processor.NewsProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContainerFragment_MembersInjector implements MembersInjector<NewsContainerFragment> {
  private final Provider<NewsProcessor> newsProcessorProvider;

  public NewsContainerFragment_MembersInjector(Provider<NewsProcessor> newsProcessorProvider) {
    this.newsProcessorProvider = newsProcessorProvider;
  }

  public static MembersInjector<NewsContainerFragment> create(
      Provider<NewsProcessor> newsProcessorProvider) {
    return new NewsContainerFragment_MembersInjector(newsProcessorProvider);
  }

  @Override
  public void injectMembers(NewsContainerFragment instance) {
    injectNewsProcessor(instance, newsProcessorProvider.get());
  }

  public static void injectNewsProcessor(
      NewsContainerFragment instance, NewsProcessor newsProcessor) {
    instance.newsProcessor = newsProcessor;
  }
}
