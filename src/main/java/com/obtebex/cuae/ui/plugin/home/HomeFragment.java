/*
 * Shows the home screen as a web view whose HTML comes from a HomeTask run on the thread-pool
 * executor. On success the entity's HTML, picked for tablet or phone layout, goes to setHtml and
 * then loadWebView; otherwise the empty text is shown. onCreate sets the localized title, and
 * injectDependencies fills the inherited service fields through the application component.
 */
package com.obtebex.cuae.ui.plugin.home;

import android.os.Bundle;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.HomeTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.HomeEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.DeviceUtil;

public class HomeFragment extends SimpleWebViewFragment {

    public static final String TAG = "HomeFragment";

    private static final String FRAGMENT_TITLE = "Home Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.home));
    }

    protected void fetchHtml() {
        new HomeTask(getActivity(), getPluginService()) {
            protected void onPostExecute(RestMethodResult<HomeEntity> result) {
                // A null result and a failed result are handled alike: both fall through to
                // showEmptyText.
                if (result != null && result.success()) {
                    HomeEntity home = result.getResource();
                    // setHtml runs before loadWebView, so the HTML is already stored when loading
                    // starts.
                    setHtml(home.getHtmlContent(DeviceUtil.isTablet(getContext().getResources())));
                    loadWebView();
                } else {
                    showEmptyText();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);
    }

    /**
     * Fixed analytics name for this screen, kept separate from the localized toolbar title.
     */
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
