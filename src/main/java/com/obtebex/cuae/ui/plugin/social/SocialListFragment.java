/*
 * Base for the social list screens. It requires the host activity to be a LoadWebFragmentCallback
 * and sets the title and empty text from the abstract getters that subclasses supply. A tap on a
 * row loads that row's URL in a web view through the callback.
 */
package com.obtebex.cuae.ui.plugin.social;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtebex.cuae.adapter.SocialAdapter;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

public abstract class SocialListFragment<T> extends PluginListFragment<T> {

    private LoadWebFragmentCallback callback;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Fails at attach time with the host class name in the message, instead of with a bare
        // cast error on the first tap.
        try {
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass()
                    .getName() + " must implement " + LoadWebFragmentCallback.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOptions(1);
        // getTitle is called from onCreate, before any view exists, so subclass versions must not
        // depend on the layout.
        setTitle(getTitle());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyText(getEmptyListText());
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // Every item the adapter returns must be a SocialAdapter.SocialItem, or this cast throws;
        // the URL is passed on without a null or empty check.
        SocialAdapter.SocialItem item = (SocialAdapter.SocialItem) l.getItemAtPosition(position);

        getCallback().loadUrlInWebView(item.getUrl(), true);
    }

    @NonNull
    public abstract String getTitle();

    @NonNull
    public abstract String getEmptyListText();

    @NonNull
    public abstract String getCacheDir();

    private LoadWebFragmentCallback getCallback() {
        return callback;
    }

    private void setCallback(final LoadWebFragmentCallback callback) {
        this.callback = callback;
    }
}
