/*
 * Stores the calculator list in table_calculator through Room and reads it back. updateCalculators
 * wraps the superclass's delete-then-insert in an outer transaction, and the delete and the insert
 * each open nested ones on the same database. A failure in either step therefore rolls back the
 * whole replacement. getCalculators maps each row to a CalculatorEntity, keeping NULL numbers as
 * null.
 */
package com.obtebex.cuae.db.creditunion.calculators;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CalculatorsDao_Impl extends CalculatorsDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfCalculatorEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCalculators;
  public CalculatorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculatorEntity = new EntityInsertionAdapter<CalculatorEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's id goes to _id and its name to the id column; a null id or priority is
        // bound as NULL, and OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `table_calculator`(`_id`,`id`,`priority`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPriority());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCalculators = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_calculator";
        return _query;
      }
    };
  }

  @Override
  long[] insertCalculators(final List<CalculatorEntity> calculators) {
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in list order; three entities give an array of length
      // three, which updateCalculators reports as its count.
      long[] _result = __insertionAdapterOfCalculatorEntity.insertAndReturnIdsArray(calculators);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateCalculators(final List<CalculatorEntity> calculators) {
    __db.beginTransaction();
    try {
      // The nested transactions opened by the delete and the insert commit only when this outer
      // one ends successfully; if either throws, this transaction is never marked successful and
      // the old rows remain.
      long _result = super.updateCalculators(calculators);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllCalculators() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCalculators.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCalculators.release(_stmt);
    }
  }

  @Override
  public List<CalculatorEntity> getCalculators() {
    final String _sql = "SELECT * FROM table_calculator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      // The column named id holds the calculator name, so its value feeds setName, not setId.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final List<CalculatorEntity> _result = new ArrayList<CalculatorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalculatorEntity _item;
        _item = new CalculatorEntity();
        final Integer _tmpId;
        // _id and priority are checked for NULL so they map to null Integers instead of numbers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
