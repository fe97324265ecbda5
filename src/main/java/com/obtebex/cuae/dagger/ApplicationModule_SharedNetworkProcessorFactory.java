/*
 * Produces SharedNetworkProcessor objects on top of the DAO layer. get() first resolves a
 * SharedNetworkDao through daoProvider, then passes it to ApplicationModule.sharedNetworkProcessor
 * and rejects a null result with NullPointerException. The static proxy performs only the module
 * call and null check, for a DAO the caller already has.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;
import com.obtebex.cuae.processor.SharedNetworkProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SharedNetworkProcessorFactory
    implements Factory<SharedNetworkProcessor> {
  private final ApplicationModule module;

  private final Provider<SharedNetworkDao> daoProvider;

  public ApplicationModule_SharedNetworkProcessorFactory(
      ApplicationModule module, Provider<SharedNetworkDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public SharedNetworkProcessor get() {
    // A new processor is requested from the module on every call; this factory keeps no instance
    // between calls.
    return Preconditions.checkNotNull(
        module.sharedNetworkProcessor(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_SharedNetworkProcessorFactory create(
      ApplicationModule module, Provider<SharedNetworkDao> daoProvider) {
    return new ApplicationModule_SharedNetworkProcessorFactory(module, daoProvider);
  }

  public static SharedNetworkProcessor proxySharedNetworkProcessor(
      ApplicationModule instance, SharedNetworkDao dao) {
    return Preconditions.checkNotNull(
        instance.sharedNetworkProcessor(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
