/*
 * Shows the stored shared networks as a tappable list in the social list screen. onCreate injects
 * a SharedNetworkProcessor through the application component. doInBackground asks the plugin
 * service to fetch the list from the server. createAdapterWithData then reads what the processor
 * holds and wraps it in a SocialAdapter. The string getters supply the title, empty-list text,
 * image cache folder and analytics name that the base classes read.
 */
package com.obtebex.cuae.ui.plugin.social;

import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.SocialAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkEntity;
import com.obtebex.cuae.processor.SharedNetworkProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;

import java.util.List;

import javax.inject.Inject;

public class SharedNetworkListFragment extends SocialListFragment<List<SharedNetworkEntity>> {

    @SuppressWarnings("unused")
    public static final String TAG = "SharedNetworkListFragment";

    private static final String FRAGMENT_TITLE = "Shared Network List Screen";
    private static final String IMAGE_CACHE_DIR = "shared_network";

    @Inject
    SharedNetworkProcessor sharedNetworkProcessor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sharedNetworkProcessor stays null until this line runs, and createAdapterWithData
        // dereferences it without a check, so that method must not be reached before onCreate.
        ComponentHolder.getInstance().getApplicationComponent().inject(SharedNetworkListFragment.this);
    }

    @NonNull
    @Override
    public String getCacheDir() {
        return IMAGE_CACHE_DIR;
    }

    @Override
    public RestMethodResult<List<SharedNetworkEntity>> doInBackground() {
        return getPluginService().fetchSharedNetworkList(getActivity());
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // The data comes from the processor rather than from the fetch result, so the list shows
        // what is stored locally. A null list gives a null adapter, while an empty list still gets
        // an adapter.
        List<SharedNetworkEntity> sharedNetworks = getSharedNetworkProcessor().getAllSharedNetworks();
        ListAdapter adapter = null;

        if (sharedNetworks != null) {
            adapter = new SocialAdapter(sharedNetworks, getTheme());
        }

        return adapter;
    }

    private SharedNetworkProcessor getSharedNetworkProcessor() {
        return sharedNetworkProcessor;
    }

    @VisibleForTesting
    void setSharedNetworkProcessor(final SharedNetworkProcessor processor) {
        sharedNetworkProcessor = processor;
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.shared_networks);
    }

    @NonNull
    @Override
    public String getEmptyListText() {
        return getString(R.string.no_shared_networks);
    }

    @NonNull
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
