/*
 * Implements the shared-network DAO with Room over the shared_network table. The constructor
 * builds one reusable insert adapter and one reusable DELETE statement. The batch insert and the
 * delete each run in their own transaction, so a failing batch leaves none of its rows, while
 * reads map each cursor row back into a SharedNetworkEntity. The column order in the INSERT, the
 * bind indices and the cursor columns must stay in step.
 */
package com.obtebex.cuae.db.creditunion.sharednetworks;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedNetworkDao_Impl extends SharedNetworkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSharedNetworkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSharedNetworks;

  public SharedNetworkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSharedNetworkEntity = new EntityInsertionAdapter<SharedNetworkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, which also abandons
        // the whole batch in insertSharedNetworks.
        return "INSERT OR ABORT INTO `shared_network`(`_id`,`id`,`name`,`url`,`icon_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SharedNetworkEntity value) {
        // Placeholders count from 1 and follow the column list: 1 _id, 2 id, 3 name, 4 url, 5
        // icon_url. Null object fields are bound as SQL NULL, while the primitive id is always
        // bound.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSharedNetworks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shared_network";
        return _query;
      }
    };
  }

  @Override
  long[] insertSharedNetworks(List<SharedNetworkEntity> sharedNetworkEntities) {
    // setTransactionSuccessful is reached only after every row has been inserted, so an exception
    // skips it and endTransaction rolls back the rows already written. The result holds one row id
    // per list element, in list order.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfSharedNetworkEntity.insertAndReturnIdsArray(sharedNetworkEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllSharedNetworks() {
    // The pooled statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSharedNetworks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSharedNetworks.release(_stmt);
    }
  }

  @Override
  public List<SharedNetworkEntity> getAllSharedNetworks() {
    final String _sql = "SELECT * FROM shared_network";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final List<SharedNetworkEntity> _result = new ArrayList<SharedNetworkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SharedNetworkEntity _item;
        _item = new SharedNetworkEntity();
        final Long _tmpLocalId;
        // _id is checked with isNull so that a NULL column becomes a null Long instead of 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is closed and the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
