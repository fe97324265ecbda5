/*
 * Passes rate group reads and writes straight through to the RatesDao, adding no logic of its own.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.rates.RatesDao;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;

import java.util.List;

public class RatesGroupProcessor {

    private final RatesDao ratesDao;

    public RatesGroupProcessor(RatesDao ratesDao) {
        this.ratesDao = ratesDao;
    }

    public RatesGroupEntity getRatesGroup(Integer ratesGroupId) {
        return ratesDao.getRatesGroup(ratesGroupId);
    }

    public List<RatesGroupEntity> getRatesGroups() {
        return ratesDao.getRatesGroups();
    }

    /**
     * Despite the name, this delegates to the DAO's updateRatesGroupList and returns its int
     * result unchanged.
     */
    public int insertRatesGroupList(List<RatesGroupEntity> ratesGroupEntityList) {
        return ratesDao.updateRatesGroupList(ratesGroupEntityList);
    }
}
