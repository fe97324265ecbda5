/*
 * Supplies MessageProcessor objects by passing the MessagesDao from daoProvider to
 * ApplicationModule.messageProcessor. get() resolves the DAO and calls the module on every call,
 * without caching. A null processor is turned into a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.processor.MessageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_MessageProcessorFactory implements Factory<MessageProcessor> {
  private final ApplicationModule module;

  private final Provider<MessagesDao> daoProvider;

  public ApplicationModule_MessageProcessorFactory(ApplicationModule module,
      Provider<MessagesDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * The DAO is fetched before the module method runs, so a failure in daoProvider surfaces before
   * messageProcessor is reached.
   */
  @Override
  public MessageProcessor get() {
    return Preconditions.checkNotNull(
        module.messageProcessor(daoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_MessageProcessorFactory create(ApplicationModule module,
      Provider<MessagesDao> daoProvider) {
    return new ApplicationModule_MessageProcessorFactory(module, daoProvider);
  }

  /**
   * Takes the MessagesDao directly instead of a provider, with the same non-null rule.
   */
  public static MessageProcessor proxyMessageProcessor(ApplicationModule instance,
      MessagesDao dao) {
    return Preconditions.checkNotNull(
        instance.messageProcessor(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
