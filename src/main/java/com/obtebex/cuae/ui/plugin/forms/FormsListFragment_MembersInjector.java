/*
 * Fills the formsDao field of FormsListFragment from a provider, calling get once each time
 * injectMembers runs.
 */
package com.obtebex.cuae.ui.plugin.forms;

import com.obtebex.cuae.db.creditunion.forms.FormsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormsListFragment_MembersInjector implements MembersInjector<FormsListFragment> {
  private final Provider<FormsDao> formsDaoProvider;

  public FormsListFragment_MembersInjector(Provider<FormsDao> formsDaoProvider) {
    this.formsDaoProvider = formsDaoProvider;
  }

  public static MembersInjector<FormsListFragment> create(Provider<FormsDao> formsDaoProvider) {
    return new FormsListFragment_MembersInjector(formsDaoProvider);
  }

  @Override
  public void injectMembers(FormsListFragment instance) {
    injectFormsDao(instance, formsDaoProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectFormsDao(FormsListFragment instance, FormsDao formsDao) {
    instance.formsDao = formsDao;
  }
}
