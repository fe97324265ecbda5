/*
 * Sets ContactsListFragment's package-visible pluginWebService field. injectMembers asks the
 * provider for a value once per call and hands it to the static injectPluginWebService, which can
 * also be called alone to set the field on an instance already in hand.
 */
package com.obtebex.cuae.ui.plugin.contacts;

import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsListFragment_MembersInjector implements MembersInjector<ContactsListFragment> {
  private final Provider<PluginWebService> pluginWebServiceProvider;

  public ContactsListFragment_MembersInjector(Provider<PluginWebService> pluginWebServiceProvider) {
    this.pluginWebServiceProvider = pluginWebServiceProvider;
  }

  public static MembersInjector<ContactsListFragment> create(
      Provider<PluginWebService> pluginWebServiceProvider) {
    return new ContactsListFragment_MembersInjector(pluginWebServiceProvider);
  }

  @Override
  public void injectMembers(ContactsListFragment instance) {
    injectPluginWebService(instance, pluginWebServiceProvider.get());
  }

  public static void injectPluginWebService(ContactsListFragment instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }
}
