/*
 * Supplies the open helper, the invalidation tracker, table clearing and the DAO for the analytics
 * database. The open helper creates both tables on first open and drops them when asked. On
 * migration it compares each table's actual schema with the expected one and fails on any
 * difference. onOpen stores the open database and starts invalidation tracking before it notifies
 * any callbacks.
 */
package com.obtebex.cuae.db.analytics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Volatile so that a DAO built under the lock is seen fully by threads that read it without
   * locking.
   */
  private volatile AnalyticsDao _analyticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses an id, even
        // after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `start_time` TEXT, `duration` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screen_views` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_id` INTEGER, `uri` TEXT, `source` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a58e385f89c15f9a7ba1c22dd9deb45e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `screen_views`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Each Column entry gives the name, the type, whether it is NOT NULL, and its position in
      // the primary key: 1 for _id and 0 for the rest. No foreign keys or indices are expected.
      // TableInfo.read builds the same description from the live table, and any difference throws,
      // so a migration that leaves a column with another type stops the database from opening.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(3);
        _columnsSessions.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSessions.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsSessions.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (! _infoSessions.equals(_existingSessions)) {
          throw new IllegalStateException("Migration didn't properly handle sessions(com.obtebex.cuae.db.analytics.SessionEntity).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsScreenViews = new HashMap<String, TableInfo.Column>(4);
        _columnsScreenViews.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsScreenViews.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 0));
        _columnsScreenViews.put("uri", new TableInfo.Column("uri", "TEXT", false, 0));
        _columnsScreenViews.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenViews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenViews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenViews = new TableInfo("screen_views", _columnsScreenViews, _foreignKeysScreenViews, _indicesScreenViews);
        final TableInfo _existingScreenViews = TableInfo.read(_db, "screen_views");
        if (! _infoScreenViews.equals(_existingScreenViews)) {
          throw new IllegalStateException("Migration didn't properly handle screen_views(com.obtebex.cuae.db.analytics.ScreenViewEntity).\n"
                  + " Expected:\n" + _infoScreenViews + "\n"
                  + " Found:\n" + _existingScreenViews);
        }
      }
    }, "a58e385f89c15f9a7ba1c22dd9deb45e", "1043e8b6cf506699bfb02f4097d86109");
    // The helper factory from the configuration opens the database under the configured name and
    // calls back into the delegate above for create, open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks both tables so that observers of either one can be told when it changes.
    return new InvalidationTracker(this, "sessions","screen_views");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `screen_views`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed. VACUUM runs only when no outer
      // transaction is open, since SQLite refuses VACUUM inside a transaction; it shrinks the file
      // once the rows are gone.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AnalyticsDao analyticsDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // check under the lock keeps two threads from each building one.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
