/*
 * Delegates media center items to the DAO: saves a list of items and reads the items that belong
 * to a category.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;

import java.util.List;

public class MediaItemProcessor {
   private final MediaCenterDao mediaCenterDao;

    public MediaItemProcessor(MediaCenterDao mediaCenterDao) {
        this.mediaCenterDao = mediaCenterDao;
    }

    public long updateList(List<MediaCenterItemEntity> items) {
        return mediaCenterDao.updateMediaItems(items);
    }

    /**
     * Looks items up through the ids the category holds rather than through a category query; a
     * null category throws a NullPointerException.
     */
    public List<MediaCenterItemEntity> getItemsInCategory(MediaCenterCategoryEntity category) {
        return mediaCenterDao.getItemsWithIds(category.getItemIds());
    }
}
