/*
 * Shows a progress bar while pages load and routes some links itself. Phone links open the dialer,
 * two known external links open outside the app, and statement links on the NH_BASE_URL host are
 * downloaded as PDFs with that host's cookie. Enrollment values move across pages through a static
 * map: following a link from a page whose url holds an enrollment path passes the map to the save
 * call, and the next finished enrollment page passes it to the inject call and clears it.
 */
package com.obtebex.cuae.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtebex.cuae.ui.plugin.mobilebanking.WebViewCredentialsInjector;

import java.util.HashMap;
import java.util.Map;

public class ProgressWebViewClient extends WebViewClient {

    public static final String TAG = ProgressWebViewClient.class.getSimpleName();

    private static final String EPIC_CHECK_URL = "https://play.google.com/store/apps/details?id=com.cfssolutions.epicmdc";
    private static final String[] ENROLLMENT_KEYS = {"MemberNumber", "Pin", "SSN_Number", "AddressNo"};


    /**
     * Static, so saved enrollment values are shared by every instance of this client.
     */
    private static Map<String, String> enrollmentSaveFields;
    private final String NETTELLER_PATH = "https://cm.netteller.com/login2008/Authentication/Views/Login.aspx?";
    private final String[] ENROLL_URL = {"/alphacu/enrollment/", "/betacu/enrollment"};
    private final String NH_STATEMENT_PATH = "/samplefcu/Account/Handlers/StatementView.ashx";
    private final String NH_REFERER_LINK = "https://www.branch-portal.example/samplefcu/Account/Handlers/";
    private final String NH_BASE_URL = "https://www.branch-portal.example/";
    /**
     * Url of the last finished page, set in onPageFinished and read when the next link is
     * followed.
     */
    protected String prevURL;
    private ProgressBar mProgressBar;

    public ProgressWebViewClient(ProgressBar progressBar) {
        super();
        this.mProgressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!mProgressBar.isShown()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        Uri src = Uri.parse(url);

        // Telephone: fire off intent
        if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        // Placed before the routing so that any non-telephone link saves values from the page
        // being left.
        for (String ENROLL_URL : ENROLL_URL) {
            if (prevURL != null && prevURL.contains(ENROLL_URL)) {
                createMap();
                WebViewCredentialsInjector.attemptToSaveEnrollmentCreds(view, enrollmentSaveFields);
            }
        }
        if (url.contains(NETTELLER_PATH)) {
            intent = new Intent(Intent.ACTION_VIEW, src);
            view.getContext().startActivity(intent);
        } else if (url.contains(EPIC_CHECK_URL)) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EPIC_CHECK_URL));
                view.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                view.loadUrl(EPIC_CHECK_URL);
                return false;
            }

        } else if (url.contains(NH_STATEMENT_PATH) && NetworkUtil.isOnHostOf(url, NH_BASE_URL)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", NH_REFERER_LINK);
            headers.put("cookie", CookieManager.getInstance().getCookie(NH_BASE_URL));

            PdfUtil.downloadPdfFromUrl(view.getContext(), url, headers);
        } else {
            // Something else in web view
            view.loadUrl(url);
        }
        // Handled links all report as consumed, including plain ones this client has just loaded
        // itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgressBar.setVisibility(View.GONE);
        for (String ENROLL_URL : ENROLL_URL) {
            if (prevURL != null && url.contains(ENROLL_URL)) {
                // Injects only if a save ran when the previous page was left; clearing makes the
                // next save start again from empty values.
                if (enrollmentSaveFields != null) {
                    WebViewCredentialsInjector.attemptToInjectEnrollmentCreds(view, enrollmentSaveFields);
                    enrollmentSaveFields = null;

                }
            }
            prevURL = url;
        }

    }

    private static void createMap() {
        // Built once; later calls keep the existing map and whatever it already holds.
        if (enrollmentSaveFields == null) {
            enrollmentSaveFields = new HashMap<>();
            enrollmentSaveFields.put(ENROLLMENT_KEYS[0], "");
            enrollmentSaveFields.put(ENROLLMENT_KEYS[1], "");
            enrollmentSaveFields.put(ENROLLMENT_KEYS[2], "");
            enrollmentSaveFields.put(ENROLLMENT_KEYS[3], "");
        }
    }
}
