/*
 * Shows stored social media links as a list, reading its rows straight from SocialMediaDao instead
 * of through a processor. onCreate injects the DAO, and doInBackground fetches the list through
 * the plugin service. createAdapterWithData then builds a SocialAdapter from whatever the DAO
 * returns. The string getters feed the title, empty text, image cache folder and analytics name
 * used by the base classes.
 */
package com.obtebex.cuae.ui.plugin.social;

import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.SocialAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;

import java.util.List;

import javax.inject.Inject;

public class SocialMediaListFragment extends SocialListFragment<List<SocialMediaEntity>> {

    @SuppressWarnings("unused")
    public static final String TAG = "SocialMediaListFragment";

    private static final String FRAGMENT_TITLE = "Social Media List Screen";
    private static final String IMAGE_CACHE_DIR = "social_media";

    @Inject
    SocialMediaDao socialMediaDao;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // socialMediaDao stays null until this line, and createAdapterWithData dereferences it
        // without a check.
        ComponentHolder.getInstance().getApplicationComponent().inject(SocialMediaListFragment.this);
    }

    @NonNull
    @Override
    public String getCacheDir() {
        return IMAGE_CACHE_DIR;
    }

    @Override
    public RestMethodResult<List<SocialMediaEntity>> doInBackground() {
        return getPluginService().fetchSocialMediaList(getActivity());
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // A null list yields a null adapter, while an empty list still produces one.
        List<SocialMediaEntity> socialMediaList = socialMediaDao.getAllSocialMedia();
        ListAdapter adapter = null;

        if (socialMediaList != null) {
            adapter = new SocialAdapter(socialMediaList, getTheme());
        }

        return adapter;
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.social_media);
    }

    @NonNull
    @Override
    public String getEmptyListText() {
        return getString(R.string.no_social_media);
    }

    @NonNull
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
