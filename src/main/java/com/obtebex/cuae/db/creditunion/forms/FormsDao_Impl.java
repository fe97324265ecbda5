/*
 * Room implementation of FormsDao that maps its abstract methods onto SQLite statements against
 * one RoomDatabase. Inserts go through an entity adapter that binds eight columns and returns one
 * row id per form, and the full-table delete uses a cached shared statement. updateForms opens an
 * outer transaction around the inherited delete-then-insert, so both commit or roll back together.
 * The two queries read cursor columns by name into FormEntity objects, closing the cursor and
 * releasing the pooled statement in every case.
 */
package com.obtebex.cuae.db.creditunion.forms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FormsDao_Impl extends FormsDao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT for the forms table and binds each FormEntity's fields to its eight
   * placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForms;

  public FormsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormEntity = new EntityInsertionAdapter<FormEntity>(__db) {
      @Override
      public String createQuery() {
        // These column names must match FormsTable; postUrl is stored in the column named post. OR
        // ABORT throws on a constraint conflict, such as a duplicate _id, rather than overwriting
        // the row.
        return "INSERT OR ABORT INTO `forms`(`_id`,`id`,`icon_url`,`name`,`post`,`hint`,`components_json`,`disclosure_agreement_text`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormEntity value) {
        // A null internalId binds NULL into the autoGenerate primary key, so SQLite assigns the
        // row id; a value that is already set is inserted as given and can conflict.
        if (value.getInternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInternalId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPostUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostUrl());
        }
        if (value.getHint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHint());
        }
        // componentsJson and the disclosure text stay null when the source JSON lacked those keys,
        // and are then stored as NULL.
        if (value.getComponentsJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComponentsJson());
        }
        if (value.getDisclosureAgreementText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisclosureAgreementText());
        }
      }
    };
    this.__preparedStmtOfDeleteAllForms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM forms";
        return _query;
      }
    };
  }

  @Override
  long[] insertForms(List<FormEntity> forms) {
    __db.beginTransaction();
    try {
      // The returned row ids come one per form in list order, so the array's length equals the
      // list size that updateForms reports.
      long[] _result = __insertionAdapterOfFormEntity.insertAndReturnIdsArray(forms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateForms(List<FormEntity> forms) {
    // The begin/end pairs in deleteAllForms and insertForms join this outer transaction, so if an
    // insert aborts, the delete is undone and the old forms remain.
    __db.beginTransaction();
    try {
      long _result = super.updateForms(forms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllForms() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForms.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForms.release(_stmt);
    }
  }

  @Override
  public List<FormEntity> getAllForms() {
    final String _sql = "SELECT * FROM forms";
    // The query takes no bind arguments, but the pooled query object must still be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPostUrl = _cursor.getColumnIndexOrThrow("post");
      final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
      final int _cursorIndexOfComponentsJson = _cursor.getColumnIndexOrThrow("components_json");
      final int _cursorIndexOfDisclosureAgreementText = _cursor.getColumnIndexOrThrow("disclosure_agreement_text");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<FormEntity> _result = new ArrayList<FormEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormEntity _item;
        _item = new FormEntity();
        final Integer _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          // The isNull check before getInt turns a NULL key into a null Integer rather than 0.
          _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        }
        _item.setInternalId(_tmpInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPostUrl;
        _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        _item.setPostUrl(_tmpPostUrl);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        _item.setHint(_tmpHint);
        final String _tmpComponentsJson;
        _tmpComponentsJson = _cursor.getString(_cursorIndexOfComponentsJson);
        _item.setComponentsJson(_tmpComponentsJson);
        final String _tmpDisclosureAgreementText;
        _tmpDisclosureAgreementText = _cursor.getString(_cursorIndexOfDisclosureAgreementText);
        _item.setDisclosureAgreementText(_tmpDisclosureAgreementText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormEntity getForm(Integer formId) {
    final String _sql = "SELECT * FROM forms WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null formId binds NULL, and id = NULL is never true in SQL, so getForm(null) finds no row
    // and returns null.
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, formId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPostUrl = _cursor.getColumnIndexOrThrow("post");
      final int _cursorIndexOfHint = _cursor.getColumnIndexOrThrow("hint");
      final int _cursorIndexOfComponentsJson = _cursor.getColumnIndexOrThrow("components_json");
      final int _cursorIndexOfDisclosureAgreementText = _cursor.getColumnIndexOrThrow("disclosure_agreement_text");
      final FormEntity _result;
      // If several rows share the id, the first one the cursor yields is returned and the rest are
      // ignored; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new FormEntity();
        final Integer _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        }
        _result.setInternalId(_tmpInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPostUrl;
        _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        _result.setPostUrl(_tmpPostUrl);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        _result.setHint(_tmpHint);
        final String _tmpComponentsJson;
        _tmpComponentsJson = _cursor.getString(_cursorIndexOfComponentsJson);
        _result.setComponentsJson(_tmpComponentsJson);
        final String _tmpDisclosureAgreementText;
        _tmpDisclosureAgreementText = _cursor.getString(_cursorIndexOfDisclosureAgreementText);
        _result.setDisclosureAgreementText(_tmpDisclosureAgreementText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
