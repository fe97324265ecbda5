/*
 * Delegates the mobile banking config to the config DAO, storing one entity and reading it back.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;

public class MobileBankingProcessor {
    public static final String TAG = "MobileBankingProcessor";
    private final ConfigDao configDao;

    public MobileBankingProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    /**
     * Hands the entity straight to configDao.updateMobileBanking, with no checks.
     */
    public void updateMobileBanking(MobileBankingEntity mobileBanking) {
        configDao.updateMobileBanking(mobileBanking);
    }

    public MobileBankingEntity getMobileBanking() {
        return configDao.getMobileBanking();
    }
}
