/*
 * Gives MessageListFragment its MessageProcessor from a provider. Each call to injectMembers asks
 * the provider for a processor and writes it into the fragment's package-visible field through the
 * static injectMessageProcessor. The create method wraps the provider in an injector instance for
 * callers that need one.
 */
package com.obtebex.cuae.ui.plugin.messages;

import com.obtebex.cuae.processor.MessageProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<MessageProcessor> messageProcessorProvider;

  public MessageListFragment_MembersInjector(Provider<MessageProcessor> messageProcessorProvider) {
    this.messageProcessorProvider = messageProcessorProvider;
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    injectMessageProcessor(instance, messageProcessorProvider.get());
  }

  public static MembersInjector<MessageListFragment> create(Provider<MessageProcessor> messageProcessorProvider) {
    return new MessageListFragment_MembersInjector(messageProcessorProvider);
  }

  public static void injectMessageProcessor(MessageListFragment instance, MessageProcessor messageProcessor) {
    instance.messageProcessor = messageProcessor;
  }
}
