/*
 * Shows the media items of one category passed in the arguments. A background fetch goes through
 * the plugin service, and the list is then built from the items that the injected processor
 * returns for that category. onCreate injects the processor, reads the category and clears the
 * items-returned flag. onPostExecute sets the flag, so createAdapterWithData gives no adapter
 * until a fetch has finished. A tapped item goes either to the host activity's web view callback
 * or to another app through a view intent chosen by its content type.
 */
package com.obtebex.cuae.ui.plugin.mediacenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.MediaItemListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.processor.MediaItemProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

public class MediaItemListFragment extends PluginListFragment<List<MediaCenterItemEntity>> {

    /**
     * Puts the category under KEY_CATEGORY, where onCreate reads it back into the category field.
     */
    public static MediaItemListFragment newInstance(@NonNull MediaCenterCategoryEntity category) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CATEGORY, category);

        MediaItemListFragment fragment = new MediaItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String FRAGMENT_TITLE = "Media Center Category Item List Screen";
    public static final String TAG = MediaItemListFragment.class.getSimpleName();

    public static final String KEY_CATEGORY = "category";

    private MediaCenterCategoryEntity category;
    /**
     * Package-visible rather than private so the members injector in this package can assign it
     * during the inject(this) call in onCreate.
     */
    MediaItemProcessor mediaItemProcessor;
    private LoadWebFragmentCallback webCallback;

    /**
     * Stays false until a background fetch reaches onPostExecute, and createAdapterWithData builds
     * nothing while it is false.
     */
    private boolean itemsReturned;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.setWebCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement " + LoadWebFragmentCallback.class.getSimpleName());
        }
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createAdapterWithData, which reads the processor that this call assigns.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        // Cleared on every creation, so a recreated fragment does not build its list before its
        // own fetch completes.
        setItemsReturned(false);

        setCategory((MediaCenterCategoryEntity) BundleChecker.getExtra(KEY_CATEGORY, getArguments()));

        setOptions(1);
        showTitle(true);
        setTitle(getString(R.string.media_items));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        MediaCenterItemEntity itemEntity = (MediaCenterItemEntity) listView.getItemAtPosition(position);
        // Content links open in the in-app web view, except URLs containing youtube, which go to
        // playMedia like other media. For example, a content link to an ordinary page loads in the
        // web view, while a content link with youtube in its URL is sent out as a view intent.
        if(!itemEntity.getUrl().contains("youtube") && itemEntity.isContentLink()) {
            getWebCallback().loadUrlInWebView(itemEntity.getUrl(), true);
        } else {
            playMedia(itemEntity.getUrl(), itemEntity.getContentType());
        }
    }

    private void playMedia(String link, String contentType) {

        if(contentType != null && contentType.startsWith("audio")) {
            contentType = "audio/*";
        } else  if(contentType != null && contentType.startsWith("video")) {
            contentType = "video/*";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(link);

        // Links and untyped content are opened by URI only
        if(Strings.isNullOrWhiteSpace(contentType) || contentType.equalsIgnoreCase("link")) {
            intent.setData(uri);
        } else {
            intent.setDataAndType(uri, contentType);
        }

        // resolveActivity returns null when no installed app handles the intent. Starting it
        // anyway would throw ActivityNotFoundException, so a toast is shown instead.
        if(intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showAppNotAvailableWarning();
        }
    }

    private void showAppNotAvailableWarning() {
        Toast.makeText(getActivity(), R.string.no_app_for_media, Toast.LENGTH_LONG).show();
    }

    @Override
    public ListAdapter createAdapterWithData() {

        // Before the first fetch completes, or when the processor returns null, the method falls
        // through and returns null, so no adapter is set.
        if(isItemsReturned()) {
            List<MediaCenterItemEntity> items = getMediaItemProcessor().getItemsInCategory(getCategory());
            if(items != null) {
                return new MediaItemListAdapter(items, getTheme());
            }
        }

        return null;
    }

    @Override
    public RestMethodResult<List<MediaCenterItemEntity>> doInBackground() {
        // The fetched list is used only to choose the empty text in onPostExecute, while the
        // adapter reads its rows from the processor.
        return getPluginService().fetchMediaItemsInCategory(getActivity(), getCategory());
    }

    @Override
    public void onPostExecute(RestMethodResult<List<MediaCenterItemEntity>> result) {
        super.onPostExecute(result);

        // Marks that a fetch has completed, which lets createAdapterWithData build from the
        // processor.
        setItemsReturned(true);

        // The empty message is set for a failed fetch, or for a successful fetch whose list is
        // empty. A successful fetch with a null resource leaves the empty text unchanged.
        if(!result.success() ||
                (result.getResource() != null && result.getResource() != null && result.getResource().isEmpty())) {
            setEmptyText(getString(R.string.media_list_empty));
        }
    }

    private MediaCenterCategoryEntity getCategory() {
        return category;
    }

    private void setCategory(MediaCenterCategoryEntity category) {
        this.category = category;
    }

    private MediaItemProcessor getMediaItemProcessor() {
        return mediaItemProcessor;
    }

    @VisibleForTesting
    void setMediaItemProcessor(MediaItemProcessor processor) {
        mediaItemProcessor = processor;
    }

    private LoadWebFragmentCallback getWebCallback() {
        return webCallback;
    }

    private void setWebCallback(LoadWebFragmentCallback webCallback) {
        this.webCallback = webCallback;
    }

    public boolean isItemsReturned() {
        return itemsReturned;
    }

    public void setItemsReturned(boolean itemsReturned) {
        this.itemsReturned = itemsReturned;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
