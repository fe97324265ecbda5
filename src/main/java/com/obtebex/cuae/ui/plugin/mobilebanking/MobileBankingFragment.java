/*
 * Hosts online banking in a WebView and carries out the presenter's decisions. onCreate injects
 * the dependencies, then builds the presenter over an aliased credential storage. onStart attaches
 * the view and, once per fragment instance, either offers the external browser or starts the
 * thumbprint flow, and onStop cancels open fingerprint dialogs and detaches. Credentials the
 * presenter supplies wait in pendingUsername/pendingPassword until a page has finished loading.
 * Then injectPendingCredentials writes them into the page once and clears them. The inner web
 * client reports each URL load and page finish back to the presenter.
 */
package com.obtebex.cuae.ui.plugin.mobilebanking;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.processor.MobileBankingProcessor;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.CUAEWebChromeClient;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.DialogUtil;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.PdfUtil;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.WebViewUtil;

import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The credit union's online banking in a web view. The presenter picks the page (the last one seen,
 * or the start page after the time-out), saved credentials are filled in after a thumbprint.
 */
public class MobileBankingFragment extends BaseFragment implements OnBackPressedListener, MobileBankingContract.View {

    public static final String TAG = MobileBankingFragment.class.getSimpleName();
    private static final String FRAGMENT_TITLE = "Mobile Banking";
    /**
     * The alias under which SecureCredentialsStorage keeps this screen's saved credentials.
     */
    private static final String CREDENTIALS_ALIAS = "account";

    /**
     * These stay non-private so the members injector can assign them. They are null until the
     * inject call in onCreate.
     */
    @Inject MobileBankingProcessor mobileBankingProcessor;
    @Inject SharedPreferencesUtil prefs;
    @Inject SecureCredentialsStore credentialsStore;
    @Inject ConfigDao configDao;
    @Inject FingerprintUtil fingerprintUtil;

    private WebView webView;
    private ProgressBar progressBar;

    private MobileBankingContract.Presenter presenter;
    /**
     * Cancel handles of the fingerprint dialogs still shown. onStop cancels and empties the list.
     */
    private final List<Cancellable> dialogCancelables = new ArrayList<>();

    /**
     * These flags live on the instance, so they survive onStop/onStart. Each prompt appears at
     * most once per fragment instance, not once per start.
     */
    private boolean askedForThumbprint = false;
    private boolean offeredExternalBrowser = false;
    /**
     * Set when the first page finishes and never cleared here. From then on setCredentials fills
     * in credentials at once instead of waiting.
     */
    private boolean pageLoaded = false;

    // Credentials waiting to be filled into the next loaded page
    private String pendingUsername;
    private String pendingPassword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: the presenter and the storage below are built from the
        // injected fields.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        SecureCredentialsStorage credentialsStorage = new SecureCredentialsStorage(CREDENTIALS_ALIAS, credentialsStore, true);

        presenter = new MobileBankingPresenter(getContext(), prefs, mobileBankingProcessor, configDao, credentialsStorage, fingerprintUtil);

        // Without this call onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public android.view.View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container here; the caller of onCreateLayout adds the
        // returned view.
        android.view.View view = inflater.inflate(R.layout.fragment_webview, container, false);

        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WebViewUtil.setupWebViewSettings(webView, progressBar, new CUAEWebChromeClient(this));
        // Set after the shared setup so that this client, which reports URL loads and page
        // finishes to the presenter, is the one in effect.
        webView.setWebViewClient(new MobileBankingWebClient(progressBar));
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus(android.view.View.FOCUS_DOWN);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view is attached before any presenter call below, so the presenter can call back
        // into the fragment straight away.
        presenter.attachView(this);

        MobileBankingEntity mobileBanking = mobileBankingProcessor.getMobileBanking();
        if (mobileBanking.isExternalBrowser()) {
            // Before API 23 the presenter already opened the browser
            if (!offeredExternalBrowser && getAndroidSdkVersion() >= Build.VERSION_CODES.M) {
                // The flag is set before the dialog shows, so a later onStart while the dialog is
                // open or after it closes does not offer it again.
                offeredExternalBrowser = true;
                // onLeaveAppConfirmed runs only from the dialog's confirm callback.
                DialogUtil.showLeavingAppDialog(getActivity(), prefs, () -> presenter.onLeaveAppConfirmed());
            }
        } else if (!askedForThumbprint) {
            askedForThumbprint = true;
            // The thumbprint flow is only started when the bank opens inside the app, and only on
            // the first start.
            presenter.askForThumbprint();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the fragment's own pause and resumed after the fragment's
        // own resume.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Each cancel is wrapped in its own try, so one failing handle does not stop the others
        // from being cancelled.
        for (Cancellable cancellable : dialogCancelables) {
            try {
                cancellable.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The list is emptied so a later stop does not cancel handles twice. All of this runs
        // before detachView.
        dialogCancelables.clear();

        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Items are only ever made visible here; each item's starting visibility comes from the
        // menu resource.
        inflater.inflate(R.menu.webview_credentials_menu, menu);

        // webView is null until onCreateLayout has run, so the back/forward items stay as the
        // resource defines them until then.
        if (webView != null) {
            if (webView.canGoBack()) {
                menu.findItem(R.id.back).setVisible(true);
            }
            if (webView.canGoForward()) {
                menu.findItem(R.id.forward).setVisible(true);
            }
        }

        if (presenter.storingCredentials()) {
            menu.findItem(R.id.clear_credentials).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.back) {
            webView.goBack();
        } else if (item.getItemId() == R.id.forward) {
            webView.goForward();
        } else if (item.getItemId() == R.id.clear_credentials) {
            presenter.clearCredentials();
        } else {
            // Items not listed here go to the superclass, and true is returned only for the three
            // items handled.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through the web history first. Returning false when there is no history lets
        // the caller handle the key.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    // {{ MobileBankingContract.View

    @Override
    public int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public boolean isTablet() {
        return DeviceUtil.isTablet(getResources());
    }

    @Override
    public void openUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void openInExternalBrowser(String url) {
        DeviceUtil.launchWebpage(getActivity(), url);
    }

    @Override
    public void openPdf(String url) {
        Map<String, String> headers = new HashMap<>();
        // The cookies the web view holds for this URL are sent as a "cookie" header, so the PDF
        // request carries the same session. With no cookie the headers map stays empty.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            headers.put("cookie", cookie);
        }

        PdfUtil.openPdfFromUrl((ViewGroup) webView.getParent(), url, getActivity(), headers, webView);
    }

    @Override
    public void clearWebViewCookies() {
        // CookieSyncManager has to exist before CookieManager is used on older Android versions,
        // so it is created first.
        CookieSyncManager.createInstance(getActivity());
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAskForThumbprintSetupDialog(FingerprintManager.CryptoObject cryptoObject) {
        // Success accepts the setup and a user cancel rejects it. A failure only shows its message
        // and tells the presenter nothing.
        final Cancellable cancellable = fingerprintUtil.showDialog(getContext(), getString(R.string.fingerprint_sensor_login_question), cryptoObject, new FingerprintUtil.FingerprintDialogCallback() {
            @Override
            public void onSuccess() {
                presenter.onThumbprintSetupAccepted();
            }

            @Override
            public void onFail(String errorMsg) {
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelByUser() {
                presenter.onThumbprintSetupRejected();
            }
        });

        // The handle is kept so onStop can close the dialog if it is still open.
        dialogCancelables.add(cancellable);
    }

    @Override
    public void showCredentialsInputDialog() {
        final android.view.View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_credentials, null, false);
        final EditText usernameInput = layout.findViewById(R.id.username);
        final EditText passwordInput = layout.findViewById(R.id.password);

        // The empty positive listener only makes the button exist. setCancelable(false) leaves the
        // two buttons as the only way to close the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(layout)
                .setTitle(R.string.enter_account_credentials)
                .setPositiveButton(R.string.save, (d, w) -> {
                })
                .setNegativeButton(R.string.cancel, (d, w) -> presenter.onCredentialsInputCancel())
                .setCancelable(false)
                .create();

        // getButton returns the button only after show(), which is why the real positive listener
        // is attached below.
        alertDialog.show();

        // Only close the dialog once both fields are filled in
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String username = usernameInput.getText().toString();
            final String password = passwordInput.getText().toString();

            // Only emptiness is checked, so whitespace counts as filled: "  " passes.
            if (!username.isEmpty() && !password.isEmpty()) {
                alertDialog.dismiss();
                presenter.onCredentialsSave(username, password);
            } else {
                Toast.makeText(getContext(), R.string.fill_username_password, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void setCredentials(String username, String password) {
        // A blank or null value in either field drops any pair still waiting, so nothing is filled
        // in.
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            pendingUsername = null;
            pendingPassword = null;
            return;
        }

        pendingUsername = username;
        pendingPassword = password;

        // If no page has finished yet, the pair waits for onPageFinished to inject it.
        if (pageLoaded) {
            injectPendingCredentials();
        }
    }

    @Override
    public void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject) {
        // A failure and a user cancel both end in onThumbprintLoginDialogFail; only a failure also
        // shows its message.
        final Cancellable cancellable = fingerprintUtil.showDialog(getContext(), getString(R.string.scan_fingerprint_to_login), cryptoObject, new FingerprintUtil.FingerprintDialogCallback() {
            @Override
            public void onSuccess() {
                presenter.onThumbprintLoginDialogSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
                presenter.onThumbprintLoginDialogFail();
            }

            @Override
            public void onCancelByUser() {
                presenter.onThumbprintLoginDialogFail();
            }
        });

        dialogCancelables.add(cancellable);
    }

    @Override
    public void updateMenu() {
        // Makes the activity call onCreateOptionsMenu again, so item visibility is worked out
        // afresh.
        getActivity().invalidateOptionsMenu();
    }

    // }}

    /**
     * Fills the waiting credentials into the loaded login page, once.
     */
    private void injectPendingCredentials() {
        // Both values are cleared after one injection. Otherwise every later page finish would
        // write the same credentials into each new page.
        if (pendingUsername != null && pendingPassword != null) {
            WebViewCredentialsInjector.injectCredentials(webView, pendingUsername, pendingPassword, mobileBankingProcessor.getMobileBanking());
            pendingUsername = null;
            pendingPassword = null;
        }
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * An inner, non-static class, so it can reach the presenter and the pending credentials of the
     * enclosing fragment.
     */
    private class MobileBankingWebClient extends ProgressWebViewClient {

        MobileBankingWebClient(ProgressBar progressBar) {
            super(progressBar);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The presenter decides first. Returning true stops the WebView from loading the URL
            // itself.
            if (presenter.onUrlLoad(url)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Order matters: the flag is set first, then the presenter sees the new URL, and only
            // then are waiting credentials filled into the finished page.
            pageLoaded = true;
            presenter.onUrlChanged(url);
            injectPendingCredentials();

            // The page can finish after the fragment has left its activity, so the menu refresh,
            // which updates back/forward, is skipped when there is none.
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }
}
