/*
 * Drives an embedded mobile-banking web page and its fingerprint login. attachView loads the
 * banking configuration, and below API 23 it sends the user to an external browser instead.
 * onPause records the time, and onResume uses it to decide whether to start over with cleared
 * cookies or reopen the last saved page. Each URL change updates that saved page, and onUrlLoad
 * handles certain URLs itself. Fingerprint setup shows a dialog with the storage's encrypt cipher
 * and then asks for credentials, while fingerprint login uses the decrypt cipher and, on success,
 * passes the stored credentials to the view.
 */
package com.obtebex.cuae.ui.plugin.mobilebanking;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;
import com.obtebex.cuae.processor.MobileBankingProcessor;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.NetworkUtil;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class MobileBankingPresenter implements MobileBankingContract.Presenter {

    private static final String TAG = MobileBankingPresenter.class.getSimpleName();

    /**
     * This constant can be used to specify a keyword that, when contained within a MB page, will trigger that MB page to never be saved
     * as the "last" page.
     */
    private static final String[] LAST_PAGE_RESET_KEYWORDS = {"LogOff", "cu-webssl3.net", "OlbCmdSmn127", "logout.userLogout", "mbc/hra/authenticate"};
    private static final String SECURTRUST_URL = "securtrust.ns3web.org/EStatements/EStatement";
    /**
     * 300000 ms, compared in updateUrl against the time elapsed since onPause.
     */
    private static final int AUTO_LOGOUT_TIME = 5 * 60 * 1000; // 5 minutes

    /**
     * Keys are matched by exact string equality in onUrlLoad, so a URL that differs only by a
     * trailing slash or a query string is not overridden.
     */
    private static final Map<String, String> URL_OVERRIDES = new HashMap<>();
    static {
        // key = originalUrl
        // value = urlOverride
        URL_OVERRIDES.put("https://www.creditunion-one.example/", "https://online.creditunion-one.example/");
    }

    private final Context context;
    private final SharedPreferencesUtil preferencesUtil;
    private final MobileBankingProcessor mobileBankingProcessor;
    private final ConfigDao configDao;
    private final SecureCredentialsStorage credentialsStorage;
    private final FingerprintUtil fingerprintUtil;

    /**
     * Null from detachView until the next attachView; the callbacks that use it assume a view is
     * attached.
     */
    private MobileBankingContract.View view;
    /**
     * Loaded in attachView, so onResume, onLeaveAppConfirmed and pickUrl need attachView to have
     * run first.
     */
    private MobileBankingEntity mobileBanking;

    public MobileBankingPresenter(Context context,
                                  SharedPreferencesUtil preferencesUtil,
                                  MobileBankingProcessor mobileBankingProcessor,
                                  ConfigDao configDao,
                                  SecureCredentialsStorage secureCredentialsStorage,
                                  FingerprintUtil fingerprintUtil) {
        this.context = context;
        this.preferencesUtil = preferencesUtil;
        this.mobileBankingProcessor = mobileBankingProcessor;
        this.configDao = configDao;
        this.credentialsStorage = secureCredentialsStorage;
        this.fingerprintUtil = fingerprintUtil;
    }

    @Override
    public void attachView(final MobileBankingContract.View view) {
        this.view = view;
        mobileBanking = mobileBankingProcessor.getMobileBanking();
        // On API < 23 we'll open with an external browser
        if (view.getAndroidSdkVersion() < Build.VERSION_CODES.M) {
            view.openInExternalBrowser(pickUrl());
        }
    }

    /**
     * Both the remote touch-ID config and the user's own setting must be on; once
     * onThumbprintSetupRejected stores false, neither the setup prompt nor the login prompt is
     * shown.
     */
    private boolean featureEnabled() {
        boolean touchIDEnabled = configDao.getTouchID().isEnabled();

        // False once the user rejects thumbprint setup
        boolean thumprintIDSettingSwitchEnabled = preferencesUtil.getThumbprintIDAccountEnabled();

        return touchIDEnabled && thumprintIDSettingSwitchEnabled;
    }

    /**
     * Chooses setup when no credentials are stored and login otherwise; each path rechecks the
     * feature flags and the sensor, and does nothing if any check fails.
     */
    @Override
    public void askForThumbprint() {
        if (!credentialsStorage.credentialsStored()) {
            askForThumbprintSetup();
        } else {
            askForThumbprintLogin();
        }
    }

    private void askForThumbprintSetup() {
        boolean sensorOperational = fingerprintUtil.isSensorOperational(context);
        boolean credentialsSaved = credentialsStorage.credentialsStored();

        if (featureEnabled() && sensorOperational && !credentialsSaved) {
            // Setup wraps the storage's encrypt cipher, while askForThumbprintLogin wraps the
            // decrypt cipher instead.
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(credentialsStorage.getEncryptCipher());
            view.showAskForThumbprintSetupDialog(cryptoObject);
        }
    }

    private void askForThumbprintLogin() {
        boolean sensorOperational = fingerprintUtil.isSensorOperational(context);
        boolean credentialsSaved = credentialsStorage.credentialsStored();

        if (featureEnabled() && sensorOperational && credentialsSaved) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(credentialsStorage.getDecryptCipher());
            view.showThumbprintLoginDialog(cryptoObject);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onPause() {
        // This pause time is what onResume later compares against AUTO_LOGOUT_TIME.
        preferencesUtil.startMobileBankingTimer(System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        updateUrl();
    }

    @Override
    public void onLeaveAppConfirmed() {
        view.openInExternalBrowser(pickUrl());
    }

    @Override
    public void onUrlChanged(String url) {
        Log.d("MobileBankingFragment", "onUrlChanged");
        // Example: a URL containing "LogOff" clears the saved page, so a resume within five
        // minutes loads the start URL rather than reopening the logout page.
        if (shouldResetLastMobileBankingPage(url)) {
            preferencesUtil.clearMobileBankingLastPage();
        } else {
            preferencesUtil.setMobileBankingLastPage(url);
        }
    }

    /**
     * Returns as soon as the first keyword is found in the URL.
     */
    private boolean shouldResetLastMobileBankingPage(String url) {
        for (String keyword : LAST_PAGE_RESET_KEYWORDS) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onThumbprintSetupAccepted() {
        view.showCredentialsInputDialog();
    }

    @Override
    public void onThumbprintSetupRejected() {
        // Makes featureEnabled return false, which stops both setup and login prompts.
        preferencesUtil.setThumbprintIDAccountEnabled(false);
    }

    @Override
    public void onThumbprintLoginDialogSuccess() {
        // Credentials are read from secure storage only after the fingerprint dialog reports
        // success.
        SecureCredentialsStorage.Credentials credentials = credentialsStorage.readCredentials();
        view.setCredentials(credentials.getUsername(), credentials.getPassword());
    }

    @Override
    public void onThumbprintLoginDialogFail() {
    }

    @Override
    public boolean storingCredentials() {
        return credentialsStorage.credentialsStored();
    }

    @Override
    public void clearCredentials() {
        // Storage is cleared before the menu is updated, so storingCredentials already returns
        // false when the menu is rebuilt.
        credentialsStorage.clearCredentials();
        view.setCredentials("", "");
        view.showMessage(R.string.credentials_cleared);
        view.updateMenu();
    }

    @Override
    public void onCredentialsSave(String username, String password) {
        // Saving comes first, so storingCredentials is already true by the time the view receives
        // the values.
        credentialsStorage.saveCredentials(new SecureCredentialsStorage.Credentials(username, password));
        view.setCredentials(username, password);
    }

    @Override
    public void onCredentialsInputCancel() {

    }

    /**
     * Tablets get the tablet URL and other devices the mobile URL; the result of
     * formatUrlForWebView can be null or empty, which openWebsite checks.
     */
    private String pickUrl() {
        return NetworkUtil.formatUrlForWebView(view.isTablet() ?
                mobileBanking.getTabletUrl() :
                mobileBanking.getMobileUrl());
    }

    /**
     * If the user has been away from the MB app for longer than AUTO_LOGOUT_TIME (and the MB URL
     * is not a mobicint.net/mbc/ one), we destroy the cookies and reload the starting URL.
     * Otherwise we keep the cookies and load the last page they were on, if there is one.
     */
    private void updateUrl() {
        // Configurations that use the external browser never load in the WebView, so there is no
        // page to restore.
        if (mobileBanking.isExternalBrowser()) {
            return;
        }

        boolean openedWebsite;

        long lastSeenMillis = preferencesUtil.readMobileBankingTimer();
        // Example: paused at T and resumed at T+360000 ms gives 360000 > 300000, so cookies and
        // the saved page are dropped and the start URL loads; resumed at T+240000 keeps both.
        // Configs whose mobile URL contains the listed path skip the timeout entirely.
        if ((System.currentTimeMillis() - lastSeenMillis) > AUTO_LOGOUT_TIME
                && !mobileBanking.getMobileUrl().contains("mobicint.net/mbc/")) {
            // Cookies go before the start URL is opened, so the fresh load does not carry the old
            // session.
            view.clearWebViewCookies();
            preferencesUtil.clearMobileBankingLastPage();
            openedWebsite = openWebsite();
        } else {
            String lastPage = preferencesUtil.getMobileBankingLastPage();
            // Null when no page was ever saved or the last page was cleared by a reset keyword.
            if (lastPage != null) {
                view.openUrl(lastPage);
                openedWebsite = true;
            } else {
                openedWebsite = openWebsite();
            }
        }

        // False only when pickUrl yielded a null or empty URL.
        if (!openedWebsite) {
            view.showMessage(R.string.website_unavailable);
        }
    }

    private boolean openWebsite() {
        String url = pickUrl();
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "Mobile Banking website URL is null.");
            return false;
        }
        view.openUrl(url);
        return true;
    }

    @Override
    public boolean onUrlLoad(String url) {
        // An exact key match sends the view to the mapped URL instead.
        for (String key : URL_OVERRIDES.keySet()) {
            if (key.equals(url)) {
                view.openUrl(URL_OVERRIDES.get(key));
                return true;
            }
        }
        // Statement URLs go to the PDF viewer rather than being rendered as a page; a true return
        // means the presenter has acted on the URL itself.
        if (url.contains(SECURTRUST_URL)) {
            view.openPdf(url);
            return true;
        }

        return false;
    }
}
