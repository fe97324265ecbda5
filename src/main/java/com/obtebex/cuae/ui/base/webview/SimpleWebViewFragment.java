/*
 * A base fragment that shows HTML in an embedded WebView and switches among a progress bar, an
 * empty message and the web view. Subclasses supply injectDependencies, which runs in onCreate,
 * and fetchHtml. Once the activity exists, the WebView is set up and the progress bar shown, then
 * HTML from saved state or the arguments is loaded, or fetchHtml is called if there is none. The
 * HTML is kept across recreation, and back presses step through the WebView history first.
 */
package com.obtebex.cuae.ui.base.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Inject;

public abstract class SimpleWebViewFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Passed to loadDataWithBaseURL so that relative links and resources in the HTML resolve
     * against it.
     */
    private static final String BASE_URL = "https://webview-assets.example";

    /**
     * The same key is used for saved state and for the arguments, so a caller can pass HTML in and
     * skip fetchHtml.
     */
    private static final String KEY_HTML = "html";

    /**
     * Set by the members injector; the tracker is used in onStart, so injection must happen before
     * then.
     */
    @Inject PluginWebService pluginService;
    @Inject Tracker tracker;

    /**
     * Null until loaded; null or whitespace-only HTML makes loadWebView show the empty text.
     */
    private String html;
    private String titleText = "";

    private TextView emptyTextView;
    private ProgressBar progressBar;
    private WebView webView;
    private Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that both fields are set before onActivityCreated calls
        // fetchHtml and before onStart uses the tracker.
        injectDependencies();
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_simple_web_view, container, false);

        setEmptyTextView((TextView) rootView.findViewById(R.id.simpleWebView_empty));
        setProgressBar((ProgressBar) rootView.findViewById(R.id.simpleWebView_progress));
        setWebView((WebView) rootView.findViewById(R.id.simpleWebView_webview));
        setButton((Button) rootView.findViewById(R.id.simpleWebView_button));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; returning true keeps the WebView from trying to load the tel: URL.
                if (url.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);

                    return true;
                }

                // Any other link is loaded inside this WebView instead of being handed to another
                // app, and true is returned because loading has already started.
                view.loadUrl(url);
                return true;
            }
        });

        getWebView().setWebChromeClient(new WebChromeClient());

        // The progress bar stays up until loadWebView or showEmptyText replaces it.
        showProgressBar();

        // When HTML is found it is shown at once and no new fetch is made, which spares a reload
        // after rotation.
        String savedHtml = BundleChecker.getExtra(KEY_HTML, savedInstanceState, getArguments());

        if (savedHtml != null) {
            setHtml(savedHtml);
            loadWebView();
        } else {
            fetchHtml();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), titleText);
    }

    @Override
    public void onStart() {
        super.onStart();
        tracker.setScreenName(SimpleWebViewFragment.class.getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null html writes nothing, so a recreated fragment with no saved HTML falls back to the
        // arguments or to fetchHtml.
        if (getHtml() != null) {
            outState.putString(KEY_HTML, getHtml());
        }
    }

    protected abstract void injectDependencies();

    protected abstract void fetchHtml();

    @Override
    public boolean onBackPressed() {

        // true tells the caller the press was used for WebView history; false lets the normal back
        // handling go on.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
        TitleUtil.setToolbarTitle(getActivity(), this.titleText);
    }

    protected void loadWebView() {
        // Example: an html of three spaces counts as blank, so the empty text shows and nothing is
        // loaded.
        if (Strings.isNullOrWhiteSpace(getHtml())) {
            showEmptyText();
        } else {
            showWebView();
            // The HTML is given as UTF-8 text/html with no history URL.
            getWebView().loadDataWithBaseURL(BASE_URL, getHtml(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Each of these three methods makes exactly one of the empty text, progress bar and web view
     * visible and hides the other two.
     */
    protected void showEmptyText() {
        getEmptyTextView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.GONE);
    }

    protected void showWebView() {
        getEmptyTextView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.VISIBLE);
    }

    protected void showProgressBar() {
        getEmptyTextView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.VISIBLE);
        getWebView().setVisibility(View.GONE);
    }

    protected TextView getEmptyTextView() {
        return emptyTextView;
    }

    private void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    private void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    protected WebView getWebView() {
        return webView;
    }

    private void setWebView(WebView webView) {
        this.webView = webView;
    }

    protected String getHtml() {
        return html;
    }

    protected void setHtml(String html) {
        this.html = html;
    }

    protected PluginWebService getPluginService() {
        return pluginService;
    }

    protected Button getButton() {
        return button;
    }

    private void setButton(Button button) {
        this.button = button;
    }

}
