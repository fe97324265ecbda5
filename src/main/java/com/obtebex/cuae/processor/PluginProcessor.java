/*
 * Decides which plugin the app opens at startup, based on the theme config read from the config
 * DAO and the stored plugins.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;

public class PluginProcessor {
    private final PluginsDao pluginsDao;
    private final ConfigDao configDao;

    public PluginProcessor(PluginsDao pluginsDao, ConfigDao configDao) {
        this.pluginsDao = pluginsDao;
        this.configDao = configDao;
    }

    /**
     * With a horizontal toolbar in the theme settings it returns the horizontal-toolbar plugin
     * with the lowest id, otherwise the lowest-id plugin overall, whatever the DAO yields,
     * including null.
     */
    public PluginEntity getStartupPlugin() {
        if (configDao.getThemeSettings().hasHorizontalToolbar()) {
            return pluginsDao.getHorizontalToolbarPluginWithLowestId();
        } else {
            return pluginsDao.getPluginWithLowestId();
        }
    }
}
