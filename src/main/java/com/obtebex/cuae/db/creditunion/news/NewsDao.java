/*
 * Declares the Room data access for the news table: a bulk insert that aborts on a key conflict, a
 * transactional replace of all rows, a full read and a lookup by the id column.
 */
package com.obtebex.cuae.db.creditunion.news;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class NewsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long[] insertNews(List<NewsEntity> newsEntities);

    /**
     * Deletes then inserts as one transaction, so a failed insert leaves the old rows in place;
     * returns how many ids the insert produced, one per list entry.
     */
    @Transaction
    public long updateNews(List<NewsEntity> news) {
        deleteAllNews();
        return insertNews(news).length;
    }

    @Query("DELETE FROM " + NewsTable.TABLE_NAME)
    abstract void deleteAllNews();

    @Query("SELECT  * FROM " + NewsTable.TABLE_NAME)
    public abstract List<NewsEntity> getAllNews();

    @Query("SELECT * FROM " + NewsTable.TABLE_NAME + " WHERE " + NewsTable.ID + " = :id")
    public abstract NewsEntity getNews(int id);
}
