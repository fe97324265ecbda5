/*
 * Defines the two sides of the remote deposit web view screen. The View takes display commands
 * such as loading a URL, showing fingerprint or credential dialogs and filling in credentials. The
 * Presenter takes the page, lifecycle, photo and dialog events that the View reports back.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit.webview;

import android.hardware.fingerprint.FingerprintManager;

import com.obtebex.cuae.ui.base.SimplePresenter;

public interface RDCWebViewContract {
    /**
     * RDCWebViewFragment implements this and calls the Presenter from its lifecycle, its WebView
     * client and its dialog callbacks.
     */
    interface View {
        void clearWebViewCookies();

        void showMessage(int message);

        void setProgressVisibility(boolean visible);

        void setWebViewTouchEnabled(boolean enabled);

        void loadUrl(String url);

        void showAskForThumbprintSetupDialog(FingerprintManager.CryptoObject cryptoObject);

        void showCredentialsInputDialog();

        void setCredentials(String username, String password);

        void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject);

        void updateMenu();
    }

    interface Presenter extends SimplePresenter<View> {
        void initWithUri(String uri);

        void onUrlLoading();

        void onPageLoaded(String url);

        void onPause();

        void onPhotoTaken(String filePath, boolean isFront);

        void onThumbprintSetupAccepted();

        void onThumbprintSetupRejected();

        void onCredentialsInputCancel();

        void onCredentialsSave(String username, String password);

        void clearCredentials();

        void onThumbprintLoginDialogSuccess();

        void onThumbprintLoginDialogFail();

        /**
         * Read while the options menu is built, to decide whether the clear-credentials item is
         * shown.
         */
        boolean storingCredentials();
    }
}
