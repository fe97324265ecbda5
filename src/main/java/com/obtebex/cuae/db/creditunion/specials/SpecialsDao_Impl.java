/*
 * Implements SpecialsDao against a RoomDatabase. An insertion adapter binds the ten columns of
 * each SpecialEntity into a prepared INSERT, a shared prepared DELETE clears the table, and a
 * cursor loop builds entities back from rows. The scale type crosses into and out of the table as
 * an integer through ScaleTypeConverters. updateSpecialList opens an outer transaction around the
 * delete and insert, and each of those begins its own nested transaction. The whole replacement
 * therefore commits or rolls back as one.
 */
package com.obtebex.cuae.db.creditunion.specials;

import android.database.Cursor;
import android.widget.ImageView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.ScaleTypeConverters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SpecialsDao_Impl extends SpecialsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSpecialEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSpecials;

  public SpecialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions follow the column list in createQuery, not the field order of the
    // entity. Landscape URLs come before portrait ones: parameter 5 is mobile_landscape and
    // parameter 6 is mobile_portrait.
    this.__insertionAdapterOfSpecialEntity = new EntityInsertionAdapter<SpecialEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_specials`(`_id`,`cms_id`,`name`,`url`,`mobile_landscape`,`mobile_portrait`,`tablet_landscape`,`tablet_portrait`,`scale_type`,`display_seconds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialEntity value) {
        // A null id binds NULL so that SQLite assigns a new key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getCmsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCmsId());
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

        if (value.getMobileLandscapeUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileLandscapeUrl());
        }

        if (value.getMobilePortraitUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobilePortraitUrl());
        }

        if (value.getTabletLandscapeUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTabletLandscapeUrl());
        }

        if (value.getTabletPortraitUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTabletPortraitUrl());
        }

        // Unlike the other columns, scale_type has no null branch: the converter's int result is
        // always bound as a long.
        final int _tmp;
        _tmp = ScaleTypeConverters.toInt(value.getScaleType());
        stmt.bindLong(9, _tmp);

        if (value.getDisplayInSeconds() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDisplayInSeconds());
        }
      }
    };
    // One compiled DELETE is shared across calls. deleteAllSpecials borrows it with acquire and
    // hands it back with release.
    this.__preparedStmtOfDeleteAllSpecials = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_specials";
        return _query;
      }
    };
  }

  @Override
  long[] insertSpecials(List<SpecialEntity> specialEntityList) {
    __db.beginTransaction();
    try {
      // Returns the new row ids in list order. An ABORT conflict throws before
      // setTransactionSuccessful, so endTransaction rolls back this call's rows. When this runs
      // nested inside updateSpecialList, it also rolls back the outer delete.
      long[] _result = __insertionAdapterOfSpecialEntity.insertAndReturnIdsArray(specialEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The override declares synchronized itself because the modifier isn't inherited. The lock is
   * this DAO instance.
   */
  @Override
  public synchronized long updateSpecialList(List<SpecialEntity> specialEntityList) {
    __db.beginTransaction();
    try {
      long _result = super.updateSpecialList(specialEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllSpecials() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSpecials.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // if the delete throws.
      __preparedStmtOfDeleteAllSpecials.release(_stmt);
    }
  }

  @Override
  public List<SpecialEntity> getAllSpecials() {
    final String _sql = "SELECT * FROM table_specials";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query are released in finally, even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the result lacks that column, so these names must match the columns
      // bound in the INSERT.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfCmsId = _cursor.getColumnIndexOrThrow("cms_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfMobileLandscapeUrl = _cursor.getColumnIndexOrThrow("mobile_landscape");
      final int _cursorIndexOfMobilePortraitUrl = _cursor.getColumnIndexOrThrow("mobile_portrait");
      final int _cursorIndexOfTabletLandscapeUrl = _cursor.getColumnIndexOrThrow("tablet_landscape");
      final int _cursorIndexOfTabletPortraitUrl = _cursor.getColumnIndexOrThrow("tablet_portrait");
      final int _cursorIndexOfScaleType = _cursor.getColumnIndexOrThrow("scale_type");
      final int _cursorIndexOfDisplayInSeconds = _cursor.getColumnIndexOrThrow("display_seconds");
      final List<SpecialEntity> _result = new ArrayList<SpecialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialEntity _item;
        _item = new SpecialEntity();
        final Integer _tmpId;
        // Integer columns are checked with isNull first because getInt reads NULL as 0. String
        // columns rely on getString returning null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpCmsId;
        if (_cursor.isNull(_cursorIndexOfCmsId)) {
          _tmpCmsId = null;
        } else {
          _tmpCmsId = _cursor.getInt(_cursorIndexOfCmsId);
        }
        _item.setCmsId(_tmpCmsId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpMobileLandscapeUrl;
        _tmpMobileLandscapeUrl = _cursor.getString(_cursorIndexOfMobileLandscapeUrl);
        _item.setMobileLandscapeUrl(_tmpMobileLandscapeUrl);
        final String _tmpMobilePortraitUrl;
        _tmpMobilePortraitUrl = _cursor.getString(_cursorIndexOfMobilePortraitUrl);
        _item.setMobilePortraitUrl(_tmpMobilePortraitUrl);
        final String _tmpTabletLandscapeUrl;
        _tmpTabletLandscapeUrl = _cursor.getString(_cursorIndexOfTabletLandscapeUrl);
        _item.setTabletLandscapeUrl(_tmpTabletLandscapeUrl);
        final String _tmpTabletPortraitUrl;
        _tmpTabletPortraitUrl = _cursor.getString(_cursorIndexOfTabletPortraitUrl);
        _item.setTabletPortraitUrl(_tmpTabletPortraitUrl);
        final ImageView.ScaleType _tmpScaleType;
        final int _tmp;
        // scale_type is read with getInt and no isNull check, so a NULL in that column reaches
        // fromInt as 0.
        _tmp = _cursor.getInt(_cursorIndexOfScaleType);
        _tmpScaleType = ScaleTypeConverters.fromInt(_tmp);
        _item.setScaleType(_tmpScaleType);
        final Integer _tmpDisplayInSeconds;
        if (_cursor.isNull(_cursorIndexOfDisplayInSeconds)) {
          _tmpDisplayInSeconds = null;
        } else {
          _tmpDisplayInSeconds = _cursor.getInt(_cursorIndexOfDisplayInSeconds);
        }
        _item.setDisplayInSeconds(_tmpDisplayInSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
