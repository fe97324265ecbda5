/*
 * Delegates custom-screen storage to the DAO: a whole list is handed over for update, and a single
 * screen is fetched by its integer id.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.customscreens.CustomScreenEntity;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;

import java.util.List;

public class CustomScreenProcessor {
    private final CustomScreensDao customScreensDao;

    public CustomScreenProcessor(CustomScreensDao customScreensDao) {
        this.customScreensDao = customScreensDao;
    }

    public void updateCustomScreens(List<CustomScreenEntity> customScreens) {
        customScreensDao.updateCustomScreens(customScreens);
    }

    /**
     * Returns whatever the DAO yields for this id, with no null check here.
     */
    public CustomScreenEntity fetchCustomScreen(int id) {
        return customScreensDao.getCustomScreen(id);
    }
}
