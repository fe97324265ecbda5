/*
 * Room-backed implementation of ContactsDao that runs its SQL against the RoomDatabase passed in.
 * Writes go through a reusable insert adapter and a shared delete statement, each inside a
 * transaction. updateContacts opens an outer transaction around the inherited delete-then-insert,
 * so the two commit or roll back together. The two reads bind their argument, walk the cursor once
 * and copy each column into a new ContactEntity, turning SQL nulls into Java nulls and the integer
 * global column into a Boolean.
 */
package com.obtebex.cuae.db.creditunion.contacts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.ContactTypeConverters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl extends ContactsDao {
  private final RoomDatabase __db;

  // Raw-typed adapter that owns the INSERT statement and rebinds it for each entity in a batch.
  private final EntityInsertionAdapter __insertionAdapterOfContactEntity;

  // A single compiled DELETE reused across calls. acquire and release must always be paired, as
  // deleteAllContacts does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used in bind(): _id is 1 and global is 8.
        // On a conflict, such as a duplicate _id, OR ABORT makes the statement fail with an
        // exception.
        return "INSERT OR ABORT INTO `contacts`(`_id`,`id`,`name`,`title`,`value`,`type`,`location_id`,`global`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Each nullable value is bound as SQL NULL when absent, since bindLong and bindString take
        // only non-null values.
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
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        final String _tmp;
        // ContactTypeConverters turns the type into text; a null result is stored as NULL.
        _tmp = ContactTypeConverters.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLocationId());
        }
        final Integer _tmp_1;
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL.
        // getGlobalContacts depends on true being stored as exactly 1.
        if (value.getGlobal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getGlobal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  long[] insertContacts(List<ContactEntity> contacts) {
    // The batch runs in one transaction, so if any row aborts, no row from this call is kept. The
    // returned array holds one row id per entity, in list order.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfContactEntity.insertAndReturnIdsArray(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContacts(List<ContactEntity> contacts) {
    // Outer transaction around the inherited delete plus insert. The inner beginTransaction calls
    // nest inside it, so if the insert throws, setTransactionSuccessful here is skipped and the
    // delete is rolled back too, leaving the old contacts in place. For example, replacing 5 rows
    // with a list of 3 in which two share an _id throws and leaves all 5 old rows.
    __db.beginTransaction();
    try {
      int _result = super.updateContacts(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllContacts() {
    // The statement is taken before the transaction begins and is released in finally even when
    // the delete throws, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContacts.release(_stmt);
    }
  }

  @Override
  public List<ContactEntity> getContactsWithLocation(int locationId) {
    final String _sql = "SELECT * FROM contacts WHERE location_id = ?";
    // Acquires a pooled query with room for 1 argument. It must be released, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfGlobal = _cursor.getColumnIndexOrThrow("global");
      // Sized from the row count. No rows gives an empty list, never null.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        final Long _tmpLocalId;
        // Numeric columns are checked with isNull first, because getLong and getInt would
        // otherwise read a NULL as 0.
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
        // getString already returns null for a NULL column, so text columns need no separate
        // check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _item.setType(ContactTypeConverters.fromString(_tmp));
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final Boolean _tmpGlobal;
        final Integer _tmp_1;
        // Any nonzero stored value reads back as true; NULL reads back as null.
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGlobal);
        }
        if (_tmp_1 == null) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _tmp_1 != 0;
        }
        _item.setGlobal(_tmpGlobal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactEntity> getGlobalContacts() {
    // Matches only rows whose global value is exactly 1, which is how true is written. Rows
    // holding false or NULL are left out, and the query binds no arguments.
    final String _sql = "SELECT * FROM contacts WHERE global = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfGlobal = _cursor.getColumnIndexOrThrow("global");
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        final Long _tmpLocalId;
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
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _item.setType(ContactTypeConverters.fromString(_tmp));
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final Boolean _tmpGlobal;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGlobal);
        }
        if (_tmp_1 == null) {
          _tmpGlobal = null;
        } else {
          _tmpGlobal = _tmp_1 != 0;
        }
        _item.setGlobal(_tmpGlobal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
