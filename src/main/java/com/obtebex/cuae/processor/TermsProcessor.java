/*
 * Reads and stores the terms of use through the ConfigDao without any default or validation.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity;

public class TermsProcessor {

    private final ConfigDao configDao;

    public TermsProcessor(ConfigDao configDao) {
        this.configDao = configDao;
    }

    /**
     * No fallback is applied, so this returns whatever the DAO returns for missing terms.
     */
    public TermsOfUseEntity getTerms() {
        return configDao.getTerms();
    }

    public long updateTerms(final TermsOfUseEntity termsOfUseEntity) {
        return configDao.updateTerms(termsOfUseEntity);
    }
}
