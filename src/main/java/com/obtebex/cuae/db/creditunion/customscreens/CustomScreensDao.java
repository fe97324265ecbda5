/*
 * Room DAO for custom screens: it fetches one screen by its id column and replaces the whole
 * table's contents with a new list.
 */
package com.obtebex.cuae.db.creditunion.customscreens;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class CustomScreensDao {

    @Query("SELECT * FROM " + CustomScreenTable.TABLE_NAME + " WHERE " + CustomScreenTable.ID + " = :screenId")
    public abstract CustomScreenEntity getCustomScreen(int screenId);

    @Insert()
    abstract void insertCustomScreens(List<CustomScreenEntity> screens);

    /**
     * The delete runs before the insert inside one transaction, so if the insert fails the delete
     * is rolled back and the old rows stay.
     */
    @Transaction
    public void updateCustomScreens(List<CustomScreenEntity> screens) {
        deleteAllCustomScreens();
        insertCustomScreens(screens);
    }

    @Query("DELETE FROM " + CustomScreenTable.TABLE_NAME)
    abstract void deleteAllCustomScreens();
}
