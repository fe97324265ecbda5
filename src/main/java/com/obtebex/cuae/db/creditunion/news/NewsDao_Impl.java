/*
 * Carries out the news DAO against a Room database. Inserts bind each NewsEntity field to a
 * prepared INSERT OR ABORT statement, a pooled DELETE clears the table, and reads map cursor rows
 * back to entities column by column. Every write runs in its own transaction, and updateNews opens
 * an outer one so its delete and insert commit or roll back together. Statements and cursors are
 * acquired per call and released in finally blocks, so an exception while binding or reading does
 * not leak them.
 */
package com.obtebex.cuae.db.creditunion.news;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class NewsDao_Impl extends NewsDao {
  /**
   * Database that every statement and transaction here runs on; the adapter and shared statement
   * are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and reuses it; bind fills its ten placeholders for each entity in a
   * list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewsEntity;

  /**
   * Pooled DELETE statement; each acquire must be paired with a release so it can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind, so a new column means
        // changing both together; OR ABORT makes a duplicate _id throw.
        return "INSERT OR ABORT INTO `news_plugin`(`_id`,`id`,`title`,`summary`,`date_shown`,`appear_at`,`disappear_at`,`icon_url`,`reply_to`,`body`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        // A null internal id binds NULL to the integer primary key, which makes SQLite assign the
        // next row id; a set value is inserted with that exact key.
        if (value.getInternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInternalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with nonzero
        // meaning true.
        _tmp = value.isDateShown() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAppearAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppearAt());
        }
        if (value.getDisappearAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisappearAt());
        }
        if (value.getIconURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconURL());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyTo());
        }
        if (value.getBody() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBody());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news_plugin";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so a conflict on any row also undoes the rows
   * already written; the returned ids follow list order, and an empty list gives an empty array.
   */
  @Override
  public long[] insertNews(List<NewsEntity> newsEntities) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfNewsEntity.insertAndReturnIdsArray(newsEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateNews(List<NewsEntity> news) {
    // Outer transaction around the abstract method's delete and insert, whose own begin and end
    // calls nest inside it; if the insert throws, nothing is committed and the old rows stay.
    // Example: with three stored rows and a list of two entities, it returns 2 and leaves two
    // rows.
    __db.beginTransaction();
    try {
      long _result = super.updateNews(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllNews() {
    // The pooled statement is taken before the transaction opens, and release in finally returns
    // it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNews.release(_stmt);
    }
  }

  @Override
  public List<NewsEntity> getAllNews() {
    // Reads every row with no filter or ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT  * FROM news_plugin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query, so the column order of SELECT * does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDateShown = _cursor.getColumnIndexOrThrow("date_shown");
      final int _cursorIndexOfAppearAt = _cursor.getColumnIndexOrThrow("appear_at");
      final int _cursorIndexOfDisappearAt = _cursor.getColumnIndexOrThrow("disappear_at");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfReplyTo = _cursor.getColumnIndexOrThrow("reply_to");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsEntity _item;
        _item = new NewsEntity();
        final Integer _tmpInternalId;
        // isNull is checked first because getInt returns a primitive that cannot express NULL, and
        // the entity keeps a missing id as null.
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        }
        _item.setInternalId(_tmpInternalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final boolean _tmpDateShown;
        final int _tmp;
        // Turns the stored 0/1 flag back into a boolean.
        _tmp = _cursor.getInt(_cursorIndexOfDateShown);
        _tmpDateShown = _tmp != 0;
        _item.setDateShown(_tmpDateShown);
        final String _tmpAppearAt;
        _tmpAppearAt = _cursor.getString(_cursorIndexOfAppearAt);
        _item.setAppearAt(_tmpAppearAt);
        final String _tmpDisappearAt;
        _tmpDisappearAt = _cursor.getString(_cursorIndexOfDisappearAt);
        _item.setDisappearAt(_tmpDisappearAt);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        _item.setIconURL(_tmpIconURL);
        final String _tmpReplyTo;
        _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        _item.setReplyTo(_tmpReplyTo);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and hands the query object back to Room's pool on every exit, including
      // a throw while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NewsEntity getNews(int id) {
    // Filters on the id column set from JSON, not on the _id primary key.
    final String _sql = "SELECT * FROM news_plugin WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfDateShown = _cursor.getColumnIndexOrThrow("date_shown");
      final int _cursorIndexOfAppearAt = _cursor.getColumnIndexOrThrow("appear_at");
      final int _cursorIndexOfDisappearAt = _cursor.getColumnIndexOrThrow("disappear_at");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfReplyTo = _cursor.getColumnIndexOrThrow("reply_to");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final NewsEntity _result;
      // Only the first matching row is mapped, so other rows with the same id are ignored; no
      // match returns null.
      if(_cursor.moveToFirst()) {
        _result = new NewsEntity();
        final Integer _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        }
        _result.setInternalId(_tmpInternalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _result.setSummary(_tmpSummary);
        final boolean _tmpDateShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDateShown);
        _tmpDateShown = _tmp != 0;
        _result.setDateShown(_tmpDateShown);
        final String _tmpAppearAt;
        _tmpAppearAt = _cursor.getString(_cursorIndexOfAppearAt);
        _result.setAppearAt(_tmpAppearAt);
        final String _tmpDisappearAt;
        _tmpDisappearAt = _cursor.getString(_cursorIndexOfDisappearAt);
        _result.setDisappearAt(_tmpDisappearAt);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        _result.setIconURL(_tmpIconURL);
        final String _tmpReplyTo;
        _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        _result.setReplyTo(_tmpReplyTo);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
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
