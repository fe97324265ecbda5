/*
 * Gives a SpecialsListFragment its SpecialsDao, either from the provider when injectMembers runs
 * or passed in directly through the static injectSpecialsDao.
 */
package com.obtebex.cuae.ui.plugin.specials;

import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialsListFragment_MembersInjector
    implements MembersInjector<SpecialsListFragment> {
  private final Provider<SpecialsDao> specialsDaoProvider;

  public SpecialsListFragment_MembersInjector(Provider<SpecialsDao> specialsDaoProvider) {
    this.specialsDaoProvider = specialsDaoProvider;
  }

  public static MembersInjector<SpecialsListFragment> create(
      Provider<SpecialsDao> specialsDaoProvider) {
    return new SpecialsListFragment_MembersInjector(specialsDaoProvider);
  }

  @Override
  public void injectMembers(SpecialsListFragment instance) {
    // The DAO must be in place before onPreExecute, because loadSpecials reads it there without a
    // check.
    injectSpecialsDao(instance, specialsDaoProvider.get());
  }

  public static void injectSpecialsDao(
      SpecialsListFragment instance, SpecialsDao specialsDao) {
    instance.specialsDao = specialsDao;
  }
}
