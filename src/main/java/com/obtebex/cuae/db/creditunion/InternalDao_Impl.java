/*
 * Concrete InternalDao bound to a RoomDatabase: getAllTableNames runs the sqlite_master query
 * through it and copies the first column of each row into a list.
 */
package com.obtebex.cuae.db.creditunion;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InternalDao_Impl extends InternalDao {
  private final RoomDatabase __db;

  public InternalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  List<String> getAllTableNames() {
    final String _sql = "SELECT name FROM sqlite_master WHERE type='table'";
    // No bind arguments; the acquired statement is released in the finally block along with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the cursor's row count so the list does not need to grow.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
