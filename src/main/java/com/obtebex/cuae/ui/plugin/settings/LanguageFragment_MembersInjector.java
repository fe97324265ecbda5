/*
 * Sets the two @Inject fields of LanguageFragment from Dagger providers. The constructor and
 * create only store the providers. injectMembers asks each provider for a value and assigns it
 * through the static helpers, prefs first, then languagesDao. The helpers write the
 * package-visible fields directly, which is why this class sits in the same package as the
 * fragment.
 */
package com.obtebex.cuae.ui.plugin.settings;

import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<LanguagesDao> languagesDaoProvider;

  public LanguageFragment_MembersInjector(
      Provider<SharedPreferencesUtil> prefsProvider, Provider<LanguagesDao> languagesDaoProvider) {
    this.prefsProvider = prefsProvider;
    this.languagesDaoProvider = languagesDaoProvider;
  }

  public static MembersInjector<LanguageFragment> create(
      Provider<SharedPreferencesUtil> prefsProvider, Provider<LanguagesDao> languagesDaoProvider) {
    return new LanguageFragment_MembersInjector(prefsProvider, languagesDaoProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    // Each call takes a fresh get() from every provider, so whether fragments share an instance
    // depends on how the providers are scoped.
    injectPrefs(instance, prefsProvider.get());
    injectLanguagesDao(instance, languagesDaoProvider.get());
  }

  public static void injectPrefs(LanguageFragment instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  public static void injectLanguagesDao(LanguageFragment instance, LanguagesDao languagesDao) {
    instance.languagesDao = languagesDao;
  }
}
