/*
 * Declares the Room queries for the messages table, including a full replacement of its contents
 * in one transaction.
 */
package com.obtebex.cuae.db.creditunion.messages;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class MessagesDao {

    @Insert(
            onConflict = OnConflictStrategy.ABORT
    )
    abstract long[] insertMessages( List<MessageEntity> messages );

    /**
     * Deleting before inserting in one transaction means readers never see a mix of old and new
     * rows, and a failed insert undoes the delete. Returns the inserted row count; an empty list
     * just clears the table and returns 0.
     */
    @Transaction
    public long updateMessages( List<MessageEntity> messages ) {
        deleteAllMessages();
        return insertMessages( messages ).length;
    }

    @Query("DELETE FROM " + MessageTable.TABLE_NAME )
    abstract void deleteAllMessages();

    @Query("SELECT * FROM " + MessageTable.TABLE_NAME )
    public abstract List<MessageEntity> getAllMessages();

    @Query("SELECT * FROM " + MessageTable.TABLE_NAME + " WHERE " + MessageTable.ID + " = :messageId" )
    public abstract MessageEntity getMessage(long messageId);

}
