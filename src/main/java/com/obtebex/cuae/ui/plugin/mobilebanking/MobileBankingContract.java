/*
 * Pairs the screen and its logic for in-app online banking. View lists what the presenter may ask
 * the screen to do: load pages, show dialogs and toasts, fill in credentials, refresh the menu.
 * Presenter lists the lifecycle, web-view and dialog events the screen forwards to it. attachView
 * and detachView, which the fragment calls around onStart and onStop, come from SimplePresenter,
 * since Presenter declares neither.
 */
package com.obtebex.cuae.ui.plugin.mobilebanking;

import android.hardware.fingerprint.FingerprintManager;

import com.obtebex.cuae.ui.base.SimplePresenter;

public interface MobileBankingContract {
    interface View {
        int getAndroidSdkVersion();

        boolean isTablet();

        void openUrl(String url);

        void openInExternalBrowser(String url);

        void openPdf(String url);

        void clearWebViewCookies();

        /**
         * The fragment hands this int to Toast.makeText as a string resource id.
         */
        void showMessage(int message);

        /**
         * The CryptoObject is passed through to the fingerprint dialog unchanged.
         */
        void showAskForThumbprintSetupDialog(FingerprintManager.CryptoObject cryptoObject);

        void showCredentialsInputDialog();

        void setCredentials(String username, String password);

        void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject);

        void updateMenu();
    }

    interface Presenter extends SimplePresenter<View> {
        void onPause();

        void onResume();

        void onLeaveAppConfirmed();

        void onUrlChanged(String url);

        /**
         * A true result means the presenter has handled the URL and the web view must not load it
         * itself.
         */
        boolean onUrlLoad(String url);

        void askForThumbprint();

        void onThumbprintSetupAccepted();

        void onThumbprintSetupRejected();

        void onCredentialsInputCancel();

        void onCredentialsSave(String username, String password);

        void clearCredentials();

        void onThumbprintLoginDialogSuccess();

        void onThumbprintLoginDialogFail();

        /**
         * The fragment shows the clear-credentials menu item only while this returns true.
         */
        boolean storingCredentials();
    }
}
