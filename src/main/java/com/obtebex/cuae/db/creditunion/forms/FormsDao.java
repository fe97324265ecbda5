/*
 * Room DAO for forms: it lists all forms, looks one up by its id column, and swaps the table's
 * whole contents for a new list.
 */
package com.obtebex.cuae.db.creditunion.forms;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class FormsDao {

    @Query("SELECT * FROM " + FormsTable.TABLE_NAME)
    public abstract List<FormEntity> getAllForms();

    @Query("SELECT * FROM " + FormsTable.TABLE_NAME + " WHERE " + FormsTable.ID + " = :formId")
    public abstract FormEntity getForm(Integer formId);

    @Insert()
    abstract long[] insertForms(List<FormEntity> forms);

    /**
     * Returns the number of inserted rows, which equals the list size: 3 for three forms, while an
     * empty list clears the table and returns 0.
     */
    @Transaction
    public long updateForms(List<FormEntity> forms) {
        deleteAllForms();
        return insertForms(forms).length;
    }

    @Query("DELETE FROM " + FormsTable.TABLE_NAME)
    abstract void deleteAllForms();
}
