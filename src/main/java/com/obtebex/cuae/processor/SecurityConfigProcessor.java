/*
 * Saves the security configuration and reads it back through the ConfigDao. Reads substitute the
 * entity's built-in default when nothing is stored.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.SecurityConfigEntity;

public class SecurityConfigProcessor {

    private final ConfigDao configDao;

    public SecurityConfigProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    public long updateSecurityConfig(SecurityConfigEntity securityConfigEntity) {
        return configDao.updateSecurityConfig(securityConfigEntity);
    }

    /**
     * Never returns null. An empty table yields SecurityConfigEntity.getDefaultSecurityConfig()
     * instead of the stored row.
     */
    public SecurityConfigEntity getSettings() {
        SecurityConfigEntity securityConfigEntity = configDao.getSecurityConfig();
        return securityConfigEntity == null ? SecurityConfigEntity.getDefaultSecurityConfig() : securityConfigEntity;
    }
}
