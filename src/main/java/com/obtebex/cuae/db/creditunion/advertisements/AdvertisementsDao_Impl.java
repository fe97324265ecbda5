/*
 * Stores advertisements and their display settings in two SQLite tables through Room. Each write
 * method opens a transaction on the shared database and runs one insert adapter, one shared delete
 * statement or a superclass step inside it. The transaction commits only if that step returns
 * without throwing; otherwise setTransactionSuccessful is skipped and endTransaction rolls it
 * back. Reads run a fixed query, copy each cursor row into an entity, and close the cursor and
 * release the query in finally, so both are freed on success and on error.
 */
package com.obtebex.cuae.db.creditunion.advertisements;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AdvertisementsDao_Impl extends AdvertisementsDao {
  /**
   * One database handle shared by every adapter and statement below; each method begins and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfAdvertisementEntity;
  private final EntityInsertionAdapter __insertionAdapterOfAdvertisementSettingsEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdvertisements;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvertisementSettings;
  public AdvertisementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertisementEntity = new EntityInsertionAdapter<AdvertisementEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an internal id of 0 as NULL rather than 0, and OR ABORT makes a constraint
        // conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `advertisements_ads`(`_id`,`id`,`name`,`url`,`duration`,`mobile_portrait`,`mobile_landscape`,`tablet_portrait`,`tablet_landscape`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertisementEntity value) {
        stmt.bindLong(1, value.getInternalId());
        stmt.bindLong(2, value.getId());
        // Each nullable text column is bound as SQL NULL when its getter returns null, because
        // bindString does not accept a null value.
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
        stmt.bindLong(5, value.getDuration());
        if (value.getMobilePortrait() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobilePortrait());
        }
        if (value.getMobileLandscape() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileLandscape());
        }
        if (value.getTabletPortrait() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTabletPortrait());
        }
        if (value.getTabletLandscape() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTabletLandscape());
        }
      }
    };
    this.__insertionAdapterOfAdvertisementSettingsEntity = new EntityInsertionAdapter<AdvertisementSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `advertisement_settings`(`_id`,`random_choice`,`display_style`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertisementSettingsEntity value) {
        // Unlike the ads insert there is no nullif here, so a null local id is bound as NULL while
        // a local id of 0 is written as 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getSettings reads any
        // nonzero value back as true.
        _tmp = value.isRandomChoice() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getDisplayStyle());
      }
    };
    this.__preparedStmtOfDeleteAllAdvertisements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertisements_ads";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvertisementSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertisement_settings";
        return _query;
      }
    };
  }

  @Override
  void insertAdvertisements(final List<AdvertisementEntity> ads) {
    // If insert throws partway through the list, the rows already inserted are rolled back with
    // the transaction, so the list is stored whole or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisementEntity.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertSettings(final AdvertisementSettingsEntity settings) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisementSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAdvertisements(final List<AdvertisementEntity> ads) {
    __db.beginTransaction();
    try {
      // Whatever the superclass method does runs inside this one transaction, so its steps commit
      // together or are rolled back together.
      super.updateAdvertisements(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAdvertisementsSettings(final AdvertisementSettingsEntity settings) {
    __db.beginTransaction();
    try {
      super.updateAdvertisementsSettings(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllAdvertisements() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdvertisements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAdvertisements.release(_stmt);
    }
  }

  @Override
  void deleteAdvertisementSettings() {
    // Same acquire, execute and release order as deleteAllAdvertisements, applied to the settings
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvertisementSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvertisementSettings.release(_stmt);
    }
  }

  @Override
  public AdvertisementSettingsEntity getSettings() {
    final String _sql = "SELECT * FROM advertisement_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column, so a
      // schema mismatch fails before any row is read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfRandomChoice = _cursor.getColumnIndexOrThrow("random_choice");
      final int _cursorIndexOfDisplayStyle = _cursor.getColumnIndexOrThrow("display_style");
      final AdvertisementSettingsEntity _result;
      // Only the first row is read and any further rows are ignored; an empty table yields null
      // rather than a default settings object.
      if(_cursor.moveToFirst()) {
        _result = new AdvertisementSettingsEntity();
        final Long _tmpLocalId;
        // _id is checked for NULL first, so a NULL key becomes a null Long on the entity rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final boolean _tmpRandomChoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRandomChoice);
        _tmpRandomChoice = _tmp != 0;
        _result.setRandomChoice(_tmpRandomChoice);
        _result.setDisplayStyle(_cursor.getInt(_cursorIndexOfDisplayStyle));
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
  public List<AdvertisementEntity> getAllAdvertisements() {
    final String _sql = "SELECT * FROM advertisements_ads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfMobilePortrait = _cursor.getColumnIndexOrThrow("mobile_portrait");
      final int _cursorIndexOfMobileLandscape = _cursor.getColumnIndexOrThrow("mobile_landscape");
      final int _cursorIndexOfTabletPortrait = _cursor.getColumnIndexOrThrow("tablet_portrait");
      final int _cursorIndexOfTabletLandscape = _cursor.getColumnIndexOrThrow("tablet_landscape");
      // The list is presized from the row count; an empty table gives an empty list, never null.
      final List<AdvertisementEntity> _result = new ArrayList<AdvertisementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdvertisementEntity _item;
        _item = new AdvertisementEntity();
        // Unlike getSettings, there are no NULL checks here: _id, id and duration are read
        // directly as numbers, and text columns are passed on as getString returns them.
        _item.setInternalId(_cursor.getInt(_cursorIndexOfInternalId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setMobilePortrait(_cursor.getString(_cursorIndexOfMobilePortrait));
        _item.setMobileLandscape(_cursor.getString(_cursorIndexOfMobileLandscape));
        _item.setTabletPortrait(_cursor.getString(_cursorIndexOfTabletPortrait));
        _item.setTabletLandscape(_cursor.getString(_cursorIndexOfTabletLandscape));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
