/*
 * Fills a SocialMediaListFragment's socialMediaDao field from a provider each time injectMembers
 * runs. The static injectSocialMediaDao instead assigns a DAO that the caller supplies.
 */
package com.obtebex.cuae.ui.plugin.social;

import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialMediaListFragment_MembersInjector
    implements MembersInjector<SocialMediaListFragment> {
  private final Provider<SocialMediaDao> socialMediaDaoProvider;

  public SocialMediaListFragment_MembersInjector(Provider<SocialMediaDao> socialMediaDaoProvider) {
    this.socialMediaDaoProvider = socialMediaDaoProvider;
  }

  public static MembersInjector<SocialMediaListFragment> create(
      Provider<SocialMediaDao> socialMediaDaoProvider) {
    return new SocialMediaListFragment_MembersInjector(socialMediaDaoProvider);
  }

  @Override
  public void injectMembers(SocialMediaListFragment instance) {
    injectSocialMediaDao(instance, socialMediaDaoProvider.get());
  }

  public static void injectSocialMediaDao(
      SocialMediaListFragment instance, SocialMediaDao socialMediaDao) {
    // A plain field assignment with no null check, so a provider that yields null leaves the
    // fragment without a DAO.
    instance.socialMediaDao = socialMediaDao;
  }
}
