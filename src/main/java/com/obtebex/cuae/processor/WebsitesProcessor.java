package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.websites.WebsiteEntity;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;

import java.util.List;

/**
 * Reads and stores websites through the {@link WebsitesDao}
 */
public class WebsitesProcessor {

    private final WebsitesDao websitesDao;

    public WebsitesProcessor(WebsitesDao websitesDao) {
        this.websitesDao = websitesDao;
    }

    /**
     * gets a {@link WebsiteEntity}
     */
    public WebsiteEntity getWebsite(String type) {
        // The type string is passed to the DAO as given, with no fallback.
        return websitesDao.getWebsite(type);
    }

    /**
     * stores the given {@link WebsiteEntity} list
     */
    public long updateWebsites(List<WebsiteEntity> websiteEntityList) {
        // The returned long is passed through from the DAO unchanged.
        return websitesDao.updateWebsites(websiteEntityList);
    }
}
