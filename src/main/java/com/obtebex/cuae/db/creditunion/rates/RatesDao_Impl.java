/*
 * Backs RatesDao with Room on a RoomDatabase. The constructor prepares one insertion adapter per
 * entity type and one reusable DELETE statement per table. Each raw method runs in its own
 * transaction, while getRatesGroup, getRatesGroups and updateRatesGroupList wrap the superclass
 * logic in an outer transaction, so their nested calls commit or roll back as one unit. Select
 * methods map cursor columns by name onto new entities, turning SQL NULL into null for Integer
 * fields.
 */
package com.obtebex.cuae.db.creditunion.rates;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RatesDao_Impl extends RatesDao {
  /**
   * Single database that every adapter and statement is built on and every transaction begins and
   * ends on.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds the INSERT SQL for one entity type and the binding of its fields
   * to placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRatesGroupEntity;

  private final EntityInsertionAdapter __insertionAdapterOfRatesColumnEntity;

  private final EntityInsertionAdapter __insertionAdapterOfRatesRowEntity;

  private final EntityInsertionAdapter __insertionAdapterOfRatesValueEntity;

  /**
   * Each shared statement is compiled once and reused, and every use pairs acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatesGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatesColumns;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatesRows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatesValues;

  public RatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatesGroupEntity = new EntityInsertionAdapter<RatesGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and throw. insertAndReturnId
        // yields the new row id, which RatesDao adopts as the group's local id.
        return "INSERT OR ABORT INTO `table_rates_group`(`_id`,`name`,`disclaimerPrompt`,`disclaimerText`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatesGroupEntity value) {
        // A null field binds NULL instead of being skipped, so the 1-based placeholder positions
        // stay aligned with the column list.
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
        if (value.getDisclaimerPrompt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisclaimerPrompt());
        }
        if (value.getDisclaimerText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisclaimerText());
        }
      }
    };
    this.__insertionAdapterOfRatesColumnEntity = new EntityInsertionAdapter<RatesColumnEntity>(__db) {
      @Override
      public String createQuery() {
        // The Integer width and ratesGroupId are bound as longs, and title as a string.
        return "INSERT OR ABORT INTO `table_rates_columns`(`_id`,`title`,`width`,`ratesGroupId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatesColumnEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWidth());
        }
        if (value.getRatesGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRatesGroupId());
        }
      }
    };
    this.__insertionAdapterOfRatesRowEntity = new EntityInsertionAdapter<RatesRowEntity>(__db) {
      @Override
      public String createQuery() {
        // A row stores only its id and group link; its cell values live in table_rates_value.
        return "INSERT OR ABORT INTO `table_rates_row`(`_id`,`ratesGroupId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatesRowEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRatesGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRatesGroupId());
        }
      }
    };
    this.__insertionAdapterOfRatesValueEntity = new EntityInsertionAdapter<RatesValueEntity>(__db) {
      @Override
      public String createQuery() {
        // Each value record holds one string and the id of the row it belongs to.
        return "INSERT OR ABORT INTO `table_rates_value`(`_id`,`value`,`ratesRowId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatesValueEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getRatesRowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRatesRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRatesGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM table_rates_group";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRatesColumns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_rates_columns";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRatesRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_rates_row";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRatesValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_rates_value";
        return _query;
      }
    };
  }

  @Override
  long insertRatesGroup(RatesGroupEntity group) {
    // The transaction ends in finally, so an insert that throws leaves setTransactionSuccessful
    // uncalled and the work is rolled back. When called from updateRatesGroupList, this
    // transaction nests inside the outer one.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRatesGroupEntity.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertRatesColumns(List<RatesColumnEntity> ratesColumnList) {
    __db.beginTransaction();
    try {
      // The same adapter statement is reused for each element; an empty list inserts nothing.
      __insertionAdapterOfRatesColumnEntity.insert(ratesColumnList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long insertRatesRow(RatesRowEntity ratesRowEntity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRatesRowEntity.insertAndReturnId(ratesRowEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertRatesValues(List<RatesValueEntity> ratesValueList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRatesValueEntity.insert(ratesValueList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RatesGroupEntity getRatesGroup(Integer localRatesGroupId) {
    __db.beginTransaction();
    try {
      // The helper's group, column, row and value queries all run inside this one transaction.
      RatesGroupEntity _result = super.getRatesGroup(localRatesGroupId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RatesGroupEntity> getRatesGroups() {
    __db.beginTransaction();
    try {
      List<RatesGroupEntity> _result = super.getRatesGroups();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRatesGroupList(List<RatesGroupEntity> ratesGroupList) {
    __db.beginTransaction();
    try {
      // Every delete and insert in the superclass joins this transaction, so a failure partway
      // leaves the old data in place instead of emptied or half-filled tables.
      int _result = super.updateRatesGroupList(ratesGroupList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllRatesGroups() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatesGroups.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRatesGroups.release(_stmt);
    }
  }

  @Override
  void deleteAllRatesColumns() {
    // Same acquire, transaction and release pattern as deleteAllRatesGroups, for the columns
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatesColumns.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRatesColumns.release(_stmt);
    }
  }

  @Override
  void deleteAllRatesRows() {
    // Same pattern for the rows table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatesRows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRatesRows.release(_stmt);
    }
  }

  @Override
  void deleteAllRatesValues() {
    // Same pattern for the values table; RatesDao calls this one first during an update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatesValues.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRatesValues.release(_stmt);
    }
  }

  @Override
  List<RatesGroupEntity> getRatesGroupsRaw() {
    final String _sql = "SELECT * FROM table_rates_group";
    // The query is acquired with zero bind arguments and released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name; getColumnIndexOrThrow throws if the table lacks
      // the column.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisclaimerPrompt = _cursor.getColumnIndexOrThrow("disclaimerPrompt");
      final int _cursorIndexOfDisclaimerText = _cursor.getColumnIndexOrThrow("disclaimerText");
      // The list is presized to the cursor's row count.
      final List<RatesGroupEntity> _result = new ArrayList<RatesGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RatesGroupEntity _item;
        _item = new RatesGroupEntity();
        final Integer _tmpLocalId;
        // An explicit isNull check is needed because getInt cannot express NULL, whereas getString
        // already returns null for it.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDisclaimerPrompt;
        _tmpDisclaimerPrompt = _cursor.getString(_cursorIndexOfDisclaimerPrompt);
        _item.setDisclaimerPrompt(_tmpDisclaimerPrompt);
        final String _tmpDisclaimerText;
        _tmpDisclaimerText = _cursor.getString(_cursorIndexOfDisclaimerText);
        _item.setDisclaimerText(_tmpDisclaimerText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  RatesGroupEntity geRatesGroupRaw(Integer localRatesGroupId) {
    final String _sql = "SELECT * FROM table_rates_group WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "_id = NULL" matches no row in SQL, so the result is null.
    if (localRatesGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localRatesGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisclaimerPrompt = _cursor.getColumnIndexOrThrow("disclaimerPrompt");
      final int _cursorIndexOfDisclaimerText = _cursor.getColumnIndexOrThrow("disclaimerText");
      final RatesGroupEntity _result;
      // Only the first matching row is mapped; when no row matches, the result is null rather than
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new RatesGroupEntity();
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDisclaimerPrompt;
        _tmpDisclaimerPrompt = _cursor.getString(_cursorIndexOfDisclaimerPrompt);
        _result.setDisclaimerPrompt(_tmpDisclaimerPrompt);
        final String _tmpDisclaimerText;
        _tmpDisclaimerText = _cursor.getString(_cursorIndexOfDisclaimerText);
        _result.setDisclaimerText(_tmpDisclaimerText);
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
  List<RatesColumnEntity> getRatesColumnsRaw(Integer localRatesGroupId) {
    // There is no ORDER BY, so columns come back in whatever order SQLite returns them; a null
    // group id matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM table_rates_columns WHERE ratesGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localRatesGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localRatesGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfRatesGroupId = _cursor.getColumnIndexOrThrow("ratesGroupId");
      final List<RatesColumnEntity> _result = new ArrayList<RatesColumnEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RatesColumnEntity _item;
        _item = new RatesColumnEntity();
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
        final Integer _tmpWidth;
        // Width keeps a SQL NULL as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final Integer _tmpRatesGroupId;
        if (_cursor.isNull(_cursorIndexOfRatesGroupId)) {
          _tmpRatesGroupId = null;
        } else {
          _tmpRatesGroupId = _cursor.getInt(_cursorIndexOfRatesGroupId);
        }
        _item.setRatesGroupId(_tmpRatesGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<RatesRowEntity> getRatesRowsRaw(Integer localRatesGroupId) {
    // Rows for one group, unordered; RatesDao then loads each row's values separately.
    final String _sql = "SELECT * FROM table_rates_row WHERE ratesGroupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localRatesGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localRatesGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfRatesGroupId = _cursor.getColumnIndexOrThrow("ratesGroupId");
      final List<RatesRowEntity> _result = new ArrayList<RatesRowEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RatesRowEntity _item;
        _item = new RatesRowEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRatesGroupId;
        if (_cursor.isNull(_cursorIndexOfRatesGroupId)) {
          _tmpRatesGroupId = null;
        } else {
          _tmpRatesGroupId = _cursor.getInt(_cursorIndexOfRatesGroupId);
        }
        _item.setRatesGroupId(_tmpRatesGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<RatesValueEntity> getRatesValuesRaw(Integer localRatesRowId) {
    // Values for one row, unordered; RatesDao keeps only their strings.
    final String _sql = "SELECT * FROM table_rates_value WHERE ratesRowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localRatesRowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localRatesRowId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRatesRowId = _cursor.getColumnIndexOrThrow("ratesRowId");
      final List<RatesValueEntity> _result = new ArrayList<RatesValueEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RatesValueEntity _item;
        _item = new RatesValueEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpValue;
        // The value string may be null when the stored column is NULL.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Integer _tmpRatesRowId;
        if (_cursor.isNull(_cursorIndexOfRatesRowId)) {
          _tmpRatesRowId = null;
        } else {
          _tmpRatesRowId = _cursor.getInt(_cursorIndexOfRatesRowId);
        }
        _item.setRatesRowId(_tmpRatesRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
