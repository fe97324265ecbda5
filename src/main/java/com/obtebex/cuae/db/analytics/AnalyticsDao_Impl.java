/*
 * Implements the DAO against a RoomDatabase. Inserts and the update go through prepared adapter
 * statements that bind entity fields by position, and each write runs in its own transaction. The
 * list queries build their SQL with one placeholder per list element, and reads map each cursor
 * row into a new entity through its setters.
 */
package com.obtebex.cuae.db.analytics;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AnalyticsDao_Impl extends AnalyticsDao {
  private final RoomDatabase __db;

  /**
   * Prepared adapters for the two inserts and the session update; each pairs an SQL string with a
   * bind method that fills its placeholders from one entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSessionEntity;

  private final EntityInsertionAdapter __insertionAdapterOfScreenViewEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionEntity;

  public AnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 follow the column list, so the bind order below must match it. A
        // null id binds NULL, which lets AUTOINCREMENT assign the key, and an id that already
        // exists makes OR ABORT fail the statement.
        return "INSERT OR ABORT INTO `sessions`(`_id`,`start_time`,`duration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
      }
    };
    this.__insertionAdapterOfScreenViewEntity = new EntityInsertionAdapter<ScreenViewEntity>(__db) {
      @Override
      public String createQuery() {
        // Same scheme as sessions with four placeholders; session_id links a view to its session
        // only by value, with no foreign key.
        return "INSERT OR ABORT INTO `screen_views`(`_id`,`session_id`,`uri`,`source`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenViewEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSessionId());
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        if (value.getSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSource());
        }
      }
    };
    this.__updateAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once for SET and once at index 4 for WHERE. A session with id 5
        // updates row 5 and keeps its key. A null id makes WHERE _id = NULL match no row, so
        // nothing changes and the result is 0.
        return "UPDATE OR ABORT `sessions` SET `_id` = ?,`start_time` = ?,`duration` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public long insertSession(SessionEntity session) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row, which for an INTEGER PRIMARY
      // KEY column equals the new _id.
      long _result = __insertionAdapterOfSessionEntity.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so when the insert throws,
      // the finally block rolls the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public long insertScreenView(ScreenViewEntity screenView) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScreenViewEntity.insertAndReturnId(screenView);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSession(SessionEntity session) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, which is 0 or 1 here because _id is
      // the key.
      _total +=__updateAdapterOfSessionEntity.handle(session);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessionsWithIdsNotIn(List<Long> ids) {
    // One ? per element: ids [3, 7] give "DELETE FROM sessions WHERE _id NOT IN (?,?)", with 3
    // bound at index 1 and 7 at index 2. The statement is compiled and bound before the
    // transaction opens and is executed inside it.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sessions WHERE _id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // Indexes start at 1 and advance once per element, null or not, so each placeholder gets
      // exactly one value.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScreenViewsWithSessionIdsNotIn(List<Long> sessionIds) {
    // Built the same way as the session delete. A row with a null session_id is kept, since NOT IN
    // yields null for it rather than true.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM screen_views WHERE session_id NOT IN (");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SessionEntity> getSessionsWithIdsNotIn(List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sessions WHERE _id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because this query has no other parameters; acquire
    // takes a pooled query object sized for that many bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks the column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionEntity _item_1;
        _item_1 = new SessionEntity();
        final Long _tmpId;
        // getLong returns 0 for a NULL column, so isNull is checked first to keep a missing id as
        // null; getString already returns null for NULL text.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStartTime(_tmpStartTime);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item_1.setDuration(_tmpDuration);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query object in finally returns the pooled query even
      // when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<ScreenViewEntity> getSessionScreenViews(Long sessionId) {
    final String _sql = "SELECT * FROM screen_views WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sessionId binds NULL, and session_id = NULL matches no row, so the result is an empty
    // list.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sessionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final List<ScreenViewEntity> _result = new ArrayList<ScreenViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenViewEntity _item;
        _item = new ScreenViewEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
