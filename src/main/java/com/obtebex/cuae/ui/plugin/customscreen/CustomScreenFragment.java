/*
 * Shows one custom screen's HTML content in a WebView with a progress bar. onCreate injects the
 * processor and parses the screen id. onCreateLayout finds the WebView and the progress bar, and
 * onViewCreated then configures them with a chrome client and a progress view client that also
 * shows an alert on SSL errors. doInBackground asks the plugin service to fetch the screen, and
 * onPostExecute reads it back through CustomScreenProcessor and loads its content. Back presses
 * step back through the WebView's history first.
 */
package com.obtebex.cuae.ui.plugin.customscreen;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreenEntity;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.processor.CustomScreenProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.obtebex.cuae.util.CUAEWebChromeClient;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SSLErrorUtil;
import com.obtebex.cuae.util.WebViewUtil;

import javax.inject.Inject;

/**
 * Fragment that renders a Custom Screen
 */
public class CustomScreenFragment extends PluginFragment<CustomScreenEntity> implements OnBackPressedListener {

    public static final String TAG = CustomScreenFragment.class.getSimpleName();
    public static final String TITLE = "Custom Screen";

    public static final String ARG_ID = "id";

    @Inject
    CustomScreenProcessor customScreenProcessor;

    private int mCustomScreenId;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private CUAEWebChromeClient mWebChromeClient;
    private ProgressWebViewClient mProgressiveWebViewClient;

    /**
     * Default Constructor
     */
    public CustomScreenFragment() {

    }

    /**
     * Null until onViewCreated builds the client.
     */
    public ProgressWebViewClient getProgressWebViewClient() {
        return mProgressiveWebViewClient;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        // A missing id throws, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        String id = (String) BundleChecker.getExtraOrThrow(ARG_ID, savedInstanceState, getArguments());
        setCustomScreenId(Integer.parseInt(id));
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        setWebView((WebView) view.findViewById(R.id.webview));
        setProgressBar((ProgressBar) view.findViewById(R.id.progress));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupWebViewSettings relies on the WebView and progress bar found in onCreateLayout, so
        // that method must already have run.
        setWebChromeClient(new CUAEWebChromeClient(this));
        WebViewUtil.setupWebViewSettings(getWebView(), getProgressBar(), getWebChromeClient());
        mProgressiveWebViewClient = new ProgressWebViewClient(getProgressBar()) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base client's handling runs first, and then SSLErrorUtil.showAlert gets the
                // activity, the handler and the error.
                super.onReceivedSslError(view, handler, error);
                SSLErrorUtil.showAlert(getActivity(), handler, error);
            }
        };
        getWebView().setWebViewClient(mProgressiveWebViewClient);
        getWebView().requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public RestMethodResult<CustomScreenEntity> doInBackground() {
        return getPluginService().fetchCustomScreen(getActivity(), getCustomScreenId());
    }

    @Override
    public void onPostExecute(RestMethodResult<CustomScreenEntity> result) {
        super.onPostExecute(result);

        // The content is read again through the processor instead of from result, so the page
        // shows whatever the processor holds for this id; when it returns null, the WebView keeps
        // its current page.
        final CustomScreenEntity customScreen = getCustomScreenProcessor().fetchCustomScreen(getCustomScreenId());
        if (customScreen != null) {
            getWebView().loadDataWithBaseURL(null, customScreen.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the WebView went back one page, and false when it has no page to go
        // back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private int getCustomScreenId() {
        return mCustomScreenId;
    }

    private void setCustomScreenId(int mCustomScreenId) {
        this.mCustomScreenId = mCustomScreenId;
    }

    public WebView getWebView() {
        return mWebView;
    }

    private void setWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    private ProgressBar getProgressBar() {
        return mProgressBar;
    }

    private void setProgressBar(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    private CUAEWebChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }

    private void setWebChromeClient(CUAEWebChromeClient mWebChromeClient) {
        this.mWebChromeClient = mWebChromeClient;
    }

    private CustomScreenProcessor getCustomScreenProcessor() {
        return customScreenProcessor;
    }

    /**
     * Package-visible setter that replaces the injected processor for callers in this package.
     */
    void setCustomScreenProcessor(CustomScreenProcessor customScreenProcessor) {
        this.customScreenProcessor = customScreenProcessor;
    }

    @Override
    public String getAnalyticsTitle() {
        return TITLE;
    }
}
