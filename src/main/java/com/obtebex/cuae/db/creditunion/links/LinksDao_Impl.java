/*
 * Implements the link queries against one RoomDatabase. updateLinks wraps the inherited
 * delete-then-insert in an outer transaction, and the inner calls dispatch back to this class's
 * deleteAllLinks and insertLinks. DisplayOnConverters turns DisplayOn values into integers, both
 * for stored rows and for the filter arguments of getAllLinksWithDisplayOnIn. External_browser is
 * kept as a nullable 0/1 integer.
 */
package com.obtebex.cuae.db.creditunion.links;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.DisplayOnConverters;
import com.obtebex.cuae.model.enums.DisplayOn;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LinksDao_Impl extends LinksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLinkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLinks;

  public LinksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one LinkEntity onto the five insert placeholders in column order: _id, name, url,
    // display_on, external_browser.
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which throws out of insertLinks
        // and rolls back the whole batch.
        return "INSERT OR ABORT INTO `link_plugin`(`_id`,`name`,`url`,`display_on`,`external_browser`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // display_on is always bound as an integer from the converter, with no null branch, unlike
        // the other columns.
        final int _tmp = DisplayOnConverters.toInt(value.getDisplayOn());
        stmt.bindLong(4, _tmp);
        final Integer _tmp_1;
        // Three states are kept: true binds 1, false binds 0, and null binds SQL NULL.
        if (value.getExternalBrowser() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getExternalBrowser() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM link_plugin";
        return _query;
      }
    };
  }

  @Override
  void insertLinks(List<LinkEntity> linkEntities) {
    __db.beginTransaction();
    try {
      // Every entity in the list is inserted inside this one transaction, so a failure on any item
      // leaves none of the batch stored.
      __insertionAdapterOfLinkEntity.insert(linkEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLinks(List<LinkEntity> linkEntities) {
    // This outer transaction nests the ones begun inside deleteAllLinks and insertLinks. The
    // delete is committed only if the insert also succeeds.
    __db.beginTransaction();
    try {
      // Runs the abstract class's body, whose calls land on this class's overrides below and
      // above.
      LinksDao_Impl.super.updateLinks(linkEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllLinks() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLinks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLinks.release(_stmt);
    }
  }

  @Override
  public List<LinkEntity> getAllLinksWithDisplayOnIn(List<DisplayOn> fromList) {
    // Builds one placeholder per list element. For example, three values give "IN (?,?,?)" and an
    // argument count of 3. A null list throws at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM link_plugin WHERE display_on IN (");
    final int _inputSize = fromList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 upward in list order, each converted to the same integer
    // form used on insert.
    for (DisplayOn _item : fromList) {
      final int _tmp = DisplayOnConverters.toInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfExternalBrowser = _cursor.getColumnIndexOrThrow("external_browser");
      final List<LinkEntity> _result = new ArrayList<LinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkEntity _item_1;
        _item_1 = new LinkEntity();
        final Integer _tmpId;
        // A NULL _id stays a null Integer rather than being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final DisplayOn _tmpDisplayOn;
        // The stored integer is turned back into a DisplayOn by the converter that produced it on
        // insert.
        _tmpDisplayOn = DisplayOnConverters.fromInt(_cursor.getInt(_cursorIndexOfDisplayOn));
        _item_1.setDisplayOn(_tmpDisplayOn);
        final Boolean _tmpExternalBrowser;
        final Integer _tmp_2;
        // Any non-zero value reads as true; for example, 1 gives true, 0 gives false, and NULL
        // gives null.
        if (_cursor.isNull(_cursorIndexOfExternalBrowser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalBrowser);
        }
        if (_tmp_2 == null) {
          _tmpExternalBrowser = null;
        } else {
          _tmpExternalBrowser = _tmp_2 != 0;
        }
        _item_1.setExternalBrowser(_tmpExternalBrowser);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether or not mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
