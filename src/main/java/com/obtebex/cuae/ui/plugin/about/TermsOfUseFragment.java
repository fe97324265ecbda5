/*
 * Shows the terms of use inside the web view that SimpleWebViewFragment provides. fetchHtml starts
 * a TermsTask on the thread-pool executor. When it finishes, a successful result's body goes to
 * setHtml and then loadWebView, while a null or failed result shows the empty text instead.
 */
package com.obtebex.cuae.ui.plugin.about;

import android.os.Bundle;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.TermsTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment;
import com.obtebex.cuae.util.AsyncTask;

public class TermsOfUseFragment extends SimpleWebViewFragment {
    public static final String TAG = TermsOfUseFragment.class.getSimpleName();

    /**
     * Fixed name returned by getAnalyticsTitle, separate from the translated title that onCreate
     * sets.
     */
    private static final String FRAGMENT_TITLE = "Terms Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.terms));
    }

    @Override
    protected void fetchHtml() {
        new TermsTask(getActivity(), getPluginService()) {

            @Override
            protected void onPostExecute(RestMethodResult<TermsOfUseEntity> result) {
                if (result != null && result.success()) {
                    TermsOfUseEntity termsOfUseEntity = result.getResource();
                    // The outer fragment is named explicitly because this code runs inside the
                    // anonymous TermsTask subclass.
                    TermsOfUseFragment.this.setHtml(termsOfUseEntity.getBody());
                    loadWebView();
                } else {
                    showEmptyText();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
