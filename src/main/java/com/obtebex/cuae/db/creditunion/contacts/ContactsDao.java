/*
 * Room data-access contract for the contacts table. It offers two reads, one filtered by location
 * and one by the global flag, and a replace-all write built from a delete followed by a batch
 * insert.
 */
package com.obtebex.cuae.db.creditunion.contacts;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class ContactsDao {

    @Query("SELECT * FROM " + ContactsTable.TABLE_NAME + " WHERE " + ContactsTable.LOCATION_ID + " = :locationId")
    public abstract List<ContactEntity> getContactsWithLocation(int locationId);

    @Query("SELECT * FROM " + ContactsTable.TABLE_NAME + " WHERE " + ContactsTable.GLOBAL + " = 1")
    public abstract List<ContactEntity> getGlobalContacts();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long[] insertContacts(List<ContactEntity> contacts);

    /**
     * Returns the number of rows inserted, one per list element. An empty list only clears the
     * table and returns 0.
     */
    public int updateContacts(List<ContactEntity> contacts) {
        deleteAllContacts();
        return insertContacts(contacts).length;
    }

    @Query("DELETE FROM " + ContactsTable.TABLE_NAME)
    abstract void deleteAllContacts();
}
