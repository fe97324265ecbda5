/*
 * Builds WebsitesProcessor objects over a WebsitesDao. get() resolves the DAO through daoProvider,
 * passes it to ApplicationModule.websitesProcessor and refuses a null result by throwing
 * NullPointerException. The module and provider are fixed at construction, either directly or
 * through create().
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;
import com.obtebex.cuae.processor.WebsitesProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_WebsitesProcessorFactory
    implements Factory<WebsitesProcessor> {
  private final ApplicationModule module;

  private final Provider<WebsitesDao> daoProvider;

  public ApplicationModule_WebsitesProcessorFactory(
      ApplicationModule module, Provider<WebsitesDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public WebsitesProcessor get() {
    // The DAO comes from the provider on every call, so the processor's DAO is only as shared as
    // the provider makes it.
    return Preconditions.checkNotNull(
        module.websitesProcessor(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_WebsitesProcessorFactory create(
      ApplicationModule module, Provider<WebsitesDao> daoProvider) {
    return new ApplicationModule_WebsitesProcessorFactory(module, daoProvider);
  }

  public static WebsitesProcessor proxyWebsitesProcessor(
      ApplicationModule instance, WebsitesDao dao) {
    return Preconditions.checkNotNull(
        instance.websitesProcessor(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
