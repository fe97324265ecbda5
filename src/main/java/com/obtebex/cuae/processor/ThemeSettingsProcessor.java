/*
 * Answers a single theme layout question by reading the theme settings from the ConfigDao.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;

public class ThemeSettingsProcessor {

    public static final String TAG = ThemeSettingsProcessor.class.getSimpleName();
    private final ConfigDao configDao;

    public ThemeSettingsProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    /**
     * Reads the settings on every call, with no null fallback for the stored theme settings.
     */
    public boolean hasHorizontalToolbar() {
        return configDao.getThemeSettings().hasHorizontalToolbar();
    }

}
