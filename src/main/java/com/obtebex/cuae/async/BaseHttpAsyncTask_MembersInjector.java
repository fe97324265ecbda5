/*
 * Members injector that sets the httpClient field of a BaseHttpAsyncTask from a provider, asking
 * the provider for a client on every injectMembers call. The static injectHttpClient writes the
 * package-private field directly, which works only because this class sits in the same package.
 */
package com.obtebex.cuae.async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHttpAsyncTask_MembersInjector
    implements MembersInjector<BaseHttpAsyncTask> {
  private final Provider<CuaeHttpClient> httpClientProvider;

  public BaseHttpAsyncTask_MembersInjector(
      Provider<CuaeHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(BaseHttpAsyncTask instance) {
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static MembersInjector<BaseHttpAsyncTask> create(
      Provider<CuaeHttpClient> httpClientProvider) {
    return new BaseHttpAsyncTask_MembersInjector(httpClientProvider);
  }

  public static void injectHttpClient(
      BaseHttpAsyncTask instance, CuaeHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
