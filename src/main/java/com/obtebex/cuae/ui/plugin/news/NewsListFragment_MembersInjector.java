/*
 * Sets the NewsProcessor field of a NewsListFragment for Dagger member injection. Each
 * injectMembers call takes a value from the provider, so whether fragments share one processor
 * depends on the provider's scope. The static injectNewsProcessor writes the field directly, so
 * that field must stay visible within the package.
 */
package com.obtebex.cuae.ui.plugin.news;

import com.obtebex.cuae.processor.NewsProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsProcessor> newsProcessorProvider;

  public NewsListFragment_MembersInjector(Provider<NewsProcessor> newsProcessorProvider) {
    this.newsProcessorProvider = newsProcessorProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsProcessor> newsProcessorProvider) {
    return new NewsListFragment_MembersInjector(newsProcessorProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    injectNewsProcessor(instance, newsProcessorProvider.get());
  }

  public static void injectNewsProcessor(
      NewsListFragment instance, NewsProcessor newsProcessor) {
    instance.newsProcessor = newsProcessor;
  }
}
