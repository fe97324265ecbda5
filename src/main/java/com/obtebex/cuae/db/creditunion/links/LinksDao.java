/*
 * Room operations on link_plugin: delete all rows, insert a batch that aborts on conflict, replace
 * the whole set in one transaction, and select the rows whose display_on value is in a given list.
 */
package com.obtebex.cuae.db.creditunion.links;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obtebex.cuae.model.enums.DisplayOn;

import java.util.List;

@Dao
public abstract class LinksDao {

    /**
     * The delete and the insert share one transaction. If the insert fails, the delete is undone
     * and the old links remain.
     */
    @Transaction
    public void updateLinks(List<LinkEntity> linkEntities) {
        deleteAllLinks();
        insertLinks(linkEntities);
    }

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract void insertLinks(List<LinkEntity> linkEntities);

    @Query("DELETE FROM " + LinkTable.TABLE_NAME)
    abstract void deleteAllLinks();

    @Query("SELECT * FROM " + LinkTable.TABLE_NAME + " WHERE " + LinkTable.DISPLAY_ON + " IN (:fromList)")
    public abstract List<LinkEntity> getAllLinksWithDisplayOnIn(List<DisplayOn> fromList);
}
