/*
 * Declares the Room operations on the languages table. Inserting replaces any row it conflicts
 * with. Other operations delete every row, list all rows, or look up one row by name or by id. A
 * lookup returns null when no row matches.
 */
package com.obtebex.cuae.db.creditunion.languages;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class LanguagesDao {

    /**
     * Returns the rowid of the row just written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertOrReplaceLanguage(LanguageEntity languageEntity);

    @Query("DELETE FROM " + LanguageTable.TABLE_NAME)
    abstract void deleteAllLanguages();

    @Query("SELECT * FROM " + LanguageTable.TABLE_NAME)
    public abstract List<LanguageEntity> getLanguages();

    @Query("SELECT * FROM " + LanguageTable.TABLE_NAME + " WHERE " + LanguageTable.NAME + " = :name")
    public abstract LanguageEntity getLanguageByName(String name);

    @Query("SELECT * FROM " + LanguageTable.TABLE_NAME + " WHERE " + LanguageTable.ID + " = :id")
    public abstract LanguageEntity getLanguageById(int id);
}
