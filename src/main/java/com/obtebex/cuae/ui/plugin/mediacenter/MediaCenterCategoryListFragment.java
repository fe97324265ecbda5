/*
 * Lists media center categories as the menu pane of MediaCenterContainerFragment and reports a
 * tapped category to that parent through MediaCategoryCallback. The processor injected in onCreate
 * supplies stored categories to createAdapterWithData. doInBackground asks the plugin service to
 * fetch the categories, and onPostExecute sets empty text for one failure case. On tablets the
 * list is styled as a side menu with single selection.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.MediaCenterCategoryListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.processor.MediaCenterCategoryProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

import javax.inject.Inject;

public class MediaCenterCategoryListFragment extends PluginListFragment<List<MediaCenterCategoryEntity>> {

    private static final String FRAGMENT_TITLE = "Media Center Categories List Screen";
    public static final String TAG = "MediaCenterCategoryListFragment";
    /**
     * Reached only through its getter and setter; no code in this class assigns it.
     */
    private List<MediaCenterCategoryEntity> mediaCenterCategories;

    @Inject
    public MediaCenterCategoryProcessor mediaCenterCategoryProcessor;

    private MediaCategoryCallback callback;

    public static MediaCenterCategoryListFragment newInstance(boolean displayAds) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_ads", displayAds);
        MediaCenterCategoryListFragment fragment = new MediaCenterCategoryListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The parent fragment, not the activity, must implement MediaCategoryCallback;
            // otherwise the cast fails and a ClassCastException with a longer message is thrown.
            setCallback(((MediaCategoryCallback) getParentFragment()));
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement " + MediaCategoryCallback.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any adapter is created, because createAdapterWithData reads
        // mediaCenterCategoryProcessor.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setOptions(1);
        showTitle(true);
        setTitle(getString(R.string.media_center));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tablet layout only: the list loses its padding, uses the menu background and keeps one
        // row checked, starting with row 0.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            getLayoutView().setPadding(0, 0, 0, 0);
            getLayoutView().setBackgroundResource(R.drawable.menu_pane_background);
            getListView().setVerticalScrollBarEnabled(false);
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            getListView().setItemChecked(0, true);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item comes from the list's adapter, which createAdapterWithData builds from
        // MediaCenterCategoryEntity objects.
        MediaCenterCategoryEntity selectedCategory = (MediaCenterCategoryEntity) l.getItemAtPosition(position);
        // Hands the category to the parent stored in onAttach; this fragment does not open the
        // category itself.
        getCallback().onMediaCategoryClicked(selectedCategory);
    }

    @Override
    public ListAdapter createAdapterWithData() {

        // Reads the categories the processor already holds; the network fetch happens separately
        // in doInBackground.
        List<MediaCenterCategoryEntity> mediaCenterCategoryList = getMediaCenterCategoryProcessor().getAllCategories();

        if (mediaCenterCategoryList != null) {
            return new MediaCenterCategoryListAdapter(mediaCenterCategoryList, getTheme());
        } else {
            // A null list from the processor yields no adapter at all, while an empty list still
            // yields an empty adapter.
            return null;
        }
    }

    @Override
    public RestMethodResult<List<MediaCenterCategoryEntity>> doInBackground() {
        // The activity is passed as the context for the fetch.
        return getPluginService().fetchMediaCenterCategoryList(getActivity());
    }

    @Override
    public void onPostExecute(RestMethodResult<List<MediaCenterCategoryEntity>> result) {
        super.onPostExecute(result);
        // Example: a failed result whose resource is an empty list sets the media_center_empty
        // text. A failed result with a null resource, or any successful result, leaves the empty
        // text unchanged.
        if (!result.success()) {
            if (result.getResource() != null && result.getResource() != null && result.getResource().isEmpty()) {
                setEmptyText(getString(R.string.media_center_empty));
            }
        }
    }

    public List<MediaCenterCategoryEntity> getMediaCenterCategories() {
        return mediaCenterCategories;
    }

    public void setMediaCenterCategories(List<MediaCenterCategoryEntity> mediaCenterCategories) {
        this.mediaCenterCategories = mediaCenterCategories;
    }

    public MediaCenterCategoryProcessor getMediaCenterCategoryProcessor() {
        return mediaCenterCategoryProcessor;
    }

    private MediaCategoryCallback getCallback() {
        return callback;
    }

    private void setCallback(MediaCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * Implemented by the parent fragment; MediaCenterContainerFragment implements it to swap its
     * content pane.
     */
    public interface MediaCategoryCallback {
        void onMediaCategoryClicked(MediaCenterCategoryEntity category);
    }
}
