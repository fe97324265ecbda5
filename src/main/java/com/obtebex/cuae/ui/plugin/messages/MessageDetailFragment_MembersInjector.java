/*
 * Gives MessageDetailFragment its MessageProcessor from a provider. Each call to injectMembers
 * asks the provider for a processor and assigns it to the fragment's package-visible field through
 * the static injectMessageProcessor. The create method wraps the provider in an injector instance
 * for callers that need one.
 */
package com.obtebex.cuae.ui.plugin.messages;

import com.obtebex.cuae.processor.MessageProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  private final Provider<MessageProcessor> messageProcessorProvider;

  public MessageDetailFragment_MembersInjector(Provider<MessageProcessor> messageProcessorProvider) {
    this.messageProcessorProvider = messageProcessorProvider;
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    injectMessageProcessor(instance, messageProcessorProvider.get());
  }

  public static MembersInjector<MessageDetailFragment> create(Provider<MessageProcessor> messageProcessorProvider) {
    return new MessageDetailFragment_MembersInjector(messageProcessorProvider);
  }

  public static void injectMessageProcessor(MessageDetailFragment instance, MessageProcessor messageProcessor) {
    instance.messageProcessor = messageProcessor;
  }
}
