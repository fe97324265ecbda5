/*
 * Reads and writes links through the DAO, choosing links by where they are set to display.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.links.LinkEntity;
import com.obtebex.cuae.db.creditunion.links.LinksDao;
import com.obtebex.cuae.model.enums.DisplayOn;

import java.util.Arrays;
import java.util.List;

public class LinksProcessor {
    private final LinksDao linksDao;

    public LinksProcessor(LinksDao linksDao) {
        this.linksDao = linksDao;
    }

    /**
     * Queries for links whose display-on value is BOTH or the given value, so BOTH links come back
     * whatever value is passed.
     */
    public List<LinkEntity> getLinks(DisplayOn onHome) {
        return linksDao.getAllLinksWithDisplayOnIn(Arrays.asList(DisplayOn.BOTH, onHome));
    }

    public void updateLinks(List<LinkEntity> links) {
        linksDao.updateLinks(links);
    }
}
