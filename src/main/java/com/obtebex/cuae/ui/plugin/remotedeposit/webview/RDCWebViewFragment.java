/*
 * Hosts the remote deposit site in a WebView and passes its events to an RDCWebViewPresenter,
 * which onCreate builds from injected helpers, an S3 upload helper and a credentials store. The
 * presenter is attached in onStart and detached in onStop, and drives this fragment through the
 * View methods. The inner web client sends tel: links to the dialer and check image links to
 * CameraActivity. The photo file name comes back through onActivityResult and is passed to the
 * presenter in onStart. Remembered credentials are written into the login form after each page
 * finishes, but only on the host of the last URL given to loadUrl.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.regions.Regions;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.ui.camera.CameraActivity;
import com.obtebex.cuae.util.CUAEWebChromeClient;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.WebViewUtil;

import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class RDCWebViewFragment extends BaseFragment implements OnBackPressedListener, RDCWebViewContract.View {

    /**
     * Bundle key under which onSaveInstanceState records whether initWithUri has already run, so
     * that a recreated fragment does not start the flow again.
     */
    public static final String STATE_INITIALIZED = "initialized";
    private static final String TAG = "RDCWebViewFragment";
    private static final String FRAGMENT_TITLE = "RDC Web View";
    /**
     * Any page URL that contains either of these paths is intercepted by the web client and opens
     * the camera instead of loading.
     */
    private static final String FRONT_IMAGE_URL = "bluepoint_mobile/transactions/front_image";
    private static final String BACK_IMAGE_URL = "bluepoint_mobile/transactions/back_image";
    private static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";
    private static final String AWS_ACCOUNT_ID = "YOUR_AWS_ACCOUNT_ID";
    private static final String UNAUTH_ROLE_ARN = "YOUR_UNAUTH_ROLE_ARN";

    /**
     * Dagger fills these in onCreate before the presenter is built, because the presenter receives
     * these objects.
     */
    @Inject RDCProcessor rdcProcessor;
    @Inject SharedPreferencesUtil preferencesUtil;
    @Inject SecureCredentialsStore credentialsStore;
    @Inject FingerprintUtil fingerprintUtil;
    @Inject ConfigDao configDao;

    /**
     * Package-private; the inner client's setFormAutoFill injects into this view.
     */
    WebView webView;
    private ProgressBar progressBar;

    private RDCWebViewContract.Presenter presenter;
    private CUAEWebClient webViewClient;

    /**
     * Set after the first initWithUri call in onStart, and restored from saved state in
     * onActivityCreated.
     */
    private boolean initialized = false;
    /**
     * Handles for open fingerprint dialogs. onStop cancels each one and then empties the list.
     */
    private final List<Cancellable> dialogCancelables = new ArrayList<>();

    /**
     * Host of the last URL passed to loadUrl. Credentials are injected only into pages on this
     * host, and null turns injection off.
     */
    private String depositHost = null;

    /**
     * Camera result held until onStart hands it to the presenter; a non-null name means a photo is
     * waiting.
     */
    private String activityResultTakenPhotoFilename = null;
    private boolean activityResultTakenPhotoIsFront = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the presenter constructor below takes the injected
        // fields.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // Credentials provider and transfer manager that back the upload helper, in the US_EAST_1
        // region.
        final CognitoCredentialsProvider cognitoCredentialsProvider = new CognitoCredentialsProvider(AWS_ACCOUNT_ID, IDENTITY_POOL_ID, UNAUTH_ROLE_ARN, UNAUTH_ROLE_ARN, Regions.US_EAST_1);

        TransferManager transferManager = new TransferManager(cognitoCredentialsProvider);

        SecureCredentialsStorage secureCredentialsStorage = new SecureCredentialsStorage("deposit", credentialsStore, true);

        UploadHelper uploadHelper = new UploadHelper(getContext(), transferManager);

        // The presenter lives as long as this fragment instance; only its view attachment follows
        // onStart and onStop.
        presenter = new RDCWebViewPresenter(getContext(), preferencesUtil, rdcProcessor, uploadHelper, secureCredentialsStorage, fingerprintUtil, configDao);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public android.view.View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_webview, container, false);

        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progress);
        // onActivityResult does not use this client: onActivityCreated replaces it with a new
        // CUAEWebClient, and setCredentials relies on that second one.
        webView.setWebViewClient(new CUAEWebClient(progressBar));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.webview_credentials_menu, menu);

        // Back and forward are made visible only when the WebView history allows the move. This
        // runs again after each invalidateOptionsMenu from onPageFinished or updateMenu.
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

        switch (item.getItemId()) {

            case R.id.back:
                webView.goBack();
                return true;

            case R.id.forward:
                webView.goForward();
                return true;

            case R.id.clear_credentials:
                presenter.clearCredentials();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the WebView used up the press by going back in its history; false
        // leaves the press to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Restoring the flag stops onStart from calling initWithUri again after recreation.
            initialized = savedInstanceState.getBoolean(STATE_INITIALIZED, false);
        }

        webViewClient = new CUAEWebClient(progressBar);

        WebViewUtil.setupWebViewSettings(webView, progressBar, new CUAEWebChromeClient(this));

        // Set the client so that we can handle events
        webView.setWebViewClient(webViewClient);

        // Pinch zoom is on, while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus(android.view.View.FOCUS_DOWN);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");

        // The view is attached before any presenter call below, so the presenter can drive this
        // view during initWithUri and onPhotoTaken.
        presenter.attachView(this);

        if (!initialized) {
            final String uri = getArguments().getString("received_uri");

            presenter.initWithUri(uri);

            initialized = true;
        }

        // Delivers a waiting camera result once, then clears it so a later onStart does not send
        // it again.
        if (activityResultTakenPhotoFilename != null) {
            presenter.onPhotoTaken(activityResultTakenPhotoFilename, activityResultTakenPhotoIsFront);
            activityResultTakenPhotoFilename = null;
        }
    }

    @Override
    public void onPause() {
        // The presenter is told before the superclass pause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");

        // Each cancel is wrapped so that one failing dialog does not stop the others from being
        // cancelled.
        for (Cancellable cancellable : dialogCancelables) {
            try {
                cancellable.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        dialogCancelables.clear();

        // Detached after the dialogs are cancelled; it is attached again in the next onStart.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_INITIALIZED, initialized);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // request code 2: front image, 3: back image
        if (requestCode == CameraActivity.FRONT_CHECK_REQUEST_CODE) {
            // A result other than RESULT_OK leaves the waiting fields unchanged, so the presenter
            // hears nothing about this attempt.
            if (resultCode == Activity.RESULT_OK) {
                //picture was taken successfully
                activityResultTakenPhotoFilename = data.getStringExtra("file_name");
                activityResultTakenPhotoIsFront = true;
            }

        } else if (requestCode == CameraActivity.BACK_CHECK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //picture was taken successfully
                activityResultTakenPhotoFilename = data.getStringExtra("file_name");
                activityResultTakenPhotoIsFront = false;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void clearWebViewCookies() {
        // The sync manager instance is created before CookieManager is used. removeAllCookie
        // clears every cookie in the process-wide WebView cookie store, not only those of the
        // deposit host.
        CookieSyncManager.createInstance(getActivity());
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        progressBar.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void setWebViewTouchEnabled(boolean enabled) {
        // A touch listener that returns true consumes every event. So enabled=false blocks all
        // input to the page, while enabled=true returns false and lets events through.
        webView.setOnTouchListener((view, event) -> !enabled);
    }

    @Override
    public void loadUrl(String url) {
        // A null URL clears the host, which turns off credential injection. A later page whose
        // host differs only in letter case still counts as the deposit host.
        depositHost = url != null ? Uri.parse(url).getHost() : null;
        webView.loadUrl(url);
    }

    @Override
    public void showAskForThumbprintSetupDialog(FingerprintManager.CryptoObject cryptoObject) {
        // On success the presenter learns that setup was accepted. A failure only shows the error
        // text and tells the presenter nothing, and a user cancel counts as a rejection.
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

        // Kept so that onStop can close the dialog if the fragment stops while it is open.
        dialogCancelables.add(cancellable);
    }

    @Override
    public void showCredentialsInputDialog() {
        final android.view.View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_credentials, null, false);
        final EditText usernameInput = layout.findViewById(R.id.username);
        final EditText passwordInput = layout.findViewById(R.id.password);

        // The positive button gets an empty listener here and its real handler is set after show.
        // getButton returns the button only once the dialog is shown, and a replaced listener does
        // not close the dialog on its own.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(layout)
                .setTitle(R.string.enter_deposit_credentials)
                .setPositiveButton(R.string.save, (d, w) -> {
                })
                .setNegativeButton(R.string.cancel, (d, w) -> presenter.onCredentialsInputCancel())
                .setCancelable(false)
                .create();

        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String username = usernameInput.getText().toString();
            final String password = passwordInput.getText().toString();

            // Both fields must be non-empty. Otherwise the dialog stays open with a toast and the
            // presenter is not called.
            if (!username.isEmpty() && !password.isEmpty()) {
                alertDialog.dismiss();
                presenter.onCredentialsSave(username, password);
            } else
                Toast.makeText(getContext(), R.string.fill_username_password, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void setCredentials(String username, String password) {
        // Uses the client set in onActivityCreated, so this must not be called before that point.
        webViewClient.setFormAutoFill(username, password);
    }

    @Override
    public void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject) {
        // A failed scan and a user cancel both end in onThumbprintLoginDialogFail; only the
        // failure also shows its message.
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
        // Rebuilds the menu so that onCreateOptionsMenu reads storingCredentials again.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * Web client that diverts special links, reports page events to the presenter and fills
     * remembered credentials into the login form.
     */
    public class CUAEWebClient extends ProgressWebViewClient {


        /**
         * Both stay null until setFormAutoFill is called, and injection needs both of them.
         */
        private String rememberedUsername;
        private String rememberedPassword;

        public CUAEWebClient(ProgressBar progressBar) {
            super(progressBar);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //intercept front/back image form url and prevent page loading
            if (url.contains(FRONT_IMAGE_URL) || url.contains(BACK_IMAGE_URL)) {
                view.stopLoading();
                shouldOverrideUrlLoading(view, url);

            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //attempt to call a telephone number from within the WebView
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;

                //intercept 'front image' link to launch CameraActivity for front image
            } else if (url.contains(FRONT_IMAGE_URL)) {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with the front request code.
                final Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("front", true);
                startActivityForResult(intent, CameraActivity.FRONT_CHECK_REQUEST_CODE);
                return true;

                //intercept 'back image' link to launch CameraActivity for back image
            } else if (url.contains(BACK_IMAGE_URL)) {
                final Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("front", false);
                startActivityForResult(intent, CameraActivity.BACK_CHECK_REQUEST_CODE);
                return true;
            }

            // Every ordinary link ends up here. The presenter is told first, then the client loads
            // the URL itself and returns true, so the WebView does not load it a second time.
            presenter.onUrlLoading();

            // its a web page so load it
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The order matters: the presenter sees the finished URL, then the menu is rebuilt for
            // the new back/forward state, then the credentials are filled in.
            presenter.onPageLoaded(url);

            getActivity().invalidateOptionsMenu();

            injectCredentials(view);
        }

        private boolean isDepositHost(String url) {
            // With no page URL or no recorded deposit host, no page counts as the deposit host.
            if (url == null || depositHost == null) {
                return false;
            }
            final String host = Uri.parse(url).getHost();
            return host != null && host.equalsIgnoreCase(depositHost);
        }

        private void injectCredentials(WebView view) {
            // All four conditions must hold. For example, a page on another host reached by a
            // redirect gets no credentials.
            if (rememberedUsername != null && rememberedPassword != null && view != null && isDepositHost(view.getUrl())) {
                tryToInjectFieldValue(view, "bluepoint_user[username]", rememberedUsername);
                tryToInjectFieldValue(view, "bluepoint_user[password]", rememberedPassword);
            }
        }

        /**
         * Sets the value of the first element with the given name, and does nothing if the page
         * has none. JSONObject.quote turns the value into a quoted, escaped string literal, so
         * quotes or backslashes in it cannot end the script early. The name is placed unquoted
         * inside single quotes, so it must not contain one.
         */
        private void tryToInjectFieldValue(WebView view, String name, String value) {
            final String script = "(function() {" +
                    "var field = document.getElementsByName('" + name + "')[0];" +
                    " if(field != undefined){field.value=" + JSONObject.quote(value) + ";}" +
                    "})()";

            // The script's result is not needed, so no callback is passed.
            view.evaluateJavascript(script, null);
        }

        /**
         * Keeps the values for every later finished page on the deposit host, and also tries the
         * page that is already shown.
         */
        public void setFormAutoFill(String username, String password) {
            Log.d(TAG, "Autofill data provided");
            rememberedUsername = username;
            rememberedPassword = password;
            injectCredentials(webView);
        }
    }

}
