/*
 * Stores the theme colours through the ConfigDao and reads them back. Reads substitute a
 * hard-coded default theme when none is stored.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public class ThemeProcessor {

    private final ConfigDao configDao;

    public ThemeProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    public ThemeEntity getTheme() {
        ThemeEntity theme = configDao.getTheme();
        return theme == null ? getDefaultTheme() : theme;
    }

    /**
     * Named insert, but it delegates to the DAO's updateTheme; the long result comes back
     * unchanged.
     */
    public long insertTheme(ThemeEntity themeEntity) {
        return configDao.updateTheme(themeEntity);
    }

    /**
     * A new default object is built on every call, so callers may change it freely. It has id 0,
     * and each colour field is set as a "#RRGGBB" hex string. The same values are reused across
     * related fields, for example the background, menu item text and table cell background.
     */
    private ThemeEntity getDefaultTheme() {
        ThemeEntity themeEntity = new ThemeEntity();
        themeEntity.setId(0);
        themeEntity.setToolbar("#333333");
        themeEntity.setBackground("#EDEDED");
        themeEntity.setMenuSectionHeader("#007FA7");
        themeEntity.setMenuSectionText("#FFFFFF");
        themeEntity.setMenuItemText("#EDEDED");
        themeEntity.setMenuSeparator("#000000");
        themeEntity.setPrimaryText("#000000");
        themeEntity.setSecondaryText("#626262");
        themeEntity.setAlternativeText("#007FA7");
        themeEntity.setTableSeparator("#626262");
        themeEntity.setTableCellBackground("#EDEDED");
        themeEntity.setButton("#007FA7");
        return themeEntity;
    }
}
