/*
 * Stores and reads the RDC screen customization, account types and device settings through the
 * RdcDao, and turns them into vocab objects for the screens. Each reader fetches the stored
 * CustomRdcScreenEntity again on every call; nothing is cached here. Some readers fall back to
 * defaults built from app resources or hard-coded values, but what triggers the fallback differs
 * per method. Others return null. The URL and provider getters throw IllegalStateException instead
 * of returning a blank value.
 */
package com.obtebex.cuae.processor;

import android.app.Application;
import android.util.Log;

import com.obtebex.android.util.Streams;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity;
import com.obtebex.cuae.db.creditunion.rdc.CustomRdcScreenEntity;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao;
import com.obtebex.cuae.model.vocab.BannerInfo;
import com.obtebex.cuae.model.vocab.BetaStateEnum;
import com.obtebex.cuae.model.vocab.CustomScreenData;
import com.obtebex.cuae.model.vocab.LoginVocab;
import com.obtebex.cuae.model.vocab.RDCBetaInfo;
import com.obtebex.cuae.model.vocab.RDCDepositVocab;
import com.obtebex.cuae.model.vocab.RDCHelpVocab;
import com.obtebex.cuae.model.vocab.RDCMenuVocab;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RDCProcessor {

    public static final String TAG = RDCProcessor.class.getSimpleName();
    private final Application application;
    private final RdcDao rdcDao;

    public RDCProcessor(Application application, RdcDao rdcDao) {
        this.application = application;
        this.rdcDao = rdcDao;
    }

    /**
     * Wraps the screen data in a new CustomRdcScreenEntity before saving; the returned long is
     * whatever the DAO's updateRdcData yields.
     */
    public long updateCustomVocabData(CustomScreenData customVocabData) {
        CustomRdcScreenEntity customRdcScreenEntity = new CustomRdcScreenEntity(customVocabData);
        return rdcDao.updateRdcData(customRdcScreenEntity);
    }

    public long updateAccountTypes(List<AccountTypeEntity> accountTypeEntityList) {
        return rdcDao.updateAccountTypes(accountTypeEntityList);
    }

    /**
     * Reads the stored entity on each call. A null or whitespace-only value becomes an
     * IllegalStateException, so callers get either a usable string or an exception, never a blank
     * result.
     */
    public String getCachetServer() throws IllegalStateException {
        String cachetServer = rdcDao.getRdcData().getCachetSerevrUrl();
        if (Strings.isNullOrWhiteSpace(cachetServer)) {
            throw new IllegalStateException("No Cachet server stored.");
        }
        return cachetServer;
    }

    /**
     * Same read-then-validate pattern as getCachetServer, applied to the bluepoint URL.
     */
    public String getBluepointUrl() throws IllegalStateException {
        String bluepointUrl = rdcDao.getRdcData().getBluepointUrl();
        if (Strings.isNullOrWhiteSpace(bluepointUrl)) {
            throw new IllegalStateException("No bluepoint url stored.");
        }
        return bluepointUrl;
    }

    /**
     * Same read-then-validate pattern as getCachetServer, applied to the provider.
     */
    public String getProvider() throws IllegalStateException {
        String provider = rdcDao.getRdcData().getProvider();
        if (Strings.isNullOrWhiteSpace(provider)) {
            throw new IllegalStateException("No provider stored.");
        }
        return provider;
    }

    public List<AccountTypeEntity> getAccountTypes() {
        return rdcDao.getAccountTypesList();
    }

    /**
     * The defaults are used when no entity is stored or when the stored screen data has no menu
     * screen. A stored menu is returned as is, with no per-field check of its button texts.
     */
    public RDCMenuVocab getMenuVocab() {
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        RDCMenuVocab mobileDepositMenuScreen = custom != null
                ? custom.toCustomScreenData().getMobileDepositMenuScreen()
                : null;
        return mobileDepositMenuScreen == null ? getDefaultMenuVocab() : mobileDepositMenuScreen;
    }

    /**
     * Builds a new menu on every call, taking all four button titles from the app's string
     * resources.
     */
    public RDCMenuVocab getDefaultMenuVocab() {
        RDCMenuVocab menuScreenVocab = new RDCMenuVocab();
        menuScreenVocab.setDepositButtonText(application.getString(R.string.rdc_menu_option_deposit_default_title));
        menuScreenVocab.setReviewButtonText(application.getString(R.string.rdc_menu_option_review_default_title));
        menuScreenVocab.setHelpButtonText(application.getString(R.string.rdc_menu_option_help_default_title));
        menuScreenVocab.setAccountsButtonText(application.getString(R.string.rdc_menu_option_accounts_default_title));
        return menuScreenVocab;
    }

    /**
     * Returns null rather than a default when nothing is stored; otherwise wraps the stored banner
     * in a new BannerInfo.
     */
    public BannerInfo getBannerInfo() {
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        return custom != null ? new BannerInfo(custom.getBanner()) : null;
    }

    /**
     * There is no default deposit vocabulary, so this is null when no entity is stored.
     */
    public RDCDepositVocab getDepositVocab() {
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        return custom != null ? custom.toCustomScreenData().getDepositVocab() : null;
    }

    /**
     * Stored help is used only if its HTML text is non-null. In that case, or when no entity is
     * stored, the HTML is read in full from the raw resource default_help_text. Read failures
     * surface to the caller as IOException.
     */
    public RDCHelpVocab getHelpVocab() throws IOException {
        RDCHelpVocab helpScreenVocab = null;
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        if (custom != null) {
            RDCHelpVocab helpVocabFromCustomScreenData = custom.toCustomScreenData().getHelpVocab();
            if (helpVocabFromCustomScreenData.getHTMLText() != null) {
                helpScreenVocab = helpVocabFromCustomScreenData;
            }
        }
        if (helpScreenVocab == null) {
            Log.d(TAG, "Supplied help text is null, using default");
            InputStream is = application.getResources().openRawResource(R.raw.default_help_text);
            String defaultText = Streams.toString(is);
            is.close();
            helpScreenVocab = new RDCHelpVocab();
            helpScreenVocab.setHTMLText(defaultText);
        }
        return helpScreenVocab;
    }

    /**
     * Fallback for when no entity is stored. Sign-up is allowed, and every other field keeps its
     * LoginVocab default.
     */
    private LoginVocab getDefaultLoginVocab() {
        LoginVocab loginVocab = new LoginVocab();
        loginVocab.setAllowSignup(true);
        return loginVocab;
    }

    /**
     * Unlike getMenuVocab, a stored entity without a login screen yields that null value rather
     * than the default.
     */
    public LoginVocab getLoginVocab() {
        LoginVocab loginVocab;
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        if (custom != null) {
            loginVocab = custom.toCustomScreenData().getLoginScreen();
        } else {
            loginVocab = getDefaultLoginVocab();
        }

        return loginVocab;
    }

    /**
     * Returns null when no device settings are stored, so callers must handle null as well as
     * whatever array the settings hold.
     */
    public String[] getAccounts() {
        DeviceSettingsEntity deviceSettingsEntity = rdcDao.getDeviceSettings();
        String[] accountList = null;
        if (deviceSettingsEntity != null) {
            accountList = deviceSettingsEntity.getAccounts();
        }
        return accountList;
    }

    public long updateCachetDeviceSettings(DeviceSettingsEntity cachetDeviceSettings) {
        return rdcDao.updateCachetDeviceSettings(cachetDeviceSettings);
    }

    /**
     * Fallback used only when no entity is stored, so beta stays DISABLED unless stored screen
     * data says otherwise.
     */
    private RDCBetaInfo getDefaultBetaInfo() {
        RDCBetaInfo defaultBetaInfo = new RDCBetaInfo();
        defaultBetaInfo.setState(BetaStateEnum.DISABLED);
        return defaultBetaInfo;
    }

    /**
     * As with getLoginVocab, a stored entity whose screen data lacks beta info returns null, not
     * the DISABLED default.
     */
    public RDCBetaInfo getBetaInfo() {
        RDCBetaInfo rdcBetaInfo;
        CustomRdcScreenEntity custom = rdcDao.getRdcData();
        if (custom != null) {
            rdcBetaInfo = custom.toCustomScreenData().getBetaInfo();
        } else {
            rdcBetaInfo = getDefaultBetaInfo();
        }
        return rdcBetaInfo;
    }
}
