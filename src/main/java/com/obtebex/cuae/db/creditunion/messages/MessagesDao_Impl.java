/*
 * Carries out the MessagesDao queries against a RoomDatabase. Inserts bind each entity's eight
 * fields to a prepared INSERT, reads map cursor columns back onto new entities through their
 * setters, and the delete reuses one shared statement. Every write runs between beginTransaction
 * and endTransaction, with setTransactionSuccessful only after the work returns, so an exception
 * rolls it back. updateMessages wraps the inherited delete-then-insert in an outer transaction,
 * and the inner transactions of deleteAllMessages and insertMessages nest inside it, so both
 * commit or neither does.
 */
package com.obtebex.cuae.db.creditunion.messages;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl extends MessagesDao {
  private final RoomDatabase __db;
  // Holds the INSERT OR ABORT text and the binding of an entity's fields to its eight
  // placeholders.
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;
  // One DELETE statement reused across calls rather than prepared each time; each call acquires it
  // and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder positions that bind uses, from 1 for _id to
        // 8 for disappear_at; changing one requires changing the other.
        return "INSERT OR ABORT INTO `messages`(`_id`,`message_id`,`name`,`body`,`reply_to`,`push_alert`,`APPEAR_AT`,`disappear_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // A null localId binds NULL to the _id key, which lets SQLite assign a fresh row id; a set
        // localId is inserted as given.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // id is a primitive long, so it is always bound and is 0 if never set.
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMessageBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageBody());
        }
        if (value.getReplyToEmailAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReplyToEmailAddress());
        }
        if (value.getPushAlertText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPushAlertText());
        }
        if (value.getAppearAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppearAt());
        }
        if (value.getDisappearAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisappearAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
  }

  @Override
  long[] insertMessages(List<MessageEntity> messages) {
    __db.beginTransaction();
    try {
      // Returns one row id per entity in list order. With ABORT, a conflicting row throws and the
      // finally block ends the transaction unmarked, so none of the batch is kept.
      long[] _result = __insertionAdapterOfMessageEntity.insertAndReturnIdsArray(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateMessages(List<MessageEntity> messages) {
    __db.beginTransaction();
    try {
      // The inherited method calls deleteAllMessages and insertMessages, whose own transactions
      // nest in this one; if either throws, this one is never marked successful and both are
      // undone.
      long _result = super.updateMessages(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllMessages() {
    // The statement is released in the finally block after the transaction ends, so it returns to
    // the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  @Override
  public List<MessageEntity> getAllMessages() {
    final String _sql = "SELECT * FROM messages";
    // Pooled query object with no arguments; it and the cursor are released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMessageBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfReplyToEmailAddress = _cursor.getColumnIndexOrThrow("reply_to");
      final int _cursorIndexOfPushAlertText = _cursor.getColumnIndexOrThrow("push_alert");
      final int _cursorIndexOfAppearAt = _cursor.getColumnIndexOrThrow("APPEAR_AT");
      final int _cursorIndexOfDisappearAt = _cursor.getColumnIndexOrThrow("disappear_at");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final Long _tmpLocalId;
        // getLong would turn a NULL into 0, so the null check keeps localId null instead.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for SQL NULL, so optional text fields come back null just as they
        // were stored.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpMessageBody;
        _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
        _item.setMessageBody(_tmpMessageBody);
        final String _tmpReplyToEmailAddress;
        _tmpReplyToEmailAddress = _cursor.getString(_cursorIndexOfReplyToEmailAddress);
        _item.setReplyToEmailAddress(_tmpReplyToEmailAddress);
        final String _tmpPushAlertText;
        _tmpPushAlertText = _cursor.getString(_cursorIndexOfPushAlertText);
        _item.setPushAlertText(_tmpPushAlertText);
        final String _tmpAppearAt;
        _tmpAppearAt = _cursor.getString(_cursorIndexOfAppearAt);
        _item.setAppearAt(_tmpAppearAt);
        final String _tmpDisappearAt;
        _tmpDisappearAt = _cursor.getString(_cursorIndexOfDisappearAt);
        _item.setDisappearAt(_tmpDisappearAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the query object goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageEntity getMessage(long messageId) {
    final String _sql = "SELECT * FROM messages WHERE message_id = ?";
    // One placeholder; bind positions start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMessageBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfReplyToEmailAddress = _cursor.getColumnIndexOrThrow("reply_to");
      final int _cursorIndexOfPushAlertText = _cursor.getColumnIndexOrThrow("push_alert");
      final int _cursorIndexOfAppearAt = _cursor.getColumnIndexOrThrow("APPEAR_AT");
      final int _cursorIndexOfDisappearAt = _cursor.getColumnIndexOrThrow("disappear_at");
      final MessageEntity _result;
      // Only the first matching row is read. When no row has this message_id, for example an id
      // never inserted, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpMessageBody;
        _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
        _result.setMessageBody(_tmpMessageBody);
        final String _tmpReplyToEmailAddress;
        _tmpReplyToEmailAddress = _cursor.getString(_cursorIndexOfReplyToEmailAddress);
        _result.setReplyToEmailAddress(_tmpReplyToEmailAddress);
        final String _tmpPushAlertText;
        _tmpPushAlertText = _cursor.getString(_cursorIndexOfPushAlertText);
        _result.setPushAlertText(_tmpPushAlertText);
        final String _tmpAppearAt;
        _tmpAppearAt = _cursor.getString(_cursorIndexOfAppearAt);
        _result.setAppearAt(_tmpAppearAt);
        final String _tmpDisappearAt;
        _tmpDisappearAt = _cursor.getString(_cursorIndexOfDisappearAt);
        _result.setDisappearAt(_tmpDisappearAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
