/*
 * Gives MessageContainerFragment its MessageProcessor from a provider. Each call to injectMembers
 * asks the provider for a processor and assigns it to the fragment's package-visible field through
 * the static injectMessageProcessor. The create method builds an injector instance around the
 * provider for callers that need one.
 */
package com.obtebex.cuae.ui.plugin.messages;

import com.obtebex.cuae.processor.MessageProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageContainerFragment_MembersInjector implements MembersInjector<MessageContainerFragment> {
  private final Provider<MessageProcessor> messageProcessorProvider;

  public MessageContainerFragment_MembersInjector(Provider<MessageProcessor> messageProcessorProvider) {
    this.messageProcessorProvider = messageProcessorProvider;
  }

  @Override
  public void injectMembers(MessageContainerFragment instance) {
    injectMessageProcessor(instance, messageProcessorProvider.get());
  }

  public static MembersInjector<MessageContainerFragment> create(Provider<MessageProcessor> messageProcessorProvider) {
    return new MessageContainerFragment_MembersInjector(messageProcessorProvider);
  }

  public static void injectMessageProcessor(MessageContainerFragment instance, MessageProcessor messageProcessor) {
    instance.messageProcessor = messageProcessor;
  }
}
