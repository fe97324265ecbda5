/*
 * Room implementation of CustomScreensDao that turns each abstract method into SQLite work on one
 * shared RoomDatabase. Writes go through an insertion adapter and a reusable DELETE statement,
 * each in its own transaction. updateCustomScreens opens an outer transaction around the inherited
 * delete-then-insert, so both nest inside it. The single query binds the screen id and maps the
 * first cursor row onto a CustomScreenEntity. It closes the cursor and releases the pooled query
 * whether or not mapping succeeds.
 */
package com.obtebex.cuae.db.creditunion.customscreens;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings("unchecked")
public final class CustomScreensDao_Impl extends CustomScreensDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for each entity, binding positions 1 to 6 in the same order as the
   * column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomScreenEntity;

  /**
   * acquire hands out the cached compiled statement when it is free and a new one otherwise, so
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomScreens;

  public CustomScreensDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomScreenEntity = new EntityInsertionAdapter<CustomScreenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate _id, fail the statement with
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `custom_screen`(`_id`,`id`,`tab_name`,`content`,`background_image_url`,`show_browser_toolbar`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomScreenEntity value) {
        // A null local id is bound as SQL NULL rather than a number, which leaves the column value
        // to the database.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getTabName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTabName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundImageUrl());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; getCustomScreen turns
        // any nonzero value back into true.
        _tmp = value.isShowBrowserToolbar() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllCustomScreens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_screen";
        return _query;
      }
    };
  }

  @Override
  void insertCustomScreens(List<CustomScreenEntity> screens) {
    // One transaction covers the whole list, so either every screen is inserted or, if any row
    // throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomScreenEntity.insert(screens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomScreens(List<CustomScreenEntity> screens) {
    // Because of this outer transaction, the begin/end calls in deleteAllCustomScreens and
    // insertCustomScreens join it. If the insert throws, setTransactionSuccessful is skipped and
    // the delete is rolled back too.
    __db.beginTransaction();
    try {
      super.updateCustomScreens(screens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllCustomScreens() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomScreens.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomScreens.release(_stmt);
    }
  }

  @Override
  public CustomScreenEntity getCustomScreen(int screenId) {
    final String _sql = "SELECT * FROM custom_screen WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once; getColumnIndexOrThrow throws if the result
      // lacks any of these columns.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTabName = _cursor.getColumnIndexOrThrow("tab_name");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfShowBrowserToolbar = _cursor.getColumnIndexOrThrow("show_browser_toolbar");
      final CustomScreenEntity _result;
      // Only the first matching row is read, and with no row the method returns null; for example,
      // screenId 7 returns null when no row has id 7.
      if(_cursor.moveToFirst()) {
        _result = new CustomScreenEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        _result.setTabName(_tmpTabName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final boolean _tmpShowBrowserToolbar;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowBrowserToolbar);
        _tmpShowBrowserToolbar = _tmp != 0;
        _result.setShowBrowserToolbar(_tmpShowBrowserToolbar);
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
