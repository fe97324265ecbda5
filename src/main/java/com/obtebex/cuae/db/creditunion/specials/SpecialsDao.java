/*
 * Declares the data-access contract for table_specials: replace all of its rows in one
 * transaction, or read them all back.
 */
package com.obtebex.cuae.db.creditunion.specials;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class SpecialsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
     abstract long[] insertSpecials(List<SpecialEntity> specialEntityList);

    /**
     * synchronized makes calls on one DAO instance run one at a time. The delete and the insert
     * share one transaction, so a failed insert keeps the old rows. Returns the number of rows
     * inserted.
     */
    @Transaction
    public synchronized long updateSpecialList(List<SpecialEntity> specialEntityList) {
        deleteAllSpecials();
        return insertSpecials(specialEntityList).length;
    }

    @Query("DELETE FROM " + SpecialsTable.TABLE_NAME)
     abstract void deleteAllSpecials();

    @Query("SELECT * FROM " + SpecialsTable.TABLE_NAME)
    public abstract List<SpecialEntity> getAllSpecials();
}
