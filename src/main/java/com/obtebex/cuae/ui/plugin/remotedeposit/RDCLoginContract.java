/*
 * Defines the login screen's presenter–view contract and three factory interfaces for background
 * requests. The presenter receives user actions and the outcomes of fingerprint dialogs, and
 * drives the screen only through View's methods for fields, progress and dialogs. Each factory
 * builds a task around a Consumer that receives the task's RestMethodResult, so task creation can
 * be supplied to the presenter from outside.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.hardware.fingerprint.FingerprintManager;

import com.obtebex.cuae.async.PasswordResetRequestTask;
import com.obtebex.cuae.async.UsernameRequestTask;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.SimplePresenter;

import io.reactivex.functions.Consumer;

public interface RDCLoginContract {
    /**
     * Bound to this contract's View type through SimplePresenter.
     */
    interface Presenter extends SimplePresenter<RDCLoginContract.View> {
        void onResume();
        void signup();
        void forgotUsername(String username);
        void forgotPassword();
        void login();

        void onBetaPasswordInput(String betaPassword);

        void unlinkCredentials();

        void loginUsingThumbprint();

        /**
         * The login dialog reports not-authorized and canceled through a single callback. The save
         * dialog below reports each outcome separately.
         */
        void onThumbprintLoginDialogAuthorized();

        void onThumbprintLoginDialogNotAuthorizedOrCanceled();

        void onSaveThumbprintDialogAuthorized();

        void onSaveThumbprintDialogNotAuthorized();

        void onSaveThumbprintDialogCanceled();
    }

    interface View {

        void showBanner(String title);

        void showMessage(String string);

        void showMessageDialog(String title, String messageText);

        void showMessageDialog(int title, int message);

        String getUsername();

        String getPassword();

        void setUsername(String username);

        void setPassword(String password);

        void setLoginButtonEnabled(boolean enabled);

        void setProgressVisible(boolean show);

        void enableAllFields();

        void disableAllFields();

        void showBetaPrompt(String title);

        void showLoginFailDialog();
        void setFingerprintUIVisibility(boolean visibility);


        void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject);

        void showThumbprintLoginFailDialog();

        void showSaveThumbprintDialog(FingerprintManager.CryptoObject cryptoObject);

        void setSignUpButtonVisibility(boolean visible);
    }

    interface ForgotUsernameTaskFactory {
        UsernameRequestTask make(Consumer<RestMethodResult<SecurityRequestResponse>> callback);
    }

    interface ForgotPasswordTaskFactory {
        PasswordResetRequestTask make(Consumer<RestMethodResult<SecurityRequestResponse>> callback);
    }

    interface DeviceSettingsTaskFactory {
        /**
         * Unlike the other two factories, this one also takes the credentials whose device
         * settings are requested.
         */
        RDCLoginFragment.DeviceSettingsTask make(UserCredentials credentials, Consumer<RestMethodResult<DeviceSettingsEntity>> callback);
    }
}
