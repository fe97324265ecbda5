/*
 * Thin pass-through over the advertisements DAO. It writes the advertisement list together with
 * the advertisement settings, and reads each back separately, with no caching or changes of its
 * own.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;

import java.util.List;

public class AdvertisementsProcessor {
    private final AdvertisementsDao advertisementsDao;

    public AdvertisementsProcessor(AdvertisementsDao advertisementsDao) {
        this.advertisementsDao = advertisementsDao;
    }

    /**
     * Two separate DAO calls made in a fixed order: the advertisement list is written before the
     * settings.
     */
    public void updateAdvertisementsAndSettings(List<AdvertisementEntity> advertisements, AdvertisementSettingsEntity advertisementSettings) {
        advertisementsDao.updateAdvertisements(advertisements);
        advertisementsDao.updateAdvertisementsSettings(advertisementSettings);
    }

    public List<AdvertisementEntity> getAdvertisements() {
        return advertisementsDao.getAllAdvertisements();
    }

    public AdvertisementSettingsEntity getAdvertisementsSettings() {
        return advertisementsDao.getSettings();
    }
}
