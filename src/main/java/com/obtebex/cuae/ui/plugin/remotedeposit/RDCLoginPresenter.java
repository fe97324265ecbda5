/*
 * Drives the remote-deposit login screen. When a view attaches, it reads banner, sign-up and beta
 * settings from the RDCProcessor. It checks typed credentials and runs a device-settings task
 * whose result either opens the menu through the RDCCallback or shows a failure dialog.
 * Fingerprint login builds on the same path: after a typed login succeeds it may offer to encrypt
 * and store the credentials, and a later fingerprint login reads them back and runs the same task.
 * Calls belong between attachView and detachView, because the handlers and task callbacks write to
 * view, which detachView sets to null after cancelling the three tasks.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.async.PasswordResetRequestTask;
import com.obtebex.cuae.async.UsernameRequestTask;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.TouchIDEntity;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.vocab.BannerInfo;
import com.obtebex.cuae.model.vocab.BetaStateEnum;
import com.obtebex.cuae.model.vocab.LoginVocab;
import com.obtebex.cuae.model.vocab.RDCBetaInfo;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SharedPreferencesUtil;

public class RDCLoginPresenter implements RDCLoginContract.Presenter {

    private final Context context;
    private final RDCLoginContract.DeviceSettingsTaskFactory deviceSettingsTaskFactory;
    private final RDCLoginContract.ForgotPasswordTaskFactory forgotPasswordTaskFactory;
    private final RDCLoginContract.ForgotUsernameTaskFactory forgotUsernameTaskFactory;
    private final SharedPreferencesUtil preferencesUtil;
    private final ConfigDao configDao;
    private final FingerprintUtil fingerprintUtil;
    private final SecureCredentialsStorage credentialsStorage;
    private final RDCProcessor rdcProcessor;
    private final BaseRDCFragment.RDCCallback rdcCallback;

    /**
     * Set by attachView and set to null by detachView.
     */
    private RDCLoginContract.View view;
    /**
     * Holds the credentials of a typed login that just succeeded, so the save-fingerprint dialog
     * handlers can store them; each of those three handlers resets it to null.
     */
    private UserCredentials credentials;

    /**
     * Each running task is kept here so detachView can cancel it.
     */
    private RDCLoginFragment.DeviceSettingsTask deviceSettingsTask;
    private PasswordResetRequestTask forgotPasswordTask;
    private UsernameRequestTask forgotUsernameTask;

    public RDCLoginPresenter(Context context,
                             RDCProcessor rdcProcessor,
                             BaseRDCFragment.RDCCallback rdcCallback,
                             SharedPreferencesUtil preferencesUtil,
                             ConfigDao configDao,
                             FingerprintUtil fingerprintUtil,
                             SecureCredentialsStorage credentialsStorage,
                             RDCLoginContract.DeviceSettingsTaskFactory deviceSettingsTaskFactory,
                             RDCLoginContract.ForgotPasswordTaskFactory forgotPasswordTaskFactory,
                             RDCLoginContract.ForgotUsernameTaskFactory forgotUsernameTaskFactory) {
        this.context = context;
        this.rdcProcessor = rdcProcessor;
        this.rdcCallback = rdcCallback;
        this.preferencesUtil = preferencesUtil;
        this.configDao = configDao;
        this.fingerprintUtil = fingerprintUtil;
        this.credentialsStorage = credentialsStorage;
        this.deviceSettingsTaskFactory = deviceSettingsTaskFactory;
        this.forgotPasswordTaskFactory = forgotPasswordTaskFactory;
        this.forgotUsernameTaskFactory = forgotUsernameTaskFactory;
    }

    @Override
    public void attachView(RDCLoginContract.View view) {
        this.view = view;

        // The banner is shown only when the processor supplies one whose URL is not null or
        // whitespace.
        BannerInfo bannerInfo = rdcProcessor.getBannerInfo();
        if (bannerInfo != null && !Strings.isNullOrWhiteSpace(bannerInfo.getBannerUrl())) {
            view.showBanner(bannerInfo.getBannerUrl());
        }

        LoginVocab loginVocab = rdcProcessor.getLoginVocab();
        if (loginVocab != null) {
            view.setSignUpButtonVisibility(loginVocab.getAllowSignup());
        }

        RDCBetaInfo betaInfo = rdcProcessor.getBetaInfo();
        if (betaInfo != null) {
            boolean isUserLoggedIn = preferencesUtil.getUsername() != null;

            // A stored username counts as logged in: ENABLED locks the normal fields for everyone,
            // while VIEWER_ONLY locks them only for a user with a stored username.
            if ((betaInfo.getState() == BetaStateEnum.ENABLED) ||
                    (betaInfo.getState() == BetaStateEnum.VIEWER_ONLY && isUserLoggedIn)) {
                //disable default UI and show beta prompt instead
                view.disableAllFields();
                view.showBetaPrompt(betaInfo.getHtml());
            }
        }

        // The fingerprint button needs the thumbprint feature switched on and credentials already
        // saved in secure storage; either one alone hides it.
        boolean showThumbprintButton = thumbprintLoginEnabled() && credentialsStorage.credentialsStored();
        view.setFingerprintUIVisibility(showThumbprintButton);
    }

    /**
     * True only when the credit-union config has a TouchID entry that is enabled and the user's
     * deposit thumbprint setting is on; a missing entry counts as disabled.
     */
    private boolean thumbprintLoginEnabled() {
        boolean deviceEnabledForThumbprint = false;

        TouchIDEntity touchIDEntity = configDao.getTouchID();
        if (touchIDEntity != null) {
            deviceEnabledForThumbprint = touchIDEntity.isEnabled();
        }

        boolean userEnabledSetting = preferencesUtil.getThumbprintIDDepositEnabled();

        return deviceEnabledForThumbprint && userEnabledSetting;
    }

    @Override
    public void detachView() {
        // Each task is cancelled with interruption allowed and its reference dropped before the
        // view is released.
        if (deviceSettingsTask != null) {
            deviceSettingsTask.cancel(true);
            deviceSettingsTask = null;
        }

        if (forgotPasswordTask != null) {
            forgotPasswordTask.cancel(true);
            forgotPasswordTask = null;
        }

        if (forgotUsernameTask != null) {
            forgotUsernameTask.cancel(true);
            forgotUsernameTask = null;
        }

        view = null;
    }

    @Override
    public void login() {
        // Only the username is trimmed; the password is checked as typed. A blank username is
        // reported before the password, so at most one message shows per attempt.
        String username = view.getUsername().trim();
        String password = view.getPassword();

        if (Strings.isNullOrWhiteSpace(username)) {
            // required_field_notice is a format string filled with the hint text of the missing
            // field.
            view.showMessage(String.format(context.getString(R.string.required_field_notice),
                            context.getString(R.string.rdc_login_default_username_hint_text)));
            return;
        } else if (Strings.isNullOrWhiteSpace(password)) {
            view.showMessage(String.format(context.getString(R.string.required_field_notice),
                            context.getString(R.string.rdc_login_default_password_hint_text)));
            return;
        }

        UserCredentials userCredentials = new UserCredentials(username, password);
        startLoginTask(userCredentials, false);
    }

    /**
     * Used by both typed and fingerprint login; the flag picks which failure dialog shows and
     * whether saving to fingerprint can be offered.
     */
    private void startLoginTask(final UserCredentials userCredentials,
                                final boolean loggingInWithThumbprint) {
        // Login stays disabled while the task runs, so a second tap cannot start another task.
        view.setLoginButtonEnabled(false);
        view.setProgressVisible(true);

        deviceSettingsTask = deviceSettingsTaskFactory.make(userCredentials,
                result -> {
                    // Button and spinner are restored for every result, including null; a null
                    // result shows nothing else.
                    view.setLoginButtonEnabled(true);
                    view.setProgressVisible(false);

                    if (result != null && result.success()) {
                        onLoginSuccess(userCredentials, loggingInWithThumbprint);
                    } else if (result != null) {
                        // A non-null failed result clears the credentials held in preferences
                        // before the failure dialog shows; credentials in secure storage are left
                        // untouched.
                        preferencesUtil.clearUserCredentials();

                        if (loggingInWithThumbprint) {
                            view.showThumbprintLoginFailDialog();
                        } else {
                            view.showLoginFailDialog();
                        }
                    }
                });
        deviceSettingsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onLoginSuccess(UserCredentials userCredentials,
                                boolean loggingInWithThumbprint) {
        // Kept for onSaveThumbprintDialogAuthorized, which runs only after the user answers the
        // dialog.
        credentials = userCredentials;

        preferencesUtil.setUserCredentials(userCredentials);
        // The save offer appears only for a typed login when the feature is on, the sensor works
        // and nothing is stored yet. A fingerprint login, or a typed login once credentials are
        // stored, goes straight to the menu.
        if (!loggingInWithThumbprint && thumbprintLoginEnabled() &&
                fingerprintUtil.isSensorOperational(context) && !credentialsStorage.credentialsStored()) {
            FingerprintManager.CryptoObject cryptoObject;
            // The encrypt cipher is wrapped in a CryptoObject so the fingerprint dialog can
            // authenticate it before the credentials are written.
            cryptoObject = new FingerprintManager.CryptoObject(credentialsStorage.getEncryptCipher());
            view.showSaveThumbprintDialog(cryptoObject);
        } else {
            rdcCallback.startMenu();
        }
    }

    @Override
    public void onSaveThumbprintDialogAuthorized() {
        // Depends on onLoginSuccess having set credentials; the stored copy carries the password
        // as a new String.
        SecureCredentialsStorage.Credentials credentialsToStore =
                new SecureCredentialsStorage.Credentials(credentials.getUsername(),
                        new String(credentials.getPassword()));
        credentialsStorage.saveCredentials(credentialsToStore);
        // Dropped once stored, so the password is not held after the dialog closes.
        credentials = null;
        rdcCallback.startMenu();
    }

    @Override
    public void onSaveThumbprintDialogNotAuthorized() {
        // A failed authorization skips saving but leaves the user's thumbprint setting on, unlike
        // cancelling.
        credentials = null;
        rdcCallback.startMenu();
    }

    @Override
    public void onSaveThumbprintDialogCanceled() {
        credentials = null;
        // Cancelling turns the thumbprint setting off, so thumbprintLoginEnabled returns false and
        // the save offer does not appear on later logins.
        preferencesUtil.setThumbprintIDDepositEnabled(false);
        rdcCallback.startMenu();
    }

    @Override
    public void loginUsingThumbprint() {
        // The decrypt cipher is handed to the dialog; if the sensor is not operational, only an
        // error message is shown.
        if (fingerprintUtil.isSensorOperational(context)) {
            FingerprintManager.CryptoObject cryptoObject;
            cryptoObject = new FingerprintManager.CryptoObject(credentialsStorage.getDecryptCipher());
            view.showThumbprintLoginDialog(cryptoObject);
        } else {
            view.showMessage(context.getString(R.string.thumbprint_login_error));
        }
    }

    @Override
    public void onThumbprintLoginDialogAuthorized() {
        SecureCredentialsStorage.Credentials lastCredentials;
        // The stored credentials go through the same login task with the fingerprint flag set, so
        // a failure shows the thumbprint-specific dialog and no save offer follows.
        lastCredentials = credentialsStorage.readCredentials();

        UserCredentials credentialsToLogin =
                new UserCredentials(lastCredentials.getUsername(), lastCredentials.getPassword());

        startLoginTask(credentialsToLogin, true);
    }

    @Override
    public void onThumbprintLoginDialogNotAuthorizedOrCanceled() {
        // Deliberately empty, nothing to do.
    }

    @Override
    public void unlinkCredentials() {
        // Clears secure storage and hides the fingerprint UI; the user's thumbprint setting keeps
        // its value.
        credentialsStorage.clearCredentials();
        view.setFingerprintUIVisibility(false);
    }

    @Override
    public void signup() {
        rdcCallback.startSignUp();
    }

    @Override
    public void forgotPassword() {
        // Unlike login, the username is checked untrimmed here and trimmed only when it is passed
        // to the task.
        String username = view.getUsername();
        if (Strings.isNullOrWhiteSpace(username)) {
            view.showMessageDialog(R.string.forgot_password_error_no_username_title,
                    R.string.forgot_password_error_no_username_message);
        } else {
            view.setProgressVisible(true);
            forgotPasswordTask = forgotPasswordTaskFactory.make(
                    result -> {
                        view.setProgressVisible(false);

                        if (result != null && result.success()) {
                            String message = result.getResource().getMessage();
                            view.showMessageDialog(
                                    context.getString(R.string.forgot_password_success_title),
                                    message);
                        } else if (result != null){
                            // Might be null, getResource() is not null-safe
                            String message;

                            if (result.getStatusCode() == 400) {
                                view.showMessageDialog(R.string.forgot_password_bad_request_title,
                                        R.string.forgot_password_bad_request_message);
                            } else if (result.getStatusCode() == 404) {
                                if (result.getResource() != null && result.getResource().getMessage() != null) {
                                    String title = context.getString(R.string.forgot_password_bad_username_title);
                                    message = result.getResource().getMessage();
                                    view.showMessageDialog(title, message);
                                } else {
                                    view.showMessageDialog(R.string.forgot_password_bad_username_title,
                                            R.string.forgot_password_bad_username_message);
                                }
                            } else {
                                view.showMessageDialog(R.string.unknown_error,
                                        R.string.forgot_password_unknown_error_message);
                            }
                        }
                    });
            forgotPasswordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username.trim());
        }
    }

    @Override
    public void forgotUsername(String phoneNumber) {
        // A blank phone number returns without any message or progress.
        if (Strings.isNullOrWhiteSpace(phoneNumber)) {
            return;
        }
        view.setProgressVisible(true);
        forgotUsernameTask = forgotUsernameTaskFactory.make(
                result -> {
                    view.setProgressVisible(false);

                    // Same mapping as forgotPassword without the 400 case: success shows the
                    // server message, 404 prefers the server message over the fixed text, and
                    // every other failure shows a generic error.
                    if (result.success()) {
                        String message = result.getResource().getMessage();
                        view.showMessageDialog(context.getString(R.string.forgot_username_success_title), message);
                    } else if (result.getStatusCode() == 404) {
                        String message;
                        if (result.getResource() != null && result.getResource().getMessage() != null) {
                            String title = context.getString(R.string.forgot_username_failure_title);
                            message = result.getResource().getMessage();
                            view.showMessageDialog(title, message);
                        } else {
                            view.showMessageDialog(R.string.forgot_username_failure_title,
                                    R.string.forgot_username_failure_message);
                        }
                    } else {
                        view.showMessageDialog(R.string.forgot_username_error_title,
                                R.string.forgot_username_error_message);
                    }
                });
        forgotUsernameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, phoneNumber);
    }

    @Override
    public void onResume() {
        // Each resume re-enables login and empties both fields, so credentials typed earlier do
        // not survive leaving the screen.
        view.setLoginButtonEnabled(true);
        view.setUsername("");
        view.setPassword("");
    }

    @Override
    public void onBetaPasswordInput(String password) {
        RDCBetaInfo betaInfo = rdcProcessor.getBetaInfo();
        // The entered code must equal the processor's beta code exactly; a wrong code shows the
        // failure message and reopens the prompt so the user can try again.
        if (password.equals(betaInfo.getCode())) {
            //password correct, enable UI
            view.enableAllFields();
        } else {
            view.showMessage(betaInfo.getFailureMessage());
            view.showBetaPrompt(betaInfo.getHtml());
        }
    }
}
