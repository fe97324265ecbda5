/*
 * Room DAO with one query listing the names of all tables in the SQLite schema.
 */
package com.obtebex.cuae.db.creditunion;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
abstract class InternalDao
{
    @Query("SELECT name FROM sqlite_master WHERE type='table'")
    abstract List<String> getAllTableNames();
}
