/*
 * Pairs the media category list menu with a content pane that lists the items of one category. The
 * current detail object tracks the category on show. createNewContentFragment uses it to restore
 * that category and, when there is none, falls back to the first category read from the injected
 * MediaCenterDao. onCreate must inject the DAO before that fallback can run.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.util.TitleUtil;

import javax.inject.Inject;

public class MediaCenterContainerFragment extends PluginContainerFragment implements MediaCenterCategoryListFragment.MediaCategoryCallback {
    public static final String TAG = "MediaCenterContainerFragment";
    public static final String TAG_MENU = TAG + "_menu";
    public static final String TAG_CONTENT = TAG + "_content";

    @Inject
    MediaCenterDao mediaCenterDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected Fragment createNewMenuFragment() {
        return MediaCenterCategoryListFragment.newInstance(!isTablet());
    }

    @Override
    protected String getMenuFragmentTag() {
        return TAG_MENU;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.media_center));
    }

    @Override
    protected Fragment createNewContentFragment(Object objectToRestore) {

        // Example: a restored MediaCenterCategoryEntity reopens its item list, while null or
        // another type falls back to the first stored category.
        if (objectToRestore != null && objectToRestore instanceof MediaCenterCategoryEntity) {
            return MediaItemListFragment.newInstance((MediaCenterCategoryEntity) objectToRestore);
        } else {
            MediaCenterCategoryEntity firstCategory = mediaCenterDao.getFirstCategory();
            // This call also sets the detail object and passes its own MediaItemListFragment to
            // replaceContentFragment, so two item list fragments are created for the first
            // category.
            onMediaCategoryClicked(firstCategory);
            setCurrentDetailObject(firstCategory);
            return MediaItemListFragment.newInstance(firstCategory);
        }
    }

    @Override
    protected String getContentFragmentTag() {
        // Resolves to "MediaCenterContainerFragment_MediaItemListFragment" for every category.
        return generateContentTag(MediaItemListFragment.class);
    }

    private String generateContentTag(Class<?> fragmentClass) {
        return TAG + "_" + fragmentClass.getSimpleName();
    }

    @Override
    public void onMediaCategoryClicked(MediaCenterCategoryEntity mediaCategory) {
        // Stored before the replace so that a later rebuild through createNewContentFragment
        // restores this category.
        setCurrentDetailObject(mediaCategory);
        replaceContentFragment(MediaItemListFragment.newInstance(mediaCategory));
    }
}
