/*
 * Sets the NewsProcessor field of a NewsDetailFragment for Dagger member injection. Each
 * injectMembers call takes a value from the provider, so whether fragments share one processor
 * depends on the provider's scope. The static injectNewsProcessor writes the field directly, so
 * that field must stay visible within the package.
 */
package com.obtebex.cuae.ui.plugin.news;

import com.obtebex.cuae.processor.NewsProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsProcessor> newsProcessorProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsProcessor> newsProcessorProvider) {
    this.newsProcessorProvider = newsProcessorProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsProcessor> newsProcessorProvider) {
    return new NewsDetailFragment_MembersInjector(newsProcessorProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectNewsProcessor(instance, newsProcessorProvider.get());
  }

  public static void injectNewsProcessor(
      NewsDetailFragment instance, NewsProcessor newsProcessor) {
    instance.newsProcessor = newsProcessor;
  }
}
