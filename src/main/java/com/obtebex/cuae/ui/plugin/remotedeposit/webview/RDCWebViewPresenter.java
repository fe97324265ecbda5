/*
 * Runs a remote deposit web view. It uses a five-minute sliding timeout, kept in
 * SharedPreferencesUtil with the last loaded page, to decide whether to resume that page or start
 * fresh. It uploads check photos and loads the URL each upload returns. It also offers fingerprint
 * setup or fingerprint login to fill stored credentials into the view. attachView must run before
 * initWithUri or any callback that touches the view, and detachView disposes pending uploads.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit.webview;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

public class RDCWebViewPresenter implements RDCWebViewContract.Presenter {

    private final SharedPreferencesUtil preferencesUtil;
    private final RDCProcessor rdcProcessor;
    private final UploadHelper uploadHelper;
    private final SecureCredentialsStorage credentialsStorage;
    private final FingerprintUtil fingerprintUtil;
    private final ConfigDao configDao;
    private final Context context;

    private RDCWebViewContract.View view;
    /**
     * Holds upload subscriptions so detachView can dispose them. clear() leaves the container
     * usable for a later attach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set only by initWithUri and passed to each upload. Later page loads do not change it.
     */
    private String url;

    public RDCWebViewPresenter(Context context,
                               SharedPreferencesUtil preferencesUtil,
                               RDCProcessor rdcProcessor,
                               UploadHelper uploadHelper,
                               SecureCredentialsStorage credentialsStorage,
                               FingerprintUtil fingerprintUtil,
                               ConfigDao configDao) {
        this.context = context;
        this.preferencesUtil = preferencesUtil;
        this.rdcProcessor = rdcProcessor;
        this.uploadHelper = uploadHelper;
        this.credentialsStorage = credentialsStorage;
        this.fingerprintUtil = fingerprintUtil;
        this.configDao = configDao;
    }

    @Override
    public void attachView(RDCWebViewContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    @Override
    public void initWithUri(String url) {
        String lastPage = preferencesUtil.getRDCLastPage();
        // Validity is read before updateRdcTimeout, so the check sees the stored deadline rather
        // than the one just extended.
        boolean isTimeValid = isTimeValid();

        updateRdcTimeout();

        // Resuming needs a request for exactly the Bluepoint URL. For any other provider
        // getBluepointUrl returns null, url.equals(null) is false, and a fresh start follows; url
        // itself must not be null.
        if (isTimeValid && lastPage != null && url.equals(getBluepointUrl())) {
            view.loadUrl(lastPage);
            this.url = lastPage;
        } else {
            // A fresh start drops the saved page and the cookies so no earlier session carries
            // over.
            preferencesUtil.clearRDCLastPage();
            view.clearWebViewCookies();
            view.loadUrl(url);
            this.url = url;
        }

        // At most one prompt is offered, and each prompt also checks the feature flags and the
        // sensor.
        if (!storingCredentials()) {
            askForThumbprintSetup();
        } else {
            askForThumbprintLogin();
        }
    }

    private boolean isTimeValid() {
        // after is strict, so a deadline equal to the current time counts as expired.
        return preferencesUtil.getRDCTimeout().after(new Date());
    }

    @Override
    public void onPhotoTaken(String imagePath, boolean frontSide) {
        uploadHelper.upload(url, imagePath, frontSide)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    disposables.add(disposable);
                    view.setProgressVisibility(true);
                    view.setWebViewTouchEnabled(false);
                })
                .doFinally(() -> {
                    view.setProgressVisibility(false);
                    view.setWebViewTouchEnabled(true);
                })
                .subscribe(reloadUrl -> view.loadUrl(reloadUrl),
                        e -> {
                            e.printStackTrace();
                            view.showMessage(R.string.failed_to_upload_photo);
                        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onUrlLoading() {
        // Only an unexpired session is extended, so once it lapses, further navigation does not
        // revive it.
        if (isTimeValid()) {
            updateRdcTimeout();
        }
    }

    private void updateRdcTimeout() {
        // 1000 * 60 * 5 = 300000 ms, so the deadline is the current time plus five minutes.
        Long time = System.currentTimeMillis() + (1000 * 60 * 5);
        Date rdcTimeout = new Date(time);
        preferencesUtil.setRDCTimeout(rdcTimeout);
    }

    @Override
    public void onPageLoaded(String pageUrl) {
        // This page becomes the resume point that initWithUri loads while the timeout holds.
        preferencesUtil.setRDCLastPage(pageUrl);
        view.setWebViewTouchEnabled(true);
    }

    @Override
    public boolean storingCredentials() {
        return credentialsStorage.credentialsStored();
    }

    @Override
    public void clearCredentials() {
        credentialsStorage.clearCredentials();
        view.showMessage(R.string.credentials_cleared);
        // Empty strings blank the credential fields in the view.
        view.setCredentials("", "");
        view.updateMenu();
    }

    @Override
    public void onThumbprintSetupAccepted() {
        view.showCredentialsInputDialog();
    }

    @Override
    public void onThumbprintSetupRejected() {
        // Declining makes featureEnabled false, so neither fingerprint prompt appears while the
        // preference stays off.
        preferencesUtil.setThumbprintIDDepositEnabled(false);
    }

    @Override
    public void onCredentialsInputCancel() {
    }

    @Override
    public void onCredentialsSave(String username, String password) {
        // Once credentials are stored, the next initWithUri offers login instead of setup.
        credentialsStorage.saveCredentials(new SecureCredentialsStorage.Credentials(username, password));
        view.setCredentials(username, password);
    }

    @Override
    public void onThumbprintLoginDialogSuccess() {
        // Reached after a fingerprint prompt built with the decrypt cipher from
        // askForThumbprintLogin.
        SecureCredentialsStorage.Credentials credentials = credentialsStorage.readCredentials();
        view.setCredentials(credentials.getUsername(), credentials.getPassword());
    }

    @Override
    public void onThumbprintLoginDialogFail() {
    }

    private boolean featureEnabled() {
        // Both the credit union config and the user preference must allow the feature.
        boolean touchIdEnabled = configDao.getTouchID().isEnabled();
        boolean thumbprintIDDepositEnabled = preferencesUtil.getThumbprintIDDepositEnabled();

        return touchIdEnabled && thumbprintIDDepositEnabled;
    }

    private void askForThumbprintSetup() {
        boolean isHardwareAvailable = fingerprintUtil.isSensorOperational(context);
        boolean hasCredentialsStored = credentialsStorage.credentialsStored();

        if (featureEnabled() && isHardwareAvailable && !hasCredentialsStored) {
            // The prompt carries the encrypt cipher, matching the later saving of credentials.
            view.showAskForThumbprintSetupDialog(new FingerprintManager.CryptoObject(credentialsStorage.getEncryptCipher()));
        }
    }

    private void askForThumbprintLogin() {
        boolean isHardwareAvailable = fingerprintUtil.isSensorOperational(context);
        boolean hasCredentialsStored = credentialsStorage.credentialsStored();

        if (featureEnabled() && isHardwareAvailable && hasCredentialsStored) {
            view.showThumbprintLoginDialog(new FingerprintManager.CryptoObject(credentialsStorage.getDecryptCipher()));
        }
    }

    private String getBluepointUrl() {
        if (rdcProcessor.getProvider() != null && rdcProcessor.getProvider().equals("bluepoint")) {
            // Every "/api" is removed from the base URL, and the processor's Bluepoint path is
            // then appended. For example, "x/api" becomes "x" followed by that path.
            String bluepointsBaseUrl = context.getString(R.string.base_url).replace("/api", "");
            return bluepointsBaseUrl + rdcProcessor.getBluepointUrl();
        }
        return null;
    }
}
