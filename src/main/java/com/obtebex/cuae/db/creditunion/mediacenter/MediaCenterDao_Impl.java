/*
 * Runs the SQL behind MediaCenterDao against a RoomDatabase. The constructor builds two insertion
 * adapters, which bind entity fields to positional INSERT parameters, and two shared DELETE
 * statements that are reused across calls. Each write begins a transaction, marks it successful
 * only after the work finishes, and ends it in finally, so an exception rolls it back.
 * updateCategories and updateMediaItems run the abstract class's delete-then-insert inside their
 * own transaction, so the inner transactions nest into it. Each read acquires a RoomSQLiteQuery,
 * maps every cursor row to a new entity, and closes the cursor and releases the query in finally.
 */
package com.obtebex.cuae.db.creditunion.mediacenter;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.ListOfIntegerConverters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaCenterDao_Impl extends MediaCenterDao {
  private final RoomDatabase __db;

  // Binds a category to the four INSERT parameters. Positions 1–4 must match the column order in
  // createQuery.
  private final EntityInsertionAdapter __insertionAdapterOfMediaCenterCategoryEntity;

  private final EntityInsertionAdapter __insertionAdapterOfMediaCenterItemEntity;

  // Compiled once and then acquired and released on each call, instead of being prepared every
  // time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMediaItems;

  public MediaCenterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaCenterCategoryEntity = new EntityInsertionAdapter<MediaCenterCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // _id is always passed. When it is bound as NULL, SQLite assigns a new rowid because _id
        // is the integer primary key.
        return "INSERT OR ABORT INTO `media_categories`(`_id`,`id`,`name`,`item_ids`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCenterCategoryEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          // The Integer id is unboxed and widened to a long for bindLong.
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // The item-id list becomes a single text value through ListOfIntegerConverters; a null
        // result is stored as SQL NULL.
        _tmp = ListOfIntegerConverters.toString(value.getItemIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMediaCenterItemEntity = new EntityInsertionAdapter<MediaCenterItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven parameters, bound below in exactly this column order.
        return "INSERT OR ABORT INTO `media_items`(`_id`,`external_id`,`content_type`,`description`,`title`,`url`,`thumb_url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCenterItemEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExternalId());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_categories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMediaItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_items";
        return _query;
      }
    };
  }

  @Override
  long[] insertCategories(List<MediaCenterCategoryEntity> categories) {
    __db.beginTransaction();
    try {
      // Returns one rowid per entity, in list order. The array's length is what updateCategories
      // reports. If a row conflicts, the exception skips setTransactionSuccessful, so none of the
      // batch is kept.
      long[] _result = __insertionAdapterOfMediaCenterCategoryEntity.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long[] insertMediaItems(List<MediaCenterItemEntity> items) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMediaCenterItemEntity.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateCategories(List<MediaCenterCategoryEntity> categories) {
    __db.beginTransaction();
    try {
      // Runs the abstract class's body, which deletes and then inserts, inside this transaction.
      // If the insert throws, the nested transactions fail and the delete is undone too. For
      // example, passing 3 categories returns 3 and leaves exactly those 3 rows.
      long _result = MediaCenterDao_Impl.super.updateCategories(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateMediaItems(List<MediaCenterItemEntity> items) {
    __db.beginTransaction();
    try {
      // Same nesting as updateCategories, applied to the media_items table.
      long _result = MediaCenterDao_Impl.super.updateMediaItems(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllCategories() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  void deleteAllMediaItems() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMediaItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMediaItems.release(_stmt);
    }
  }

  @Override
  public List<MediaCenterCategoryEntity> getAllCategories() {
    final String _sql = "SELECT * FROM media_categories";
    // Zero bind arguments, because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looked up by name once, before the loop. A missing column throws IllegalArgumentException
      // instead of reading the wrong data.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfItemIds = _cursor.getColumnIndexOrThrow("item_ids");
      final List<MediaCenterCategoryEntity> _result = new ArrayList<MediaCenterCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaCenterCategoryEntity _item;
        _item = new MediaCenterCategoryEntity();
        final Long _tmpLocalId;
        // The isNull check keeps a NULL key as null, where getLong would return 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so no separate check is needed.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItemIds);
        // Turns the stored text back into the list through ListOfIntegerConverters.fromString.
        _item.setItemIds(ListOfIntegerConverters.fromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MediaCenterCategoryEntity getFirstCategory() {
    final String _sql = "SELECT * FROM media_categories LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfItemIds = _cursor.getColumnIndexOrThrow("item_ids");
      final MediaCenterCategoryEntity _result;
      // moveToFirst is false on an empty table, so the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new MediaCenterCategoryEntity();
        final Long _tmpLocalId;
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfItemIds);
        _result.setItemIds(ListOfIntegerConverters.fromString(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaCenterItemEntity> getItemsWithIds(List<Integer> itemIds) {
    // The SQL is built at call time because the IN list length depends on the argument. itemIds
    // must not be null, since size() is called on it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM media_items WHERE external_id IN (");
    final int _inputSize = itemIds.size();
    // Adds one "?" per id. For example, [10, 12, 15] gives "IN (?,?,?)", bound at positions 1 to
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : itemIds) {
      // A null id is bound as NULL. SQL IN never matches NULL, so such an entry selects no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs only after every placeholder is bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfExternalId = _cursor.getColumnIndexOrThrow("external_id");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final List<MediaCenterItemEntity> _result = new ArrayList<MediaCenterItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaCenterItemEntity _item_1;
        _item_1 = new MediaCenterItemEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmpLocalId);
        final Integer _tmpExternalId;
        // Same null handling as the key: a NULL external_id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getInt(_cursorIndexOfExternalId);
        }
        _item_1.setExternalId(_tmpExternalId);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item_1.setTitle(_tmpTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item_1.setThumbUrl(_tmpThumbUrl);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
