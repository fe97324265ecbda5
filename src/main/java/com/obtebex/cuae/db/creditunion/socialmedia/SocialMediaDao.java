/*
 * Declares the data-access contract for the social_media table: replace all of its rows in one
 * transaction, or read them all back.
 */
package com.obtebex.cuae.db.creditunion.socialmedia;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class SocialMediaDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long[] insertSocialMedia(List<SocialMediaEntity> socialMediaEntities);

    /**
     * Deletes every row and then inserts the list inside one transaction, so a failed insert also
     * undoes the delete. Returns how many rows were inserted, which is 0 for an empty list after
     * the table is cleared.
     */
    @Transaction
    public long updateSocialMedia(List<SocialMediaEntity> socialMediaEntities) {
        deleteAllSocialMedia();
        return insertSocialMedia(socialMediaEntities).length;
    }

    @Query("DELETE FROM " + SocialMediaTable.TABLE_NAME)
    abstract void deleteAllSocialMedia();

    @Query("SELECT * FROM " + SocialMediaTable.TABLE_NAME)
    public abstract List<SocialMediaEntity> getAllSocialMedia();
}
