/*
 * Delegates media center categories to the DAO, listing all of them and replacing them from a
 * list.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;

import java.util.List;

public class MediaCenterCategoryProcessor {
    private final MediaCenterDao mediaCenterDao;

    public MediaCenterCategoryProcessor(MediaCenterDao mediaCenterDao) {
        this.mediaCenterDao = mediaCenterDao;
    }

    public List<MediaCenterCategoryEntity> getAllCategories() {
        return mediaCenterDao.getAllCategories();
    }

    /**
     * Passes the list to the DAO's updateCategories and returns its long result unchanged.
     */
    public long updateCategories(List<MediaCenterCategoryEntity> categories) {
        return mediaCenterDao.updateCategories(categories);
    }
}
