/*
 * Declares the websites queries and the replace-all operation built on them.
 */
package com.obtebex.cuae.db.creditunion.websites;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class WebsitesDao {


    /**
     * Returns the first row whose id matches, or null when none does.
     */
    @Query("SELECT * FROM websites WHERE id = :websiteId")
    public abstract WebsiteEntity getWebsite(String websiteId);

    /**
     * Deletes every row, then inserts the list and returns how many rows were inserted; each step
     * runs in its own transaction, so an insert failure leaves the table empty.
     */
    public long updateWebsites(List<WebsiteEntity> offerList) {
        deleteAllWebsites();
        return insertWebsites(offerList).length;
    }

    @Insert
    abstract long[] insertWebsites(List<WebsiteEntity> offerList);

    @Query("DELETE FROM websites")
    abstract void deleteAllWebsites();


}
