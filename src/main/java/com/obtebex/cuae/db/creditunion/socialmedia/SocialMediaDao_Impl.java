/*
 * Implements SocialMediaDao against a RoomDatabase. An insertion adapter binds each entity into a
 * prepared INSERT, a shared prepared DELETE clears the table, and a cursor loop maps rows back to
 * entities. Each write runs between beginTransaction and endTransaction. updateSocialMedia opens
 * an outer transaction, and the delete and insert it calls open nested ones inside it. The outer
 * commit takes effect only when every inner step was marked successful, so the replacement lands
 * whole or not at all.
 */
package com.obtebex.cuae.db.creditunion.socialmedia;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SocialMediaDao_Impl extends SocialMediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSocialMediaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSocialMedia;

  public SocialMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Statement parameters are 1-based and follow the column order in createQuery, and bind must
    // keep that order: for example, parameter 4 is icon_url and parameter 5 is url.
    this.__insertionAdapterOfSocialMediaEntity = new EntityInsertionAdapter<SocialMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `social_media`(`_id`,`id`,`name`,`icon_url`,`url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMediaEntity value) {
        // A null internal id binds NULL, which lets SQLite assign a new key for the primary key
        // column. A set id is written as given.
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

        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }

        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
    // One compiled DELETE is shared between calls. deleteAllSocialMedia borrows it with acquire
    // and hands it back with release.
    this.__preparedStmtOfDeleteAllSocialMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM social_media";
        return _query;
      }
    };
  }

  @Override
  long[] insertSocialMedia(List<SocialMediaEntity> socialMediaEntities) {
    __db.beginTransaction();
    try {
      // Returns one new row id per entity, in list order. With ABORT, a row that breaks a
      // constraint throws before setTransactionSuccessful is reached, so endTransaction rolls back
      // every row of this call. When this runs nested inside updateSocialMedia, the outer delete
      // is rolled back too.
      long[] _result = __insertionAdapterOfSocialMediaEntity.insertAndReturnIdsArray(socialMediaEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateSocialMedia(List<SocialMediaEntity> socialMediaEntities) {
    __db.beginTransaction();
    try {
      // Runs the delete-then-insert body from SocialMediaDao inside this outer transaction.
      long _result = super.updateSocialMedia(socialMediaEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllSocialMedia() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSocialMedia.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // if the delete throws.
      __preparedStmtOfDeleteAllSocialMedia.release(_stmt);
    }
  }

  @Override
  public List<SocialMediaEntity> getAllSocialMedia() {
    final String _sql = "SELECT * FROM social_media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query are closed and released in finally, even when a column
    // lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the result lacks that column, so these names must match the ones
      // used in the INSERT.
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final List<SocialMediaEntity> _result = new ArrayList<SocialMediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SocialMediaEntity _item;
        _item = new SocialMediaEntity();
        final Integer _tmpInternalId;
        // Integer columns are checked with isNull first because getInt reads NULL as 0. The text
        // columns skip that check because getString returns null for NULL.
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
