package com.obtebex.cuae.db.creditunion;

/**
 * Interface containing constants describing the structure of a SQLite database table.
 */
public interface Table
{

    /**
     * Standard column name for a row's ID value.
     */
    String _ID = "_id";
}
