/*
 * Lists link entries for the current form factor and opens a tapped link either in an in-app web
 * view or, after a leaving-the-app dialog, in an external browser. The host context must implement
 * LoadWebFragmentCallback, which is captured in onAttach. onCreate then injects the processor and
 * preferences through the application component. doInBackground and createAdapterWithData each
 * query the processor with TABLET or MOBILE chosen by isTablet; createAdapterWithData wraps a
 * non-null list in LinksAdapter.
 */
package com.obtebex.cuae.ui.plugin.links;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.LinksAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.links.LinkEntity;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.model.enums.DisplayOn;
import com.obtebex.cuae.processor.LinksProcessor;
import com.obtebex.cuae.rest.method.RestMethodLocalResult;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.DialogUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class LinkListFragment extends PluginListFragment<List<LinkEntity>> {

    public static final String TAG = LinkListFragment.class.getName();

    private static final String FRAGMENT_TITLE = "Links List Screen";

    @Inject
    LinksProcessor linksProcessor;

    @Inject
    SharedPreferencesUtil prefs;

    private LoadWebFragmentCallback callback;

    public LinkListFragment() {
    }

    /**
     * Casting here fails as soon as the fragment attaches to a host that lacks the callback, and
     * the rethrown exception names the host class that must implement it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement "
                    + LoadWebFragmentCallback.class.getName());
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so linksProcessor and prefs are set before any list
        // loading or click handling reads them.
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);

        setOptions(1);
        setTitle(getString(R.string.links_header));
    }

    /**
     * The processor's list is wrapped in a RestMethodLocalResult to match the result type the list
     * base class works with.
     */
    public RestMethodResult<List<LinkEntity>> doInBackground() {
        return new RestMethodLocalResult<>(getLinksProcessor()
                .getLinks(isTablet() ? DisplayOn.TABLET : DisplayOn.MOBILE));
    }

    public ListAdapter createAdapterWithData() {
        List<LinkEntity> links = getLinksProcessor()
                .getLinks(isTablet() ? DisplayOn.TABLET : DisplayOn.MOBILE);
        // A null list yields a null adapter rather than an empty one.
        if (links != null) {
            return new LinksAdapter(links, getTheme());
        } else {
            return null;
        }
    }

    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // Header rows shift ListView positions: with one header, a tap at position 3 maps to
        // adapter item 2.
        position -= listView.getHeaderViewsCount();
        LinkEntity link = (LinkEntity) getListAdapter().getItem(position);
        // External links go through the leaving-app dialog, which gets the preferences helper and
        // runs the browser launch as its lambda. Internal links go to the host callback with true
        // as the second argument.
        if (link.getExternalBrowser()) {
            DialogUtil.showLeavingAppDialog(getActivity(), prefs, () -> DeviceUtil.launchWebpage(getActivity(), link.getUrl()));
        } else {
            getCallback().loadUrlInWebView(link.getUrl(), true);
        }
    }

    private LoadWebFragmentCallback getCallback() {
        return callback;
    }

    private void setCallback(LoadWebFragmentCallback callback) {
        this.callback = callback;
    }

    private LinksProcessor getLinksProcessor() {
        return linksProcessor;
    }

    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
