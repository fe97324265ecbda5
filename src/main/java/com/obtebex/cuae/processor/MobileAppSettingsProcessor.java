/*
 * Reads and writes mobile app settings through the config DAO, also mirroring the user data prompt
 * setting into shared preferences.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.util.SharedPreferencesUtil;

public class MobileAppSettingsProcessor {

    private final ConfigDao dao;
    private final SharedPreferencesUtil prefs;

    public MobileAppSettingsProcessor(ConfigDao dao, SharedPreferencesUtil prefs) {
        this.dao = dao;
        this.prefs = prefs;
    }

    public MobileAppSettingsEntity getMobileAppSettings() {
        return dao.getMobileAppSettings();
    }

    /**
     * The preference is written before the DAO call, so it changes even if the write then fails. A
     * null entity or null prompt setting leaves the preference alone but is still passed to the
     * DAO.
     */
    public long updateMobileAppSettings(MobileAppSettingsEntity settings) {
        if (settings != null && settings.getUserDataPromptSetting() != null) {
            prefs.setUserDataPromptSetting(settings.getUserDataPromptSetting());
        }

        return dao.updateMobileAppSettings(settings);
    }
}
