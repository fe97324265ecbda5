/*
 * Stores and reads eleven configuration tables in a Room database by implementing the abstract
 * ConfigDao. Each table has one entity type: home content, terms body, theme values, theme
 * settings, mobile banking, app settings, security config, tap-and-save settings, MPAO, location
 * settings and touch ID. The constructor builds two cached objects per table: an insertion adapter
 * that copies an entity's getters into positional `?` slots, and a DELETE statement that empties
 * the whole table. Inserts, clears and updates each run inside a transaction on the shared
 * RoomDatabase, which is marked successful only after the work returns, so a thrown exception
 * rolls it back. Reads select every row of a table, map only the first row back through the
 * entity's setters, and return null when the table is empty.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.UserDataPromptSettingConverters;

/**
 * Holds one RoomDatabase plus, for each of the eleven tables, one insertion adapter and one DELETE
 * statement. Every insert, update and clear goes through __db's beginTransaction/endTransaction,
 * and every read goes through __db.query. This means all of them share whatever connection and
 * thread handling Room applies to that database instance.
 */
public final class ConfigDao_Impl extends ConfigDao {
  /**
   * Each adapter and DELETE statement below is constructed with this same instance. That is why a
   * transaction opened on it here covers their writes; a different instance would put the writes
   * outside that transaction.
   */
  private final RoomDatabase __db;

  /**
   * One adapter per entity type. Each adapter caches its compiled INSERT between calls, and its
   * bind() fills slot N with the value for the Nth column named in createQuery(). The two lists
   * must change together, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHomeEntity;

  private final EntityInsertionAdapter __insertionAdapterOfTermsOfUseEntity;

  private final EntityInsertionAdapter __insertionAdapterOfThemeEntity;

  private final EntityInsertionAdapter __insertionAdapterOfThemeSettingsEntity;

  private final EntityInsertionAdapter __insertionAdapterOfMobileBankingEntity;

  private final EntityInsertionAdapter __insertionAdapterOfMobileAppSettingsEntity;

  private final EntityInsertionAdapter __insertionAdapterOfSecurityConfigEntity;

  private final EntityInsertionAdapter __insertionAdapterOfTapAndSaveEntity;

  private final EntityInsertionAdapter __insertionAdapterOfMPAOEntity;

  private final EntityInsertionAdapter __insertionAdapterOfLocationSettingsEntity;

  private final EntityInsertionAdapter __insertionAdapterOfTouchIDEntity;

  /**
   * One reusable DELETE per table. acquire() hands out the cached compiled statement, or a fresh
   * one if that statement is already in use. release() hands it back, so every acquire must be
   * paired with a release for the cache to be reused on the next clear.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearHomeTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTermsTable;

  private final SharedSQLiteStatement __preparedStmtOfClearThemesTable;

  private final SharedSQLiteStatement __preparedStmtOfClearThemeSettingsTable;

  private final SharedSQLiteStatement __preparedStmtOfClearMobileBankingTable;

  private final SharedSQLiteStatement __preparedStmtOfClearMobileAPpSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearSecurityConfig;

  private final SharedSQLiteStatement __preparedStmtOfClearTapAndSaveTable;

  private final SharedSQLiteStatement __preparedStmtOfClearMPAOTable;

  private final SharedSQLiteStatement __preparedStmtOfClearLocationSettingsTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTouchIDTable;

  /**
   * Creates every adapter and statement up front without touching the database. Room compiles each
   * SQL string only when the statement is first acquired, so a wrong table or column name here
   * shows up at the first insert or clear, not at construction.
   */
  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes one `table_home` row of four columns. With INSERT OR ABORT, a constraint conflict
    // (for example a repeated `_id`, if that column is the key) stops this statement, undoes only
    // its own changes and throws. The enclosing insert method then never marks its transaction
    // successful.
    this.__insertionAdapterOfHomeEntity = new EntityInsertionAdapter<HomeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_home`(`_id`,`id`,`mobile`,`tablet`) VALUES (?,?,?,?)";
      }

      // Boxed getters that return null are bound as SQL NULL instead of being unboxed, so a
      // HomeEntity with no local id yet reaches the database with `_id` NULL. If `_id` is the
      // table's INTEGER PRIMARY KEY, SQLite then picks the key itself, typically one more than the
      // current largest rowid: 8 when rows 1 to 7 exist.
      @Override
      public void bind(SupportSQLiteStatement stmt, HomeEntity value) {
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
        if (value.getMobileContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobileContent());
        }
        if (value.getTabletContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTabletContent());
        }
      }
    };
    // Writes one `table_about` row: the internal id into `_id` and the body text into `body`, two
    // slots in that order.
    this.__insertionAdapterOfTermsOfUseEntity = new EntityInsertionAdapter<TermsOfUseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_about`(`_id`,`body`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsOfUseEntity value) {
        // This entity exposes its key as getInternalId, not getLocalId, but it still goes into the
        // `_id` column like the other tables' local ids.
        if (value.getInternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInternalId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
      }
    };
    // Writes one `theme` row of fourteen columns: two numeric ids followed by twelve text values.
    // Several getters do not match their column names, for example getMenuItemText goes to
    // `slide_out_menu_item_text` and getAlternativeText to `text_alternative`. Check the slot
    // number, not the name, when adding a field.
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `theme`(`_id`,`id`,`background`,`button`,`slide_out_menu_item_text`,`slide_out_section_header`,`slide_out_section_text`,`slide_out_separator`,`table_cell_background`,`table_separator`,`text_alternative`,`text_primary`,`text_secondary`,`toolbar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots 3 to 14 are all text. Each one is bound as NULL when its getter returns null, so a
      // partly filled ThemeEntity can still be inserted as long as the table's columns allow NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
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
        if (value.getBackground() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackground());
        }
        if (value.getButton() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButton());
        }
        if (value.getMenuItemText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenuItemText());
        }
        if (value.getMenuSectionHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSectionHeader());
        }
        if (value.getMenuSectionText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMenuSectionText());
        }
        if (value.getMenuSeparator() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenuSeparator());
        }
        if (value.getTableCellBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTableCellBackground());
        }
        if (value.getTableSeparator() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTableSeparator());
        }
        if (value.getAlternativeText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlternativeText());
        }
        if (value.getPrimaryText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrimaryText());
        }
        if (value.getSecondaryText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSecondaryText());
        }
        if (value.getToolbar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToolbar());
        }
      }
    };
    // Writes one `theme_settings` row whose only data column, `horizontal_toolbar`, holds a
    // boolean as an integer.
    this.__insertionAdapterOfThemeSettingsEntity = new EntityInsertionAdapter<ThemeSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `theme_settings`(`_id`,`horizontal_toolbar`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeSettingsEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // hasHorizontalToolbar is a primitive boolean, so it can never be null and column 2 is
        // always 0 or 1: true is written as 1 and false as 0. getThemeSettings reverses this
        // mapping.
        final int _tmp;
        _tmp = value.hasHorizontalToolbar() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Writes one `mobile_banking` row of twenty columns. These mix text (URLs, script and style
    // names, the login field and button values), four 0/1 booleans and one nullable boolean.
    this.__insertionAdapterOfMobileBankingEntity = new EntityInsertionAdapter<MobileBankingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mobile_banking`(`_id`,`id`,`service`,`mobile_url`,`mobile_toolbar_hidden`,`tablet_url`,`tablet_toolbar_hidden`,`mobile_optimized`,`external_browser`,`optimization_insertion`,`optimization_script_url`,`optimization_styles_url`,`optimization_script_filename`,`optimization_styles_filename`,`mb_username_input`,`mb_password_input`,`mb_username_button`,`mb_password_button`,`mb_single_button`,`mb_is_single_login_view`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileBankingEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // The id is bound straight with bindLong and has no null branch, so this column is written
        // as a number on every insert, unlike the local id in slot 1.
        stmt.bindLong(2, value.getId());
        if (value.getService() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getService());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileUrl());
        }
        // Four primitive booleans, for the mobile toolbar, tablet toolbar, mobile optimisation and
        // external browser, are each stored as 1 for true and 0 for false in slots 5, 7, 8 and 9.
        // Their numbering is spread out because the text slots sit between them.
        final int _tmp;
        _tmp = value.isMobileToolbarHidden() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTabletUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTabletUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isTabletToolbarHidden() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMobileOptimized() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isExternalBrowser() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getOptimizationInsertion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOptimizationInsertion());
        }
        if (value.getOptimizationScriptUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOptimizationScriptUrl());
        }
        if (value.getOptimizationStylesUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptimizationStylesUrl());
        }
        if (value.getOptimizationScriptFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOptimizationScriptFilename());
        }
        if (value.getOptimizationStylesFilename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOptimizationStylesFilename());
        }
        if (value.getMbUsernameInput() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMbUsernameInput());
        }
        if (value.getMbPasswordInput() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMbPasswordInput());
        }
        if (value.getMbUsernameButton() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMbUsernameButton());
        }
        if (value.getMbPasswordButton() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMbPasswordButton());
        }
        if (value.getMbSingleButton() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMbSingleButton());
        }
        // getMbIsSingleLoginView returns a Boolean that may be null. It is first mapped to an
        // Integer (true → 1, false → 0, null → null) and only then bound, so
        // `mb_is_single_login_view` keeps three states: NULL, 1 or 0.
        final Integer _tmp_4;
        if (value.getMbIsSingleLoginView() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getMbIsSingleLoginView() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
      }
    };
    // Writes one `mobile_app_settings` row: three text fields, a setting converted to text, and a
    // 0/1 startup flag.
    this.__insertionAdapterOfMobileAppSettingsEntity = new EntityInsertionAdapter<MobileAppSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mobile_app_settings`(`_id`,`app_icon`,`title`,`toolbar_image_url`,`user_data_prompt_setting`,`show_menu_on_startup`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileAppSettingsEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getToolbarImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToolbarImageUrl());
        }
        // The prompt setting is turned into a string by UserDataPromptSettingConverters.toString
        // before binding, and column 5 is NULL whenever that call yields null.
        // getMobileAppSettings reads it back with fromString, so the two conversions must stay
        // inverse for a value to survive a round trip.
        final String _tmp;
        _tmp = UserDataPromptSettingConverters.toString(value.getUserDataPromptSetting());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // show_menu_on_startup is a primitive boolean, so slot 6 is always 1 or 0, never NULL.
        _tmp_1 = value.isShowMenuOnStartUp() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Writes one `SecurityConfigTable` row: the local id and the `mobile_provider` text.
    this.__insertionAdapterOfSecurityConfigEntity = new EntityInsertionAdapter<SecurityConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SecurityConfigTable`(`_id`,`mobile_provider`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecurityConfigEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getMobileProvider() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileProvider());
        }
      }
    };
    // Writes one `TapAndSaveSettingsTable` row holding the `api_key` and `base_url` strings
    // exactly as the entity returns them. A null from either getter becomes NULL.
    this.__insertionAdapterOfTapAndSaveEntity = new EntityInsertionAdapter<TapAndSaveEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TapAndSaveSettingsTable`(`_id`,`api_key`,`base_url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TapAndSaveEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiKey());
        }
        if (value.getBaseUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseUrl());
        }
      }
    };
    // Writes one `MPAOTable` row: local id, `name` and `url`, each bound as NULL when absent.
    this.__insertionAdapterOfMPAOEntity = new EntityInsertionAdapter<MPAOEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MPAOTable`(`_id`,`name`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPAOEntity value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    // Writes one `location_settings` row: a 0/1 flag in `use_pocket_cu` and the `charter_number`
    // text.
    this.__insertionAdapterOfLocationSettingsEntity = new EntityInsertionAdapter<LocationSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `location_settings`(`_id`,`use_pocket_cu`,`charter_number`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationSettingsEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        final int _tmp;
        // isUsePocketCU is primitive, so slot 2 is 1 for true and 0 for false on every insert.
        // Only the charter number in slot 3 can be NULL.
        _tmp = value.isUsePocketCU() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCharterNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharterNumber());
        }
      }
    };
    // Writes one `touch_id` row: the `enabled` flag as 0/1 and the `user_instructions` text.
    this.__insertionAdapterOfTouchIDEntity = new EntityInsertionAdapter<TouchIDEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `touch_id`(`_id`,`enabled`,`user_instructions`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TouchIDEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getUserInstructions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserInstructions());
        }
      }
    };
    // None of the DELETE statements has a WHERE clause, so executing one removes every row of its
    // table. None of them takes bind arguments, so they can be reused without rebinding.
    this.__preparedStmtOfClearHomeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_home";
        return _query;
      }
    };
    this.__preparedStmtOfClearTermsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_about";
        return _query;
      }
    };
    this.__preparedStmtOfClearThemesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme";
        return _query;
      }
    };
    this.__preparedStmtOfClearThemeSettingsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme_settings";
        return _query;
      }
    };
    this.__preparedStmtOfClearMobileBankingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mobile_banking";
        return _query;
      }
    };
    this.__preparedStmtOfClearMobileAPpSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mobile_app_settings";
        return _query;
      }
    };
    this.__preparedStmtOfClearSecurityConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SecurityConfigTable";
        return _query;
      }
    };
    this.__preparedStmtOfClearTapAndSaveTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TapAndSaveSettingsTable";
        return _query;
      }
    };
    this.__preparedStmtOfClearMPAOTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MPAOTable";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocationSettingsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_settings";
        return _query;
      }
    };
    this.__preparedStmtOfClearTouchIDTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM touch_id";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in its own transaction. insertAndReturnId returns the new row's rowid.
   * If the INSERT aborts, the exception skips setTransactionSuccessful, and endTransaction in
   * finally rolls back. When the caller already holds a transaction on __db, this one nests inside
   * it, and a failure here makes the outer transaction roll back too when it ends.
   */
  @Override
  long insertHome(HomeEntity home) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHomeEntity.insertAndReturnId(home);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for `table_about`. The returned long is the rowid SQLite used; if
   * `_id` is an INTEGER PRIMARY KEY, that equals the `_id` stored, whether supplied or assigned.
   */
  @Override
  long insertTerms(TermsOfUseEntity termsOfUse) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTermsOfUseEntity.insertAndReturnId(termsOfUse);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `theme` row and returns its rowid. The row only becomes visible to other
   * connections once the outermost transaction commits.
   */
  @Override
  long insertTheme(ThemeEntity theme) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(theme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `theme_settings` row under the same commit-or-rollback rule and passes the rowid
   * back to the caller.
   */
  @Override
  long insertThemeSettings(ThemeSettingsEntity settingsEntity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfThemeSettingsEntity.insertAndReturnId(settingsEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses insert() rather than insertAndReturnId(), so the new rowid is discarded and callers get
   * nothing back. The transaction and rollback behaviour is otherwise the same as the other
   * inserts.
   */
  @Override
  void insertMobileBanking(MobileBankingEntity mobileBanking) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMobileBankingEntity.insert(mobileBanking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `mobile_app_settings` row. The converter call inside bind() runs within this
   * transaction, so an exception thrown there also rolls the insert back.
   */
  @Override
  long insertMobileAppSettings(MobileAppSettingsEntity mobileAppSettings) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMobileAppSettingsEntity.insertAndReturnId(mobileAppSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `SecurityConfigTable` row and returns its rowid.
   */
  @Override
  long insertSecurityConfig(SecurityConfigEntity entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSecurityConfigEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `TapAndSaveSettingsTable` row and returns its rowid.
   */
  @Override
  long insertTapAndSave(TapAndSaveEntity entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTapAndSaveEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `MPAOTable` row and returns its rowid.
   */
  @Override
  long insertMPAO(MPAOEntity entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMPAOEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like insertMobileBanking, this calls insert() and returns nothing. The caller cannot learn the
   * `_id` SQLite chose without reading the row back.
   */
  @Override
  void insertLocationSettings(LocationSettingsEntity settings) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one `touch_id` row and returns its rowid. A constraint conflict surfaces as an
   * exception, not as a return value.
   */
  @Override
  long insertTouchId(TouchIDEntity touchIDEntity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTouchIDEntity.insertAndReturnId(touchIDEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row change itself happens in ConfigDao.updateHome, run here inside a transaction so that
   * whatever statements it issues commit together or roll back together. The method is
   * synchronized on this DAO, so two concurrent updateHome calls on one instance run one after
   * another. The other update methods take no such lock.
   */
  @Override
  public synchronized long updateHome(HomeEntity home) {
    __db.beginTransaction();
    try {
      long _result = super.updateHome(home);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to ConfigDao.updateTerms inside a transaction and passes its long result through
   * unchanged. If the superclass body throws, nothing it wrote is kept.
   */
  @Override
  public long updateTerms(TermsOfUseEntity terms) {
    __db.beginTransaction();
    try {
      long _result = super.updateTerms(terms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs ConfigDao.updateTheme in a transaction. Any insert or clear it calls here opens a nested
   * transaction on the same __db, and those nested ones commit only with this outer one.
   */
  @Override
  public long updateTheme(ThemeEntity theme) {
    __db.beginTransaction();
    try {
      long _result = super.updateTheme(theme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for the theme settings update; the superclass result is returned only after the
   * transaction is marked successful.
   */
  @Override
  public long updateThemeSettings(ThemeSettingsEntity settings) {
    __db.beginTransaction();
    try {
      long _result = super.updateThemeSettings(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Void variant: the superclass update runs inside the transaction and no result is passed back.
   */
  @Override
  public void updateMobileBanking(MobileBankingEntity mobileBanking) {
    __db.beginTransaction();
    try {
      super.updateMobileBanking(mobileBanking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps ConfigDao.updateMobileAppSettings so its steps share one transaction, then returns the
   * superclass's long result.
   */
  @Override
  public long updateMobileAppSettings(MobileAppSettingsEntity settings) {
    __db.beginTransaction();
    try {
      long _result = super.updateMobileAppSettings(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the security config update in one transaction and returns the superclass's long.
   */
  @Override
  public long updateSecurityConfig(SecurityConfigEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.updateSecurityConfig(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the tap-and-save update in one transaction and returns the superclass's long.
   */
  @Override
  public long updateTapAndSave(TapAndSaveEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.updateTapAndSave(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps ConfigDao.updateMPAO in one transaction and returns its long.
   */
  @Override
  public long updateMPAO(MPAOEntity entity) {
    __db.beginTransaction();
    try {
      long _result = super.updateMPAO(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Void wrapper around ConfigDao.updateLocations; a failure inside it rolls back every write that
   * call made.
   */
  @Override
  public void updateLocations(LocationSettingsEntity locationSettingsEntity) {
    __db.beginTransaction();
    try {
      super.updateLocations(locationSettingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the touch ID update in one transaction and returns the superclass's long.
   */
  @Override
  public long updateTouchID(TouchIDEntity touchIDEntity) {
    __db.beginTransaction();
    try {
      long _result = super.updateTouchID(touchIDEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared DELETE before opening the transaction and releases it in finally after
   * endTransaction, so the statement is returned for reuse whether the delete commits or throws.
   * The row count from executeUpdateDelete is discarded, so callers cannot tell an empty table
   * from a cleared one.
   */
  @Override
  void clearHomeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHomeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHomeTable.release(_stmt);
    }
  }

  /**
   * Empties `table_about` with the same acquire, transaction, release sequence; releasing before
   * endTransaction is not needed because endTransaction does not use the statement.
   */
  @Override
  void clearTermsTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTermsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTermsTable.release(_stmt);
    }
  }

  /**
   * Empties `theme`. The delete is rolled back if anything throws before setTransactionSuccessful.
   */
  @Override
  void clearThemesTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearThemesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearThemesTable.release(_stmt);
    }
  }

  /**
   * Empties `theme_settings` in its own transaction, or in the caller's, if one is already open on
   * __db.
   */
  @Override
  void clearThemeSettingsTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearThemeSettingsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearThemeSettingsTable.release(_stmt);
    }
  }

  /**
   * Empties `mobile_banking`. If the table is already empty, the DELETE affects zero rows and
   * still commits.
   */
  @Override
  void clearMobileBankingTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMobileBankingTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMobileBankingTable.release(_stmt);
    }
  }

  /**
   * Empties `mobile_app_settings` using the statement cached under this method's own field.
   */
  @Override
  void clearMobileAPpSettings() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMobileAPpSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMobileAPpSettings.release(_stmt);
    }
  }

  /**
   * Empties `SecurityConfigTable`.
   */
  @Override
  void clearSecurityConfig() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSecurityConfig.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSecurityConfig.release(_stmt);
    }
  }

  /**
   * Empties `TapAndSaveSettingsTable`.
   */
  @Override
  void clearTapAndSaveTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTapAndSaveTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTapAndSaveTable.release(_stmt);
    }
  }

  /**
   * Empties `MPAOTable`.
   */
  @Override
  void clearMPAOTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMPAOTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMPAOTable.release(_stmt);
    }
  }

  /**
   * Empties `location_settings`.
   */
  @Override
  void clearLocationSettingsTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationSettingsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLocationSettingsTable.release(_stmt);
    }
  }

  /**
   * Empties `touch_id`; the release in finally keeps the cached statement usable by the next call
   * even after a failed delete.
   */
  @Override
  void clearTouchIDTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTouchIDTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTouchIDTable.release(_stmt);
    }
  }

  /**
   * Reads with a pooled RoomSQLiteQuery that has zero bind arguments. The cursor is closed and the
   * query returned to the pool in finally, including when getColumnIndexOrThrow throws because a
   * named column is missing.
   */
  @Override
  public HomeEntity getHome() {
    final String _sql = "SELECT * FROM table_home";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the order in which `SELECT *` returns columns.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMobileContent = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfTabletContent = _cursor.getColumnIndexOrThrow("tablet");
      final HomeEntity _result;
      // Only the first row is mapped. For an empty table moveToFirst is false and null is
      // returned, and any further rows are ignored. With no ORDER BY, SQL does not fix which row
      // comes first when the table holds several.
      if(_cursor.moveToFirst()) {
        _result = new HomeEntity();
        final Long _tmpLocalId;
        // `_id` and `id` are checked with isNull so a NULL column reaches the entity as null, not
        // as 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMobileContent;
        // getString returns null for a NULL column, so the text fields need no separate null
        // check.
        _tmpMobileContent = _cursor.getString(_cursorIndexOfMobileContent);
        _result.setMobileContent(_tmpMobileContent);
        final String _tmpTabletContent;
        _tmpTabletContent = _cursor.getString(_cursorIndexOfTabletContent);
        _result.setTabletContent(_tmpTabletContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `table_about` row as a TermsOfUseEntity, or null when the table has no rows.
   */
  @Override
  public TermsOfUseEntity getTerms() {
    final String _sql = "SELECT * FROM table_about";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final TermsOfUseEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TermsOfUseEntity();
        final Long _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        }
        _result.setInternalId(_tmpInternalId);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `theme` row with all fourteen columns mapped back through the setters that
   * match the getters used when inserting.
   */
  @Override
  public ThemeEntity getTheme() {
    final String _sql = "SELECT * FROM theme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("background");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfMenuItemText = _cursor.getColumnIndexOrThrow("slide_out_menu_item_text");
      final int _cursorIndexOfMenuSectionHeader = _cursor.getColumnIndexOrThrow("slide_out_section_header");
      final int _cursorIndexOfMenuSectionText = _cursor.getColumnIndexOrThrow("slide_out_section_text");
      final int _cursorIndexOfMenuSeparator = _cursor.getColumnIndexOrThrow("slide_out_separator");
      final int _cursorIndexOfTableCellBackground = _cursor.getColumnIndexOrThrow("table_cell_background");
      final int _cursorIndexOfTableSeparator = _cursor.getColumnIndexOrThrow("table_separator");
      final int _cursorIndexOfAlternativeText = _cursor.getColumnIndexOrThrow("text_alternative");
      final int _cursorIndexOfPrimaryText = _cursor.getColumnIndexOrThrow("text_primary");
      final int _cursorIndexOfSecondaryText = _cursor.getColumnIndexOrThrow("text_secondary");
      final int _cursorIndexOfToolbar = _cursor.getColumnIndexOrThrow("toolbar");
      final ThemeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ThemeEntity();
        // ThemeEntity takes its local id as an Integer, so `_id` is read with getInt here, whereas
        // most other reads use getLong into a Long.
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        _result.setBackground(_tmpBackground);
        final String _tmpButton;
        _tmpButton = _cursor.getString(_cursorIndexOfButton);
        _result.setButton(_tmpButton);
        final String _tmpMenuItemText;
        _tmpMenuItemText = _cursor.getString(_cursorIndexOfMenuItemText);
        _result.setMenuItemText(_tmpMenuItemText);
        final String _tmpMenuSectionHeader;
        _tmpMenuSectionHeader = _cursor.getString(_cursorIndexOfMenuSectionHeader);
        _result.setMenuSectionHeader(_tmpMenuSectionHeader);
        final String _tmpMenuSectionText;
        _tmpMenuSectionText = _cursor.getString(_cursorIndexOfMenuSectionText);
        _result.setMenuSectionText(_tmpMenuSectionText);
        final String _tmpMenuSeparator;
        _tmpMenuSeparator = _cursor.getString(_cursorIndexOfMenuSeparator);
        _result.setMenuSeparator(_tmpMenuSeparator);
        final String _tmpTableCellBackground;
        _tmpTableCellBackground = _cursor.getString(_cursorIndexOfTableCellBackground);
        _result.setTableCellBackground(_tmpTableCellBackground);
        final String _tmpTableSeparator;
        _tmpTableSeparator = _cursor.getString(_cursorIndexOfTableSeparator);
        _result.setTableSeparator(_tmpTableSeparator);
        final String _tmpAlternativeText;
        _tmpAlternativeText = _cursor.getString(_cursorIndexOfAlternativeText);
        _result.setAlternativeText(_tmpAlternativeText);
        final String _tmpPrimaryText;
        _tmpPrimaryText = _cursor.getString(_cursorIndexOfPrimaryText);
        _result.setPrimaryText(_tmpPrimaryText);
        final String _tmpSecondaryText;
        _tmpSecondaryText = _cursor.getString(_cursorIndexOfSecondaryText);
        _result.setSecondaryText(_tmpSecondaryText);
        final String _tmpToolbar;
        _tmpToolbar = _cursor.getString(_cursorIndexOfToolbar);
        _result.setToolbar(_tmpToolbar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `theme_settings` row, or null. The index named InternalId feeds setLocalId.
   */
  @Override
  public ThemeSettingsEntity getThemeSettings() {
    final String _sql = "SELECT * FROM theme_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfHasHorizontalToolbar = _cursor.getColumnIndexOrThrow("horizontal_toolbar");
      final ThemeSettingsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ThemeSettingsEntity();
        final Long _tmpInternalId;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmpInternalId = null;
        } else {
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
        }
        _result.setLocalId(_tmpInternalId);
        final boolean _tmpHasHorizontalToolbar;
        final int _tmp;
        // Reads the 0/1 integer back as a boolean: any non-zero value is true, so 1 gives true and
        // 0 gives false. getInt is called without an isNull check, and Android's SQLite cursor
        // returns 0 for NULL, so a NULL reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfHasHorizontalToolbar);
        _tmpHasHorizontalToolbar = _tmp != 0;
        _result.setHorizontalToolbar(_tmpHasHorizontalToolbar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `mobile_banking` row mapped onto a MobileBankingEntity, or null when the
   * table is empty.
   */
  @Override
  public MobileBankingEntity getMobileBanking() {
    final String _sql = "SELECT * FROM mobile_banking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfService = _cursor.getColumnIndexOrThrow("service");
      final int _cursorIndexOfMobileUrl = _cursor.getColumnIndexOrThrow("mobile_url");
      final int _cursorIndexOfMobileToolbarHidden = _cursor.getColumnIndexOrThrow("mobile_toolbar_hidden");
      final int _cursorIndexOfTabletUrl = _cursor.getColumnIndexOrThrow("tablet_url");
      final int _cursorIndexOfTabletToolbarHidden = _cursor.getColumnIndexOrThrow("tablet_toolbar_hidden");
      final int _cursorIndexOfMobileOptimized = _cursor.getColumnIndexOrThrow("mobile_optimized");
      final int _cursorIndexOfExternalBrowser = _cursor.getColumnIndexOrThrow("external_browser");
      final int _cursorIndexOfOptimizationInsertion = _cursor.getColumnIndexOrThrow("optimization_insertion");
      final int _cursorIndexOfOptimizationScriptUrl = _cursor.getColumnIndexOrThrow("optimization_script_url");
      final int _cursorIndexOfOptimizationStylesUrl = _cursor.getColumnIndexOrThrow("optimization_styles_url");
      final int _cursorIndexOfOptimizationScriptFilename = _cursor.getColumnIndexOrThrow("optimization_script_filename");
      final int _cursorIndexOfOptimizationStylesFilename = _cursor.getColumnIndexOrThrow("optimization_styles_filename");
      final int _cursorIndexOfMbUsernameInput = _cursor.getColumnIndexOrThrow("mb_username_input");
      final int _cursorIndexOfMbPasswordInput = _cursor.getColumnIndexOrThrow("mb_password_input");
      final int _cursorIndexOfMbUsernameButton = _cursor.getColumnIndexOrThrow("mb_username_button");
      final int _cursorIndexOfMbPasswordButton = _cursor.getColumnIndexOrThrow("mb_password_button");
      final int _cursorIndexOfMbSingleButton = _cursor.getColumnIndexOrThrow("mb_single_button");
      final int _cursorIndexOfMbIsSingleLoginView = _cursor.getColumnIndexOrThrow("mb_is_single_login_view");
      final MobileBankingEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MobileBankingEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final int _tmpId;
        // The id is read without an isNull check, so with Android's SQLite cursor a NULL `id`
        // becomes 0, matching the non-null way it is written.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpService;
        _tmpService = _cursor.getString(_cursorIndexOfService);
        _result.setService(_tmpService);
        final String _tmpMobileUrl;
        _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        _result.setMobileUrl(_tmpMobileUrl);
        // Each of the four flags is decoded as non-zero → true, mirroring the 1/0 written on
        // insert; for example 0 read from `tablet_toolbar_hidden` sets it false.
        final boolean _tmpMobileToolbarHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMobileToolbarHidden);
        _tmpMobileToolbarHidden = _tmp != 0;
        _result.setMobileToolbarHidden(_tmpMobileToolbarHidden);
        final String _tmpTabletUrl;
        _tmpTabletUrl = _cursor.getString(_cursorIndexOfTabletUrl);
        _result.setTabletUrl(_tmpTabletUrl);
        final boolean _tmpTabletToolbarHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTabletToolbarHidden);
        _tmpTabletToolbarHidden = _tmp_1 != 0;
        _result.setTabletToolbarHidden(_tmpTabletToolbarHidden);
        final boolean _tmpMobileOptimized;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMobileOptimized);
        _tmpMobileOptimized = _tmp_2 != 0;
        _result.setMobileOptimized(_tmpMobileOptimized);
        final boolean _tmpExternalBrowser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfExternalBrowser);
        _tmpExternalBrowser = _tmp_3 != 0;
        _result.setExternalBrowser(_tmpExternalBrowser);
        final String _tmpOptimizationInsertion;
        _tmpOptimizationInsertion = _cursor.getString(_cursorIndexOfOptimizationInsertion);
        _result.setOptimizationInsertion(_tmpOptimizationInsertion);
        final String _tmpOptimizationScriptUrl;
        _tmpOptimizationScriptUrl = _cursor.getString(_cursorIndexOfOptimizationScriptUrl);
        _result.setOptimizationScriptUrl(_tmpOptimizationScriptUrl);
        final String _tmpOptimizationStylesUrl;
        _tmpOptimizationStylesUrl = _cursor.getString(_cursorIndexOfOptimizationStylesUrl);
        _result.setOptimizationStylesUrl(_tmpOptimizationStylesUrl);
        final String _tmpOptimizationScriptFilename;
        _tmpOptimizationScriptFilename = _cursor.getString(_cursorIndexOfOptimizationScriptFilename);
        _result.setOptimizationScriptFilename(_tmpOptimizationScriptFilename);
        final String _tmpOptimizationStylesFilename;
        _tmpOptimizationStylesFilename = _cursor.getString(_cursorIndexOfOptimizationStylesFilename);
        _result.setOptimizationStylesFilename(_tmpOptimizationStylesFilename);
        final String _tmpMbUsernameInput;
        _tmpMbUsernameInput = _cursor.getString(_cursorIndexOfMbUsernameInput);
        _result.setMbUsernameInput(_tmpMbUsernameInput);
        final String _tmpMbPasswordInput;
        _tmpMbPasswordInput = _cursor.getString(_cursorIndexOfMbPasswordInput);
        _result.setMbPasswordInput(_tmpMbPasswordInput);
        final String _tmpMbUsernameButton;
        _tmpMbUsernameButton = _cursor.getString(_cursorIndexOfMbUsernameButton);
        _result.setMbUsernameButton(_tmpMbUsernameButton);
        final String _tmpMbPasswordButton;
        _tmpMbPasswordButton = _cursor.getString(_cursorIndexOfMbPasswordButton);
        _result.setMbPasswordButton(_tmpMbPasswordButton);
        final String _tmpMbSingleButton;
        _tmpMbSingleButton = _cursor.getString(_cursorIndexOfMbSingleButton);
        _result.setMbSingleButton(_tmpMbSingleButton);
        // Reverses the three-state encoding: NULL stays null, 0 becomes false, and any other
        // integer becomes true. The entity can therefore still tell "not set" apart from false.
        final Boolean _tmpMbIsSingleLoginView;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMbIsSingleLoginView)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMbIsSingleLoginView);
        }
        if (_tmp_4 == null) {
          _tmpMbIsSingleLoginView = null;
        } else {
          _tmpMbIsSingleLoginView = _tmp_4 != 0;
        }
        _result.setMbIsSingleLoginView(_tmpMbIsSingleLoginView);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `mobile_app_settings` row, or null.
   */
  @Override
  public MobileAppSettingsEntity getMobileAppSettings() {
    final String _sql = "SELECT * FROM mobile_app_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAppIcon = _cursor.getColumnIndexOrThrow("app_icon");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfToolbarImageUrl = _cursor.getColumnIndexOrThrow("toolbar_image_url");
      final int _cursorIndexOfUserDataPromptSetting = _cursor.getColumnIndexOrThrow("user_data_prompt_setting");
      final int _cursorIndexOfShowMenuOnStartUp = _cursor.getColumnIndexOrThrow("show_menu_on_startup");
      final MobileAppSettingsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MobileAppSettingsEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        _result.setAppIcon(_tmpAppIcon);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpToolbarImageUrl;
        _tmpToolbarImageUrl = _cursor.getString(_cursorIndexOfToolbarImageUrl);
        _result.setToolbarImageUrl(_tmpToolbarImageUrl);
        // The raw string, which may be null when the column is NULL, goes through
        // UserDataPromptSettingConverters.fromString before reaching the entity, so the setter
        // receives whatever that converter makes of it.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserDataPromptSetting);
        _result.setUserDataPromptSetting(UserDataPromptSettingConverters.fromString(_tmp));
        final boolean _tmpShowMenuOnStartUp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowMenuOnStartUp);
        _tmpShowMenuOnStartUp = _tmp_1 != 0;
        _result.setShowMenuOnStartUp(_tmpShowMenuOnStartUp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `SecurityConfigTable` row, with `mobile_provider` as text, or null.
   */
  @Override
  public SecurityConfigEntity getSecurityConfig() {
    final String _sql = "SELECT * FROM SecurityConfigTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfMobileProvider = _cursor.getColumnIndexOrThrow("mobile_provider");
      final SecurityConfigEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SecurityConfigEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpMobileProvider;
        _tmpMobileProvider = _cursor.getString(_cursorIndexOfMobileProvider);
        _result.setMobileProvider(_tmpMobileProvider);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `TapAndSaveSettingsTable` row, with `api_key` and `base_url` copied as read,
   * or null.
   */
  @Override
  public TapAndSaveEntity getTapAndSave() {
    final String _sql = "SELECT * FROM TapAndSaveSettingsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfApiKey = _cursor.getColumnIndexOrThrow("api_key");
      final int _cursorIndexOfBaseUrl = _cursor.getColumnIndexOrThrow("base_url");
      final TapAndSaveEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TapAndSaveEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpApiKey;
        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        _result.setApiKey(_tmpApiKey);
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _result.setBaseUrl(_tmpBaseUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `MPAOTable` row, with `name` and `url`, or null.
   */
  @Override
  public MPAOEntity getMPAO() {
    final String _sql = "SELECT * FROM MPAOTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final MPAOEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MPAOEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `location_settings` row, or null. `use_pocket_cu` is decoded as non-zero →
   * true.
   */
  @Override
  public LocationSettingsEntity getLocationSettings() {
    final String _sql = "SELECT * FROM location_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUsePocketCU = _cursor.getColumnIndexOrThrow("use_pocket_cu");
      final int _cursorIndexOfCharterNumber = _cursor.getColumnIndexOrThrow("charter_number");
      final LocationSettingsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LocationSettingsEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final boolean _tmpUsePocketCU;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsePocketCU);
        _tmpUsePocketCU = _tmp != 0;
        _result.setUsePocketCU(_tmpUsePocketCU);
        final String _tmpCharterNumber;
        _tmpCharterNumber = _cursor.getString(_cursorIndexOfCharterNumber);
        _result.setCharterNumber(_tmpCharterNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first `touch_id` row, or null when empty.
   */
  @Override
  public TouchIDEntity getTouchID() {
    final String _sql = "SELECT * FROM touch_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
      final int _cursorIndexOfUserInstructions = _cursor.getColumnIndexOrThrow("user_instructions");
      final TouchIDEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TouchIDEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final boolean _tmpEnabled;
        final int _tmp;
        // `enabled` is read with getInt and turned into a boolean, so 1 means enabled and 0 or
        // NULL means disabled.
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpUserInstructions;
        _tmpUserInstructions = _cursor.getString(_cursorIndexOfUserInstructions);
        _result.setUserInstructions(_tmpUserInstructions);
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
