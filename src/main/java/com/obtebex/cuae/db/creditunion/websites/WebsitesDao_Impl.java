/*
 * Implements WebsitesDao on a RoomDatabase: the constructor builds an insertion adapter and a
 * shared delete statement once, and the methods reuse them. Inserts and the delete each run inside
 * their own transaction, committed only after the statement succeeds. The lookup binds its
 * argument, copies the first cursor row into a WebsiteEntity through its setters, and closes the
 * cursor and releases the query in every case.
 */
package com.obtebex.cuae.db.creditunion.websites;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings("unchecked")
public final class WebsitesDao_Impl extends WebsitesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWebsiteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWebsites;

  public WebsitesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in this INSERT matches bind positions 1 to 9; OR ABORT makes a constraint
    // violation fail the statement.
    this.__insertionAdapterOfWebsiteEntity = new EntityInsertionAdapter<WebsiteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `websites`(`_id`,`id`,`name`,`url`,`icon_url`,`show_browser_toolbar`,`display_on`,`attempt_to_scale`,`external_browser`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebsiteEntity value) {
        // A null localId binds NULL, so SQLite assigns the row key; a set value is inserted as
        // given.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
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
        // Booleans are stored as INTEGER 1 or 0.
        final int _tmp;
        _tmp = value.isShowNavigation() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getDisplayOn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayOn());
        }
        final int _tmp_1;
        _tmp_1 = value.isAttemptScale() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExternalBrowser() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    // Compiled once and shared; acquire and release hand the same statement out for each delete.
    this.__preparedStmtOfDeleteAllWebsites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM websites";
        return _query;
      }
    };
  }

  @Override
  long[] insertWebsites(List<WebsiteEntity> offerList) {
    // If insertion throws, endTransaction runs without setTransactionSuccessful and the whole
    // batch rolls back. The result holds one row id per entity in list order, so an empty list
    // yields an empty array.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfWebsiteEntity.insertAndReturnIdsArray(offerList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllWebsites() {
    // The statement is released only after the transaction ends, in finally, so it returns to the
    // shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWebsites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWebsites.release(_stmt);
    }
  }

  @Override
  public WebsiteEntity getWebsite(String websiteId) {
    final String _sql = "SELECT * FROM websites WHERE id = ?";
    // Taken from a pool with room for one argument and given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and because "id = NULL" matches nothing in SQL, the method then
    // returns null.
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent from the result.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfShowNavigation = _cursor.getColumnIndexOrThrow("show_browser_toolbar");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfAttemptScale = _cursor.getColumnIndexOrThrow("attempt_to_scale");
      final int _cursorIndexOfExternalBrowser = _cursor.getColumnIndexOrThrow("external_browser");
      final WebsiteEntity _result;
      // Only the first row is read; extra rows with the same id are ignored, and an empty result
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new WebsiteEntity();
        final Long _tmpLocalId;
        // isNull is checked first so a NULL column stays null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final boolean _tmpShowNavigation;
        final int _tmp;
        // Any nonzero stored value reads back as true, for example 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfShowNavigation);
        _tmpShowNavigation = _tmp != 0;
        _result.setShowNavigation(_tmpShowNavigation);
        final String _tmpDisplayOn;
        _tmpDisplayOn = _cursor.getString(_cursorIndexOfDisplayOn);
        _result.setDisplayOn(_tmpDisplayOn);
        final boolean _tmpAttemptScale;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAttemptScale);
        _tmpAttemptScale = _tmp_1 != 0;
        _result.setAttemptScale(_tmpAttemptScale);
        final boolean _tmpExternalBrowser;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExternalBrowser);
        _tmpExternalBrowser = _tmp_2 != 0;
        _result.setExternalBrowser(_tmpExternalBrowser);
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
