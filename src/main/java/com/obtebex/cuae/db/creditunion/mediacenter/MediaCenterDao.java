/*
 * Room data-access methods for media categories and media items. The two update methods replace a
 * whole table: they delete every row, then insert the given list, all in one transaction. A failed
 * insert therefore also undoes the delete, and readers never see a half-replaced table.
 * getItemsWithIds resolves a category's item ids against the items' external_id column.
 */
package com.obtebex.cuae.db.creditunion.mediacenter;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class MediaCenterDao {

    @Query("SELECT * FROM media_categories")
    public abstract List<MediaCenterCategoryEntity> getAllCategories();

    /**
     * Returns null when the table is empty; which row comes first is not ordered by the query.
     */
    @Query("SELECT * FROM media_categories LIMIT 1")
    public abstract MediaCenterCategoryEntity getFirstCategory();

    /**
     * Matches on the server external_id, not the local _id. Ids with no stored item are simply
     * missing from the result, and the result follows table order, not the list's order.
     */
    @Query("SELECT * FROM media_items WHERE external_id IN (:itemIds)")
    public abstract List<MediaCenterItemEntity> getItemsWithIds(List<Integer> itemIds);

    @Transaction
    public long updateCategories(List<MediaCenterCategoryEntity> categories) {
        deleteAllCategories();
        return insertCategories(categories).length;
    }

    @Transaction
    public long updateMediaItems(List<MediaCenterItemEntity> items) {
        deleteAllMediaItems();
        return insertMediaItems(items).length;
    }

    /**
     * ABORT throws on a key conflict, which can only come from a non-null, duplicate localId. The
     * exception rolls back the enclosing update.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long[] insertCategories(List<MediaCenterCategoryEntity> categories);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long[] insertMediaItems(List<MediaCenterItemEntity> items);

    @Query("DELETE FROM media_categories")
    abstract void deleteAllCategories();

    @Query("DELETE FROM media_items")
    abstract void deleteAllMediaItems();
}
