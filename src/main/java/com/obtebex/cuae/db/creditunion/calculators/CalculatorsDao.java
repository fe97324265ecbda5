/*
 * Declares the Room operations on the calculator table. updateCalculators replaces the whole table
 * atomically by deleting every row, inserting the list and returning how many ids came back. For
 * example, five calculators return 5, and an empty list clears the table and returns 0.
 */
package com.obtebex.cuae.db.creditunion.calculators;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class CalculatorsDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long[] insertCalculators(List<CalculatorEntity> calculators);

    @Transaction
    public long updateCalculators(List<CalculatorEntity> calculators) {

        deleteAllCalculators();

        return insertCalculators(calculators).length;
    }

    @Query("DELETE FROM " + CalculatorTable.TABLE_NAME)
    abstract void deleteAllCalculators();

    @Query("SELECT * FROM " + CalculatorTable.TABLE_NAME)
    public abstract List<CalculatorEntity> getCalculators();
}
