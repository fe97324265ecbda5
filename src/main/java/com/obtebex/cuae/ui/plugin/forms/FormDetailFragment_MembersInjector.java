/*
 * Fills the three injected fields of FormDetailFragment from providers, calling each provider's
 * get once per injection, in the order web service, preferences, then component utility.
 */
package com.obtebex.cuae.ui.plugin.forms;

import com.obtebex.cuae.ui.view.form.FormComponentUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormDetailFragment_MembersInjector implements MembersInjector<FormDetailFragment> {
  private final Provider<PluginWebService> pluginWebServiceProvider;

  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<FormComponentUtil> formComponentUtilProvider;

  public FormDetailFragment_MembersInjector(Provider<PluginWebService> pluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<FormComponentUtil> formComponentUtilProvider) {
    this.pluginWebServiceProvider = pluginWebServiceProvider;
    this.prefsProvider = prefsProvider;
    this.formComponentUtilProvider = formComponentUtilProvider;
  }

  /**
   * Static factory that passes the three providers straight to the constructor.
   */
  public static MembersInjector<FormDetailFragment> create(
      Provider<PluginWebService> pluginWebServiceProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<FormComponentUtil> formComponentUtilProvider) {
    return new FormDetailFragment_MembersInjector(pluginWebServiceProvider, prefsProvider, formComponentUtilProvider);
  }

  @Override
  public void injectMembers(FormDetailFragment instance) {
    // Each value is requested from its provider at injection time and written to the field by the
    // static helpers below.
    injectPluginWebService(instance, pluginWebServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectFormComponentUtil(instance, formComponentUtilProvider.get());
  }

  /**
   * The helpers assign the fields directly, which works because the fields are package-private and
   * this class is in the same package.
   */
  public static void injectPluginWebService(FormDetailFragment instance,
      PluginWebService pluginWebService) {
    instance.pluginWebService = pluginWebService;
  }

  public static void injectPrefs(FormDetailFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectFormComponentUtil(FormDetailFragment instance,
      FormComponentUtil formComponentUtil) {
    instance.formComponentUtil = formComponentUtil;
  }
}
