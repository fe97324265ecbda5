/*
 * Implements the LocationsDao operations on a Room database for locations, their time groups and
 * hours, and location search options. The constructor prepares one adapter per write: INSERT OR
 * REPLACE inserts for locations, time groups and hours, INSERT OR ABORT for options, delete-by-_id
 * adapters, and a shared statement that empties the options table. Each write method runs in its
 * own transaction, which commits only after reaching setTransactionSuccessful. The four query
 * methods bind their argument, walk a cursor and copy each row into a new entity.
 */
package com.obtebex.cuae.db.creditunion.locations;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.LocationTypeConverters;
import com.obtebex.cuae.model.Address;
import com.obtebex.cuae.model.LocationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the warnings raised by the raw EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsDao_Impl extends LocationsDao {
  // Shared by the adapters and by the methods for transactions and queries.
  private final RoomDatabase __db;

  // Raw-typed adapters, each holding one prepared statement that is bound once per entity. The
  // entity type comes from the anonymous subclass assigned in the constructor.
  private final EntityInsertionAdapter __insertionAdapterOfLocationEntity;

  private final EntityInsertionAdapter __insertionAdapterOfTimeGroupEntity;

  private final EntityInsertionAdapter __insertionAdapterOfHoursEntity;

  private final EntityInsertionAdapter __insertionAdapterOfLocationOptionEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimeGroupEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHoursEntity;

  // Reusable statement handed out by acquire and returned by release in deleteAllLocationOptions.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocationOptions;

  public LocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters bind by position in the column list: 1 _id, 2 id, 3 name, 4 image_url, 5 url, 6
    // primary_time_group_id, 7 type, then 8 to 15 for street, city, country, state, zip, lat, lng
    // and timezone. With OR REPLACE, a clash on _id or on the unique id index deletes the old row
    // before the new one is inserted.
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locations`(`_id`,`id`,`name`,`image_url`,`url`,`primary_time_group_id`,`type`,`street`,`city`,`country`,`state`,`zip`,`lat`,`lng`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // A null localId binds NULL, which makes SQLite pick a fresh _id for the new row.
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getPrimaryTimeGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPrimaryTimeGroupId());
        }
        final String _tmp;
        // The type is stored as the converter's string, and a null result is written as NULL.
        _tmp = LocationTypeConverters.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final Address _tmpAddress = value.getAddress();
        // A null address writes NULL into all eight address columns. The read side in
        // getAllLocationsOfTypeRaw turns that back into a null address.
        if(_tmpAddress != null) {
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getState());
          }
          if (_tmpAddress.getZip() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getZip());
          }
          if (_tmpAddress.getLatitude() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindDouble(14, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getTimezone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAddress.getTimezone());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Binds 1 _id from localId, 2 location_id, 3 group_id from the entity's id, and 4 group_name.
    // OR REPLACE overwrites any row with the same _id.
    this.__insertionAdapterOfTimeGroupEntity = new EntityInsertionAdapter<TimeGroupEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `time_group`(`_id`,`location_id`,`group_id`,`group_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeGroupEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLocationId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // Here _id comes from HoursEntity.getId, while hours_id is a separate value bound at position
    // 3. The column order ends with comment and display_comment.
    this.__insertionAdapterOfHoursEntity = new EntityInsertionAdapter<HoursEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hours`(`_id`,`timegroup_id`,`hours_id`,`day`,`closed`,`opens_at`,`closes_at`,`comment`,`display_comment`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HoursEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTimeGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTimeGroupId());
        }
        if (value.getHoursId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getHoursId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        final Integer _tmp;
        // closed is a nullable Boolean stored as NULL, 1 or 0, so an unknown state stays distinct
        // from false.
        if (value.isClosed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isClosed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getOpensAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpensAt());
        }
        if (value.getClosesAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClosesAt());
        }
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        // displayComment is a primitive, so column 9 is always bound: 1 for true and 0 for false.
        final int _tmp_1;
        _tmp_1 = value.isDisplayComment() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // With OR ABORT, a constraint conflict such as a duplicate _id makes the insert throw.
    // insertLocationOptions then leaves its transaction unmarked, so the whole batch rolls back.
    this.__insertionAdapterOfLocationOptionEntity = new EntityInsertionAdapter<LocationOptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `location_options`(`_id`,`name`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationOptionEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // Deletes match on _id only. An entity whose localId is null binds NULL, and _id = NULL
    // matches no row, so nothing is deleted for it.
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locations` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfTimeGroupEntity = new EntityDeletionOrUpdateAdapter<TimeGroupEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `time_group` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeGroupEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    // Hours are deleted by the same getId value the insert binds to _id.
    this.__deletionAdapterOfHoursEntity = new EntityDeletionOrUpdateAdapter<HoursEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hours` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HoursEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Has no WHERE clause, so executing it removes every row of location_options.
    this.__preparedStmtOfDeleteAllLocationOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_options";
        return _query;
      }
    };
  }

  // Pattern shared by the write methods: begin, run the batch, mark success, and end in finally.
  // endTransaction commits only if success was marked, so an exception on, say, the third of five
  // locations undoes the first two as well.
  @Override
  void insertLocations(List<LocationEntity> locations) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Time groups are written in one transaction, and any with a matching _id are overwritten.
  @Override
  void insertTimeGroups(List<TimeGroupEntity> timeGroups) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeGroupEntity.insert(timeGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertHours(List<HoursEntity> hoursList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHoursEntity.insert(hoursList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one new row id per option, in list order. Any failure throws before the ids are
  // returned and rolls back the batch.
  @Override
  long[] insertLocationOptions(List<LocationOptionEntity> locationOptions) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLocationOptionEntity.insertAndReturnIdsArray(locationOptions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity becomes one DELETE by _id, all inside a single transaction.
  @Override
  void deleteLocations(List<LocationEntity> locations) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationEntity.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteTimeGroups(List<TimeGroupEntity> timeGroups) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimeGroupEntity.handleMultiple(timeGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteHours(List<HoursEntity> hoursList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfHoursEntity.handleMultiple(hoursList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's updateLocations in one transaction. Transactions it opens through this
  // DAO nest inside this one, and if any inner one ends unmarked, the outer one rolls back
  // entirely.
  @Override
  public void updateLocations(List<LocationEntity> locations, LocationType type) {
    __db.beginTransaction();
    try {
      super.updateLocations(locations, type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as updateLocations, passing the superclass's int result through after marking
  // success.
  @Override
  public int updateLocationOptions(List<LocationOptionEntity> locationOptions) {
    __db.beginTransaction();
    try {
      int _result = super.updateLocationOptions(locationOptions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllLocationOptions() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocationOptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocationOptions.release(_stmt);
    }
  }

  // Returns the stored locations whose type column equals the converted type. Time groups,
  // contacts and the ATM-only fields are not loaded, so they stay null or false.
  @Override
  List<LocationEntity> getAllLocationsOfTypeRaw(LocationType type) {
    final String _sql = "SELECT * FROM locations WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = LocationTypeConverters.toString(type);
    // If the converter yields null, NULL is bound. Since type = NULL matches nothing, the list
    // comes back empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per query. getColumnIndexOrThrow throws if the table
      // lacks any of them.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPrimaryTimeGroupId = _cursor.getColumnIndexOrThrow("primary_time_group_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
      // Pre-sized to the row count so adding rows does not trigger a resize.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        final Address _tmpAddress;
        // An Address is built when at least one of the eight address columns holds a value. For
        // example, a row with only lat set yields an Address whose other fields are null.
        if (! (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
          _tmpAddress = new Address();
          final String _tmpStreet;
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.setStreet(_tmpStreet);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          _tmpAddress.setCity(_tmpCity);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          _tmpAddress.setCountry(_tmpCountry);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          _tmpAddress.setState(_tmpState);
          final String _tmpZip;
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
          _tmpAddress.setZip(_tmpZip);
          final Double _tmpLatitude;
          // isNull is checked first because getDouble would read NULL as 0.0, which is a valid
          // coordinate.
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpAddress.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpAddress.setLongitude(_tmpLongitude);
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpAddress.setTimezone(_tmpTimezone);
        }  else  {
          _tmpAddress = null;
        }
        _item = new LocationEntity();
        final Long _tmpLocalId;
        // The same null check keeps the numeric id columns null instead of 0.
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
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpPrimaryTimeGroupId;
        if (_cursor.isNull(_cursorIndexOfPrimaryTimeGroupId)) {
          _tmpPrimaryTimeGroupId = null;
        } else {
          _tmpPrimaryTimeGroupId = _cursor.getInt(_cursorIndexOfPrimaryTimeGroupId);
        }
        _item.setPrimaryTimeGroupId(_tmpPrimaryTimeGroupId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // Turns the stored string back into a LocationType through the same converter used on
        // write.
        _item.setType(LocationTypeConverters.fromString(_tmp_1));
        _item.setAddress(_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<TimeGroupEntity> getTimeGroupsOfLocation(long locationId) {
    final String _sql = "SELECT * FROM time_group WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("group_name");
      final List<TimeGroupEntity> _result = new ArrayList<TimeGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeGroupEntity _item;
        _item = new TimeGroupEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<HoursEntity> getHoursOfTimeGroup(long timeGroupId) {
    final String _sql = "SELECT * FROM hours WHERE timegroup_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeGroupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTimeGroupId = _cursor.getColumnIndexOrThrow("timegroup_id");
      final int _cursorIndexOfHoursId = _cursor.getColumnIndexOrThrow("hours_id");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfClosed = _cursor.getColumnIndexOrThrow("closed");
      final int _cursorIndexOfOpensAt = _cursor.getColumnIndexOrThrow("opens_at");
      final int _cursorIndexOfClosesAt = _cursor.getColumnIndexOrThrow("closes_at");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfDisplayComment = _cursor.getColumnIndexOrThrow("display_comment");
      final List<HoursEntity> _result = new ArrayList<HoursEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HoursEntity _item;
        _item = new HoursEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpTimeGroupId;
        if (_cursor.isNull(_cursorIndexOfTimeGroupId)) {
          _tmpTimeGroupId = null;
        } else {
          _tmpTimeGroupId = _cursor.getLong(_cursorIndexOfTimeGroupId);
        }
        _item.setTimeGroupId(_tmpTimeGroupId);
        final Long _tmpHoursId;
        if (_cursor.isNull(_cursorIndexOfHoursId)) {
          _tmpHoursId = null;
        } else {
          _tmpHoursId = _cursor.getLong(_cursorIndexOfHoursId);
        }
        _item.setHoursId(_tmpHoursId);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final Boolean _tmpClosed;
        final Integer _tmp;
        // Reverses the insert encoding: NULL becomes null, 0 becomes false, and any other number
        // becomes true.
        if (_cursor.isNull(_cursorIndexOfClosed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfClosed);
        }
        if (_tmp == null) {
          _tmpClosed = null;
        } else {
          _tmpClosed = _tmp != 0;
        }
        _item.setClosed(_tmpClosed);
        final String _tmpOpensAt;
        _tmpOpensAt = _cursor.getString(_cursorIndexOfOpensAt);
        _item.setOpensAt(_tmpOpensAt);
        final String _tmpClosesAt;
        _tmpClosesAt = _cursor.getString(_cursorIndexOfClosesAt);
        _item.setClosesAt(_tmpClosesAt);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final boolean _tmpDisplayComment;
        final int _tmp_1;
        // There is no null check here, so a NULL display_comment reads as 0 and becomes false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayComment);
        _tmpDisplayComment = _tmp_1 != 0;
        _item.setDisplayComment(_tmpDisplayComment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationOptionEntity> getAllLocationOptions() {
    final String _sql = "SELECT * FROM location_options";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final List<LocationOptionEntity> _result = new ArrayList<LocationOptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationOptionEntity _item;
        _item = new LocationOptionEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
