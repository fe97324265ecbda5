/*
 * Hosts a WebView that shows either a URL given at creation or a website record fetched by id.
 * newInstance formats and stores the URL. When the arguments hold a "received_uri" containing
 * "websites/", onCreate instead takes the text after it as an id and starts a background fetch.
 * onCreateLayout binds the web view and progress bar, and onActivityCreated configures the web
 * view and loads the stored URL. A successful fetch replaces the URL, then either offers to open
 * it in an outside browser or reloads the web view and rebuilds the menu. Back presses and
 * file-chooser results are routed into the web view's history and its chrome client.
 */
package com.obtebex.cuae.ui.base.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.WebsiteTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.websites.WebsiteEntity;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.CUAEWebChromeClient;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.DialogUtil;
import com.obtebex.cuae.util.NetworkUtil;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.WebViewUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Inject;

/**
 * onBackPressed reports whether a back press was used up by stepping back in the web view's
 * history.
 */
public class WebViewFragment extends BaseFragment implements OnBackPressedListener {

    public static final String TAG = WebViewFragment.class.getSimpleName();
    private static final String FRAGMENT_TITLE = "Web View";

    @Inject
    PluginWebService pluginService;

    @Inject
    SharedPreferencesUtil prefs;

    @Inject
    RDCProcessor rdcProcessor;

    protected ProgressBar progressBar;
    protected WebView webView;

    /**
     * Set by newInstance and replaced by the fetched website's URL; read when loading in
     * onActivityCreated and again after the fetch.
     */
    private String url;
    /**
     * Text after "websites/" in the received URI; set only on that path and passed as the fetch
     * task's single parameter.
     */
    private String websiteId;
    /**
     * Stays null until a fetch succeeds, so the navigation menu is not inflated before then.
     */
    private WebsiteEntity website;

    /**
     * Created in onActivityCreated; onActivityResult reads its file-path callback and camera photo
     * path, so it has to exist before a chooser result is handled.
     */
    protected CUAEWebChromeClient webChromeClient;

    /**
     * No arguments bundle is set here, so an instance made this way skips the website fetch in
     * onCreate unless a caller adds arguments.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();

        fragment.setUrl(NetworkUtil.formatUrlForWebView(url));

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because fetchWebsiteDetails, reached below, reads pluginService.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setHasOptionsMenu(true);

        if (getArguments() != null) {
            String uri = getArguments().getString("received_uri");
            if (uri != null && uri.length() > 0) {
                int id_start = uri.indexOf("websites/");
                if (id_start != -1) {

                    setWebsiteId(uri.substring(id_start + 9));

                    // Posted to the main looper so it runs after the current message, when
                    // onCreateLayout may have bound the progress bar; the null check skips it if
                    // not.
                    new Handler().post(() -> {
                        if (getProgressBar() != null) {
                            getProgressBar().setVisibility(View.VISIBLE);
                        }
                    });

                    // The fetch starts before the view exists; its result is applied in posted
                    // messages that check the activity and web view again.
                    fetchWebsiteDetails();
                }
            }
        }
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        setWebView((WebView) view.findViewById(R.id.webview));
        setProgressBar((ProgressBar) view.findViewById(R.id.progress));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setWebChromeClient(new CUAEWebChromeClient(this));

        WebViewUtil.setupWebViewSettings(getWebView(), getProgressBar(), getWebChromeClient());
        getWebView().setWebViewClient(new ProgressWebViewClient(getProgressBar()));
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setDisplayZoomControls(false);
        // On the deep-link path, fetchWebsiteDetails loads the fetched URL again once the record
        // arrives.
        getWebView().loadUrl(getUrl());
        getWebView().requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // invalidateOptionsMenu after a successful fetch calls this again, so the back and forward
        // items appear only once the record allows navigation.
        if (getWebsite() != null && getWebsite().isShowNavigation()) {
            inflater.inflate(R.menu.webview_navigation, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back and forward move through the web view's own history; returning true marks the item
        // as handled.
        if (item.getItemId() == R.id.back) {
            getWebView().goBack();
        } else if (item.getItemId() == R.id.forward) {
            getWebView().goForward();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Newer chooser path: the callback gets an array of one URI, or null for a cancel or
        // missing data. Clearing it afterwards lets the next chooser request start fresh.
        if (requestCode == CUAEWebChromeClient.FILECHOOSER_RESULTCODE_LOLLIPOP) {

            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (getWebChromeClient() != null && getWebChromeClient().getCameraPhotoPath() != null) {
                        results = new Uri[]{Uri.parse(getWebChromeClient().getCameraPhotoPath())};
                    }
                } else {
                    // A picked file arrives as the intent's data URI; when there is no data
                    // string, results stays null and the page sees no selection.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            if (getWebChromeClient() != null) {
                getWebChromeClient().getFilePathCallback().onReceiveValue(results);
                getWebChromeClient().setFilePathCallback(null);
            }

        } else if (requestCode == CUAEWebChromeClient.FILECHOOSER_RESULTCODE) {

            // Older chooser request code: the chrome client reads the result code and intent
            // itself.
            getWebChromeClient().onReceiveValueCallbackResult(resultCode, intent);

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public boolean onBackPressed() {
        // A false return lets the caller apply its usual back behaviour once the web history is
        // used up.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs WebsiteTask with websiteId and handles the result in onPostExecute. UI work is posted
     * through a Handler and first checks for a context or activity, since the fragment may have
     * been detached by then.
     */
    private void fetchWebsiteDetails() {
        WebsiteTask task = new WebsiteTask(getActivity(), getPluginService()) {

            @Override
            protected void onPostExecute(RestMethodResult<WebsiteEntity> result) {
                super.onPostExecute(result);

                // A null result, an unsuccessful call and an empty resource all give the same
                // toast; url and website stay as they were.
                if (result == null || !result.success() || result.getResource() == null) {
                    new Handler().post(() -> {
                        if (getContext() != null) {
                            Toast.makeText(getContext(),
                                    "Error loading website",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
                else {
                    // website and url are updated before posting, so the load and the menu rebuild
                    // inside the post see the fetched values.
                    setWebsite(result.getResource());
                    setUrl(getWebsite().getUrl());

                    new Handler().post(() -> {
                        if (WebViewFragment.this.getActivity() == null) {
                            return;
                        }
                        if (getWebsite().isExternalBrowser()) {
                            // The dialog's confirm action opens the URL in a browser and pops this
                            // fragment off the back stack.
                            DialogUtil.showLeavingAppDialog(WebViewFragment.this.getActivity(), prefs, () -> {
                                DeviceUtil.launchWebpage(WebViewFragment.this.getActivity(), getUrl());
                                WebViewFragment.this.getActivity().getSupportFragmentManager().popBackStack();
                            });
                        } else {

                            // Inline display: settings are adjusted from the record before
                            // loading, and attemptScale turns wide-viewport use on or off.
                            if (getWebView() != null) {
                                WebView web = getWebView();

                                web.getSettings().setLoadWithOverviewMode(true);
                                if (getWebsite() != null) {
                                    web.getSettings().setUseWideViewPort(getWebsite().isAttemptScale());
                                }

                                web.getSettings().setAllowFileAccess(true);

                                web.loadUrl(getUrl());

                                // Rebuilds the options menu so onCreateOptionsMenu now sees
                                // website and can inflate the navigation items.
                                WebViewFragment.this.getActivity().invalidateOptionsMenu();
                            }

                        }
                    });

                }

            }
        };

        // websiteId is the task's only parameter; it is set before this call, because onCreate
        // calls this method only after setWebsiteId.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getWebsiteId());
    }

    @Override
    public String getAnalyticsTitle() {
        // Fixed name reported to analytics, whatever site is loaded.
        return FRAGMENT_TITLE;
    }

    // {{ Getters / Setters

    protected String getUrl() {
        return url;
    }

    /**
     * Each change is logged at debug level, both from newInstance and from the fetch.
     */
    protected void setUrl(String url) {
        Log.d(TAG, "Setting url to: " + url);
        this.url = url;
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

    private String getWebsiteId() {
        return websiteId;
    }

    private void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    private WebsiteEntity getWebsite() {
        return website;
    }

    private void setWebsite(WebsiteEntity website) {
        this.website = website;
    }

    protected PluginWebService getPluginService() {
        return pluginService;
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    private CUAEWebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    private void setWebChromeClient(CUAEWebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    // }}

}
