/*
 * WebChromeClient for a fragment's WebView that opens script-requested windows as child WebViews
 * in the opener's container and removes them, or an open PDF view, on close. It also routes
 * console messages and geolocation prompts, and delivers single-file chooser results. The inner
 * WebClient, set on each child, sends tel: links to the dialer and intercepts statement links.
 * Some hosts are shown in-app through PdfUtil.openPdfFromUrl with a Referer and stored cookies,
 * some are downloaded through PdfUtil.downloadPdfFromUrl, and all other links load in the same
 * view. The parent captured by onCreateWindow is reused by WebClient. childView is static, so
 * isWebViewVisible needs no instance.
 */
package com.obtebex.cuae.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class CUAEWebChromeClient extends WebChromeClient {
    public static final String TAG = CUAEWebChromeClient.class.getSimpleName();

    /**
     * Each _URL fragment is matched with contains in shouldOverrideUrlLoading. On a match, its
     * REFERER value becomes the Referer header and the cookies stored for its BASE_URL are sent
     * along.
     */
    private static final String COMPASS_URL = "mobicint.net/api/v1/aef";
    private static final String COMPASS_BASE_URL = "https://www.mobicint.net";
    private static final String COMPASS_REFERER_URL = COMPASS_BASE_URL + "/aef/statements";
    private static final String MEMBER_FIRST_URL = "mobicint.net/api/v1/mbc";
    private static final String MEMBER_FIRST_BASE_URL = "https://mobicint.net";
    private static final String MEMBER_FIRST_REFERER_URL = "https://www.mobicint.net/mbc/statements";
    /**
     * These three groups lead to a download instead of an in-app view. A _PATH match here must
     * also pass NetworkUtil.isOnHostOf against the group's BASE_URL.
     */
    private final String NH_STATEMENT_PATH = "/neighborhoodtrustfcu/Account/Handlers/StatementView.ashx";
    private final String NH_REFERER_LINK = "https://www.cue-branch.com/neighborhoodtrustfcu/Account/Handlers/";
    private final String NH_BASE_URL = "https://www.cue-branch.com/";
    private final String LAKE_STATEMENT_PATH = "statement-express.com/se/Main/stmt";
    private final String LAKE_REFERER_LINK = "https://www.statement-express.com/se/Main/";
    private final String LAKE_BASE_URL = "https://www.statement-express.com/se/Main/";
    private final String UCFCU_STATEMENT_PATH = "https://www.virtualbranchservices.com/se/Main/stmt";
    private final String UCFCU_REFERER_LINK = "https://www.virtualbranchservices.com/se/Main/";
    private final String UCFCU_BASE_URL = "https://www.virtualbranchservices.com/se/Main/";

    /**
     * Callback for the single-file chooser, answered by onReceiveValueCallbackResult, which clears
     * it after one use.
     */
    private ValueCallback<Uri> valueCallback;
    /**
     * Multi-file chooser callback stored from outside through setFilePathCallback; this class only
     * holds and returns it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request codes exposed for matching chooser and camera results. The three values differ, so
     * each result can be told apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 42;
    public static final int FILECHOOSER_RESULTCODE_LOLLIPOP = 43;
    public static final int CAMERA_RESULTCODE = 5432;
    private String mCameraPhotoPath;
    /**
     * Static, so every instance shares the most recent popup. Each onCreateWindow replaces the
     * view that isWebViewVisible and onCloseWindow look at.
     */
    private static WebView childView;
    /**
     * Container of the WebView that opened the popup. It is set in onCreateWindow, later passed to
     * PdfUtil.openPdfFromUrl, and null until a popup has been created.
     */
    private ViewGroup parent;

    private Fragment fragment;

    public CUAEWebChromeClient(Fragment fragment){
        setFragment(fragment);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean dialog, boolean userGesture, android.os.Message resultMsg) {
        Log.d(TAG, "onCreateWindow.  Dialog:" + dialog);
        // The popup is added to the opener's own parent, so it appears in the same container as
        // the opener rather than replacing it.
        parent = (ViewGroup) webView.getParent();
        childView = new WebView(webView.getContext());
        childView.getSettings().setSupportMultipleWindows(true);
        childView.getSettings().setPluginState(WebSettings.PluginState.ON);
        childView.getSettings().setAllowFileAccess(true);
        childView.getSettings().setJavaScriptEnabled(true);
        childView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The shared setup runs after the explicit settings. It gets null as its second argument
        // and this client as its third.
        WebViewUtil.setupWebViewSettings(childView, null, this);
        childView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // WebClient is an inner class, so link handling in the popup reaches this instance's
        // fragment and parent.
        childView.setWebViewClient(new WebClient());
        CookieManager.getInstance().setAcceptCookie(true);

        // WebView completes a window request once the new view is set on the transport and the
        // message is sent. Returning true tells WebView that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(childView);
        parent.addView(childView);

        resultMsg.sendToTarget();
        return true;
    }

    public static boolean isWebViewVisible() {
        return childView != null && childView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCloseWindow(WebView webView) {
        Log.d(TAG, "onCloseWindow");
        ViewParent parent = webView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            // A visible PDF view is removed first. Only when none is showing is the popup hidden
            // and removed, so each close request dismisses one layer.
            if (PdfUtil.getPdfView() != null && PdfUtil.isPdfViewerVisible()) {
                PdfUtil.getPdfView().setVisibility(View.GONE);
                ((ViewGroup) parent).removeView(PdfUtil.getPdfView());
            } else {
                childView.setVisibility(View.GONE);
                ((ViewGroup) parent).removeView(childView);
            }
        }
    }

    public void onReceiveValueCallbackResult(final int resultCode, final Intent intent) {
        final ValueCallback<Uri> valueCallback = getValueCallback();

        if (valueCallback != null) {
            // A null intent or any result other than RESULT_OK sends null, which still answers the
            // page's request. For example, RESULT_CANCELED yields null even if the intent carries
            // data.
            final Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            valueCallback.onReceiveValue(result);
            // Cleared after use, so a later result with no pending request reaches the error
            // branch instead of answering twice.
            setValueCallback(null);
        } else {
            Log.e(TAG, "stored ValueCallback is null -- that should not have happened");
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // When the fragment has no activity, no dialog is shown and the callback is never invoked.
        if(getFragment().getActivity() != null){
            DialogUtil.showLocationPermissionDialog(getFragment().getActivity(), origin, callback);
        }
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback){
        this.filePathCallback = filePathCallback;
    }

    public ValueCallback<Uri[]> getFilePathCallback(){
        return filePathCallback;
    }

    public String getCameraPhotoPath() {
        return mCameraPhotoPath;
    }

    private ValueCallback<Uri> getValueCallback() {
        return valueCallback;
    }
    private void setValueCallback(ValueCallback<Uri> valueCallback) {
        this.valueCallback = valueCallback;
    }

    private Fragment getFragment() {
        return fragment;
    }
    private void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    // Console Messages
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(TAG, "console message: " + consoleMessage.message());

        // Forwards to the three-argument overload so both entry points log. Returning true marks
        // the message as handled.
        this.onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());

        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.d(TAG, "console message2: " + message);
    }

    public class WebClient extends WebViewClient {

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // After logging with the fragment's activity, the super call leaves the outcome to
            // WebViewClient's default handling, which cancels the load.
            SSLErrorUtil.logError(getFragment().getActivity(), error);
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //Handle phone numbers
            if(url.startsWith("tel:")) {
                // tel: links open the dialer with the number filled in instead of loading in the
                // WebView.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }

            // Header map for the two in-app PDF branches; the download branches each build their
            // own.
            final Map<String, String> extraHeaders = new HashMap<String, String>();

            // Branches are tested in order and the first match wins. contains matches the fragment
            // anywhere in the URL, including a query string.
            if (url.contains(COMPASS_URL)) {
                extraHeaders.put("Referer", COMPASS_REFERER_URL);
                // The cookie header carries whatever the WebView's CookieManager holds for the
                // base URL, which is null when none is stored.
                String cookie = CookieManager.getInstance().getCookie(COMPASS_BASE_URL);
                extraHeaders.put("cookie", cookie);
                // Shows the PDF in the popup's parent container, using the fragment's activity and
                // the view that received the link.
                PdfUtil.openPdfFromUrl(parent, url, getFragment().getActivity(), extraHeaders, view);
            }else if (url.contains(MEMBER_FIRST_URL)){
                extraHeaders.put("Referer", MEMBER_FIRST_REFERER_URL);
                String cookie = CookieManager.getInstance().getCookie(MEMBER_FIRST_BASE_URL);
                extraHeaders.put("cookie", cookie);
                PdfUtil.openPdfFromUrl(parent, url, getFragment().getActivity(), extraHeaders, view);
            } else if (url.contains(NH_STATEMENT_PATH) && NetworkUtil.isOnHostOf(url, NH_BASE_URL)){
                //We have to download pdf
                Map<String,String> extraHeadersWC = new HashMap<>();
                extraHeadersWC.put("Referer", NH_REFERER_LINK);
                String pdfCookie = CookieManager.getInstance().getCookie(NH_BASE_URL);
                extraHeadersWC.put("cookie", pdfCookie);
                // Downloads the file with the view's context; the WebView itself does not navigate
                // to the link.
                PdfUtil.downloadPdfFromUrl(view.getContext(), url, extraHeadersWC);

            }else if (url.contains(LAKE_STATEMENT_PATH) && NetworkUtil.isOnHostOf(url, LAKE_BASE_URL)){
                //We have to download pdf
                Map<String,String> extraHeadersWC = new HashMap<>();
                extraHeadersWC.put("Referer", LAKE_REFERER_LINK);
                String pdfCookie = CookieManager.getInstance().getCookie(LAKE_BASE_URL);
                extraHeadersWC.put("cookie", pdfCookie);
                PdfUtil.downloadPdfFromUrl(view.getContext(), url, extraHeadersWC);

            }else if (url.contains(UCFCU_STATEMENT_PATH) && NetworkUtil.isOnHostOf(url, UCFCU_BASE_URL)){
                //We have to download pdf
                Map<String,String> extraHeadersWC = new HashMap<>();
                extraHeadersWC.put("Referer", UCFCU_REFERER_LINK);
                String pdfCookie = CookieManager.getInstance().getCookie(UCFCU_BASE_URL);
                extraHeadersWC.put("cookie", pdfCookie);
                PdfUtil.downloadPdfFromUrl(view.getContext(), url, extraHeadersWC);

            }else if (url.contains("www.financial-net.com")) {
                // Set the cookie for this host before loading the link
                final CookieManager cookieManager = CookieManager.getInstance();
                // The cookie read under the first origin string is written under the bare host
                // name before the link loads, so requests to that host carry it.
                final String cookie = cookieManager.getCookie("https://www.finalcial-net.com/");
                cookieManager.setCookie("www.financial-net.com", cookie);
                view.loadUrl(url);
            } else {
                view.loadUrl(url);
            }
            // Every branch returns true, so this method handles every navigation itself, reloading
            // non-PDF links with loadUrl in the same view.
            return true;
        }

    }

}
