/*
 * Injects a MediaCenterDao into MediaCenterContainerFragment for Dagger. injectMembers takes one
 * DAO from the provider on each call and assigns it to the fragment's package-private field, which
 * this class can reach because it shares the package.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaCenterContainerFragment_MembersInjector implements MembersInjector<MediaCenterContainerFragment> {
    private final Provider<MediaCenterDao> mediaCenterDaoProvider;

    public MediaCenterContainerFragment_MembersInjector(Provider<MediaCenterDao> mediaCenterDaoProvider) {
        this.mediaCenterDaoProvider = mediaCenterDaoProvider;
    }

    public static MembersInjector<MediaCenterContainerFragment> create(Provider<MediaCenterDao> mediaCenterDaoProvider) {
        return new MediaCenterContainerFragment_MembersInjector(mediaCenterDaoProvider);
    }

    @Override
    public void injectMembers(MediaCenterContainerFragment instance) {
        // A new provider lookup happens on every injection.
        injectMediaCenterDao(instance, mediaCenterDaoProvider.get());
    }

    public static void injectMediaCenterDao(MediaCenterContainerFragment instance, MediaCenterDao mediaCenterDao) {
        instance.mediaCenterDao = mediaCenterDao;
    }
}
