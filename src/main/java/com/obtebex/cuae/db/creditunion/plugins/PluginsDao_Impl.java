/*
 * Stores and loads plugins, plugin categories and custom menus in three tables of a Room database,
 * as the concrete form of the abstract PluginsDao. Each write runs through an insertion adapter, a
 * deletion adapter or a shared DELETE statement, inside a transaction begun and ended on the one
 * database handle. The list-update methods and getAllCategories run the superclass's own logic
 * inside such a transaction, so all of its steps commit or roll back together. Each read method
 * takes a pooled query, walks the cursor and builds entities column by column, turning stored text
 * back into a Uri and stored integers back into the display setting and the toolbar flag. Each
 * read closes its cursor and releases its query in a finally block, even when mapping a row
 * throws.
 */
package com.obtebex.cuae.db.creditunion.plugins;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.DisplayOnConverters;
import com.obtebex.cuae.db.converters.UriConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calling them with typed lists would raise
 * unchecked warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public final class PluginsDao_Impl extends PluginsDao {
  /**
   * The database handle shared by every adapter and statement below; each write method begins,
   * marks and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts categories with INSERT OR ABORT, so a row that breaks a table constraint makes the
   * insert throw instead of replacing the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryEntity;

  /**
   * Inserts plugins; its bind method fills eleven placeholders in the same order as the column
   * list in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPluginEntity;

  /**
   * Inserts custom menus with INSERT OR ABORT, binding the nullable internal id, the id and the
   * name.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomMenuEntity;

  /**
   * Deletes plugins matched only by their _id column; the other fields of the entity play no part
   * in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPluginEntity;

  /**
   * A reusable statement that empties the category table; callers must acquire it and release it
   * after use so it can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * A reusable statement that empties the custom-menu table, acquired and released in the same way
   * as the category one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomMenus;

  /**
   * Builds all adapters and shared statements once, bound to the given database; each holds only
   * its SQL text and binding rules, and the write methods reuse them on every call.
   */
  public PluginsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered from 1 in column order, so index 1 is _id and index 2 is
        // title in the bind method below.
        return "INSERT OR ABORT INTO `table_category`(`_id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // A null id is bound as SQL NULL, which leaves the stored _id to the table's own rules
        // rather than to a number chosen here.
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
      }
    };
    this.__insertionAdapterOfPluginEntity = new EntityInsertionAdapter<PluginEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an internal id of 0 into NULL and passes any other value through
        // unchanged: an entity whose id is 0 stores NULL in _id, while one with id 17 stores 17.
        return "INSERT OR ABORT INTO `table_plugin`(`_id`,`id`,`name`,`priority`,`pluginType`,`categoryId`,`customMenuId`,`iconUrl`,`url`,`display_on`,`horizontal_toolbar_item`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginEntity value) {
        // The internal id is a primitive long and is always bound, so the nullif in the SQL is the
        // only place where a missing id becomes NULL.
        stmt.bindLong(1, value.getInternalId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Priority is a primitive and is bound as a number on every insert, never as NULL.
        stmt.bindLong(4, value.getPriority());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The category and custom-menu ids are bound as plain numbers, never NULL;
        // getPluginsInCategory and getPluginsInCustomMenu later match rows on exactly these
        // values.
        stmt.bindLong(6, value.getCategoryId());
        stmt.bindLong(7, value.getCustomMenuId());
        if (value.getIconURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconURL());
        }
        // The Uri is turned into text through UriConverters, and the null check after this covers
        // a null result from the converter.
        final String _tmp = UriConverters.fromUri(value.getUrl());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // The display setting is stored as the integer from DisplayOnConverters.toInt; the read
        // methods decode it with fromInt, so the two conversions must stay inverse to each other.
        stmt.bindLong(10, DisplayOnConverters.toInt(value.getDisplayOn()));
        final int _tmp_1;
        // The flag is stored as 1 or 0; getHorizontalToolbarPluginWithLowestId filters on the
        // value 1, and the read methods treat any nonzero value as true.
        _tmp_1 = value.isHorizontalToolbarItem() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__insertionAdapterOfCustomMenuEntity = new EntityInsertionAdapter<CustomMenuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_custom_menu`(`_id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomMenuEntity value) {
        // Both ids are boxed, and a null in either one is bound as SQL NULL instead of failing
        // with an unboxing error.
        if (value.getInternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInternalId());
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
      }
    };
    this.__deletionAdapterOfPluginEntity = new EntityDeletionOrUpdateAdapter<PluginEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the entity's internal id, so an entity must carry the _id
        // it was read with for this delete to match its row.
        return "DELETE FROM `table_plugin` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginEntity value) {
        stmt.bindLong(1, value.getInternalId());
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so each run removes every category row.
        final String _query = "DELETE FROM table_category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCustomMenus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so each run removes every custom-menu row.
        final String _query = "DELETE FROM table_custom_menu";
        return _query;
      }
    };
  }

  @Override
  long[] insertCategoriesRaw(final List<CategoryEntity> categories) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCategoryEntity.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed; when the success mark
      // was not reached, closing it rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  void insertPlugins(final List<PluginEntity> plugins) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPluginEntity.insert(plugins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long[] insertCustomMenusRaw(final List<CustomMenuEntity> customMenus) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCustomMenuEntity.insertAndReturnIdsArray(customMenus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deletePlugins(final List<PluginEntity> plugins) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPluginEntity.handleMultiple(plugins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryList(final List<CategoryEntity> categories) {
    __db.beginTransaction();
    try {
      super.updateCategoryList(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomMenuList(final List<CustomMenuEntity> customMenus) {
    __db.beginTransaction();
    try {
      super.updateCustomMenuList(customMenus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryEntity> getAllCategories() {
    __db.beginTransaction();
    try {
      List<CategoryEntity> _result = super.getAllCategories();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAllCategories() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  void deleteAllCustomMenus() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomMenus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomMenus.release(_stmt);
    }
  }

  @Override
  public List<PluginEntity> getPlugins() {
    final String _sql = "SELECT * FROM table_plugin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("pluginType");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomMenuId = _cursor.getColumnIndexOrThrow("customMenuId");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfHorizontalToolbarItem = _cursor.getColumnIndexOrThrow("horizontal_toolbar_item");
      // Sizes the list to the cursor's row count, so adding the rows never forces the list to
      // grow.
      final List<PluginEntity> _result = new ArrayList<PluginEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginEntity _item;
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        final int _tmpId;
        // The id column is read with getInt, while the internal id and both foreign ids are read
        // with getLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCustomMenuId;
        _tmpCustomMenuId = _cursor.getLong(_cursorIndexOfCustomMenuId);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayOn);
        final boolean _tmpHorizontalToolbarItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHorizontalToolbarItem);
        // Any nonzero stored value maps to true, not only 1, so a stored 2 would also read as
        // true.
        _tmpHorizontalToolbarItem = _tmp_2 != 0;
        _item = new PluginEntity();
        _item.setInternalId(_tmpInternalId);
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPriority(_tmpPriority);
        _item.setType(_tmpType);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCustomMenuId(_tmpCustomMenuId);
        _item.setIconURL(_tmpIconURL);
        // Turns the stored url text back into a Uri through UriConverters, reversing the
        // conversion applied when the plugin was inserted.
        _item.setUrl(UriConverters.toUri(_tmp));
        _item.setDisplayOn(DisplayOnConverters.fromInt(_tmp_1));
        _item.setHorizontalToolbarItem(_tmpHorizontalToolbarItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPluginsCount() {
    final String _sql = "SELECT COUNT(*) FROM table_plugin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginEntity> getPluginsInCustomMenu(final long customMenuId) {
    final String _sql = "SELECT * FROM table_plugin WHERE customMenuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Query arguments are numbered from 1, so the menu id fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, customMenuId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("pluginType");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomMenuId = _cursor.getColumnIndexOrThrow("customMenuId");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfHorizontalToolbarItem = _cursor.getColumnIndexOrThrow("horizontal_toolbar_item");
      final List<PluginEntity> _result = new ArrayList<PluginEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginEntity _item;
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCustomMenuId;
        _tmpCustomMenuId = _cursor.getLong(_cursorIndexOfCustomMenuId);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayOn);
        final boolean _tmpHorizontalToolbarItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHorizontalToolbarItem);
        _tmpHorizontalToolbarItem = _tmp_2 != 0;
        _item = new PluginEntity();
        _item.setInternalId(_tmpInternalId);
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPriority(_tmpPriority);
        _item.setType(_tmpType);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCustomMenuId(_tmpCustomMenuId);
        _item.setIconURL(_tmpIconURL);
        _item.setUrl(UriConverters.toUri(_tmp));
        _item.setDisplayOn(DisplayOnConverters.fromInt(_tmp_1));
        _item.setHorizontalToolbarItem(_tmpHorizontalToolbarItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PluginEntity getPluginWithLowestId() {
    final String _sql = "SELECT * FROM table_plugin ORDER BY _id ASC  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("pluginType");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomMenuId = _cursor.getColumnIndexOrThrow("customMenuId");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfHorizontalToolbarItem = _cursor.getColumnIndexOrThrow("horizontal_toolbar_item");
      final PluginEntity _result;
      // An empty table leaves the cursor with no first row, and the method then returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCustomMenuId;
        _tmpCustomMenuId = _cursor.getLong(_cursorIndexOfCustomMenuId);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayOn);
        final boolean _tmpHorizontalToolbarItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHorizontalToolbarItem);
        _tmpHorizontalToolbarItem = _tmp_2 != 0;
        _result = new PluginEntity();
        _result.setInternalId(_tmpInternalId);
        _result.setId(_tmpId);
        _result.setName(_tmpName);
        _result.setPriority(_tmpPriority);
        _result.setType(_tmpType);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCustomMenuId(_tmpCustomMenuId);
        _result.setIconURL(_tmpIconURL);
        _result.setUrl(UriConverters.toUri(_tmp));
        _result.setDisplayOn(DisplayOnConverters.fromInt(_tmp_1));
        _result.setHorizontalToolbarItem(_tmpHorizontalToolbarItem);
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
  public PluginEntity getHorizontalToolbarPluginWithLowestId() {
    final String _sql = "SELECT * FROM table_plugin WHERE horizontal_toolbar_item = 1 ORDER BY _id ASC  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("pluginType");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomMenuId = _cursor.getColumnIndexOrThrow("customMenuId");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfHorizontalToolbarItem = _cursor.getColumnIndexOrThrow("horizontal_toolbar_item");
      final PluginEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCustomMenuId;
        _tmpCustomMenuId = _cursor.getLong(_cursorIndexOfCustomMenuId);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayOn);
        final boolean _tmpHorizontalToolbarItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHorizontalToolbarItem);
        _tmpHorizontalToolbarItem = _tmp_2 != 0;
        _result = new PluginEntity();
        _result.setInternalId(_tmpInternalId);
        _result.setId(_tmpId);
        _result.setName(_tmpName);
        _result.setPriority(_tmpPriority);
        _result.setType(_tmpType);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCustomMenuId(_tmpCustomMenuId);
        _result.setIconURL(_tmpIconURL);
        _result.setUrl(UriConverters.toUri(_tmp));
        _result.setDisplayOn(DisplayOnConverters.fromInt(_tmp_1));
        _result.setHorizontalToolbarItem(_tmpHorizontalToolbarItem);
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
  List<PluginEntity> getPluginsInCategory(final long categoryId) {
    final String _sql = "SELECT * FROM table_plugin WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("pluginType");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomMenuId = _cursor.getColumnIndexOrThrow("customMenuId");
      final int _cursorIndexOfIconURL = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDisplayOn = _cursor.getColumnIndexOrThrow("display_on");
      final int _cursorIndexOfHorizontalToolbarItem = _cursor.getColumnIndexOrThrow("horizontal_toolbar_item");
      final List<PluginEntity> _result = new ArrayList<PluginEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginEntity _item;
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCustomMenuId;
        _tmpCustomMenuId = _cursor.getLong(_cursorIndexOfCustomMenuId);
        final String _tmpIconURL;
        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayOn);
        final boolean _tmpHorizontalToolbarItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHorizontalToolbarItem);
        _tmpHorizontalToolbarItem = _tmp_2 != 0;
        _item = new PluginEntity();
        _item.setInternalId(_tmpInternalId);
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPriority(_tmpPriority);
        _item.setType(_tmpType);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCustomMenuId(_tmpCustomMenuId);
        _item.setIconURL(_tmpIconURL);
        _item.setUrl(UriConverters.toUri(_tmp));
        _item.setDisplayOn(DisplayOnConverters.fromInt(_tmp_1));
        _item.setHorizontalToolbarItem(_tmpHorizontalToolbarItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<CategoryEntity> getAllCategoriesRaw() {
    final String _sql = "SELECT * FROM table_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final Long _tmpId;
        // _id is checked for NULL before reading, so a missing key becomes a null Long and is not
        // turned into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item = new CategoryEntity();
        _item.setId(_tmpId);
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<CustomMenuEntity> getAllCustomMenusRaw() {
    final String _sql = "SELECT * FROM table_custom_menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<CustomMenuEntity> _result = new ArrayList<CustomMenuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomMenuEntity _item;
        final Integer _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new CustomMenuEntity();
        _item.setInternalId(_tmpInternalId);
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
