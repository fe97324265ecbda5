/*
 * Stores and reads back three kinds of settings in a Room database: one screen-settings record
 * with 47 columns, a list of account types, and one device-settings record that holds an account
 * list. Each table has an insertion adapter, which copies an entity's getters into numbered
 * placeholders, and a shared DELETE statement; the read methods copy cursor columns back into
 * setters. Every insert, clear and update opens a transaction on the shared database handle and
 * ends it in a finally block, so a thrown exception rolls back that call's writes. The update
 * methods wrap the base class's own logic in such a transaction instead of issuing SQL here.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtebex.cuae.db.converters.BetaStateConverters;
import com.obtebex.cuae.db.converters.ShowBehaviorConverters;
import com.obtebex.cuae.db.converters.StringArrayConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked suppression covers the raw EntityInsertionAdapter field types below, which are
 * filled with typed anonymous adapters in the constructor.
 */
@SuppressWarnings("unchecked")
public final class RdcDao_Impl extends RdcDao {
  /**
   * Database handle shared by every adapter, statement and query in this class. Each method's
   * transaction begins and ends on this handle, so writes made by the base class during an update
   * join the same transaction scope.
   */
  private final RoomDatabase __db;

  /**
   * Writes one screen-settings entity per call to custom_rdc_screen_info. Its bind method fills
   * positions 1 to 47 in the same order as the column list in its INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomRdcScreenEntity;

  /**
   * Writes account-type rows, one statement execution per list element, to account_types.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountTypeEntity;

  /**
   * Writes the single device-settings entity, with its account list flattened to one string
   * column.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeviceSettingsEntity;

  /**
   * Reusable DELETE with no arguments that empties the screen-settings table. It is acquired and
   * released around each clearRdcData call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRdcData;

  /**
   * Reusable DELETE that empties account_types; it is acquired and released around each
   * clearAccountTypes call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAccountTypes;

  /**
   * Reusable DELETE that empties cachet_device_settings; it is acquired and released around each
   * clearDeviceSettings call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearDeviceSettings;

  /**
   * Builds every adapter and shared statement once, against the given database. The SQL text comes
   * from each createQuery override, so this constructor runs no statements and opens no
   * transaction.
   */
  public RdcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL and bind order must stay in step: the n-th column named in createQuery
    // receives the value bound at index n. Adding, removing or reordering a column means changing
    // the INSERT text, this bind method and the cursor mapping in getRdcData together.
    this.__insertionAdapterOfCustomRdcScreenEntity = new EntityInsertionAdapter<CustomRdcScreenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, fail the statement with
        // an exception instead of replacing the row. The calling insert method never reaches
        // setTransactionSuccessful in that case, so the transaction rolls back.
        return "INSERT OR ABORT INTO `custom_rdc_screen_info`(`_id`,`id`,`banner`,`cachet_url`,`bluepoint_url`,`provider`,`login_allow_signup`,`menu_top_text`,`menu_bottom_text`,`menu_deposit_button_text`,`menu_review_button_text`,`menu_help_button_text`,`menu_my_accounts_button`,`help_text_html`,`deposit_eula_behavior`,`deposit_eula_text`,`deposit_front_camera_top_text`,`deposit_front_camera_watermark_text`,`deposit_back_camera_top_text`,`deposit_back_camera_watermark_text_1`,`deposit_back_camera_watermark_text_2`,`deposit_surcharge_text`,`deposit_surcharge_show_on`,`push_accepted_notification_message`,`push_rejected_notification_message`,`push_enrollment_accepted_message`,`push_enrollment_rejected_message`,`security_prevent_jailbroken`,`security_prevent_rooted`,`security_jailbroken_rooted_message`,`security_deny_based_on_location`,`security_latitude`,`security_longitude`,`security_radius`,`security_invalid_location_message`,`security_unable_to_determine_location_action`,`security_ignore_gps_in_cu_viewer`,`security_limit_to_all_countries`,`security_limit_to_united_states`,`security_limit_to_united_kingdom`,`security_limit_to_canada`,`security_limit_to_mexico`,`security_invalid_country_message`,`beta_enabled`,`beta_code`,`betafailure_message`,`beta_html`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every field is nullable and follows one pattern: a null getter value binds SQL NULL, and
      // any other value binds with the setter for its storage type (long, string or double).
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomRdcScreenEntity value) {
        // The local id is bound as a long even though getRdcData reads it back with getInt into an
        // Integer.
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
        if (value.getBanner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBanner());
        }
        // The getter name does not match its column: this value is stored in cachet_url at
        // position 4. Renaming either side alone would break the mapping.
        if (value.getCachetSerevrUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCachetSerevrUrl());
        }
        if (value.getBluepointUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluepointUrl());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
        final Integer _tmp;
        // Boolean settings are stored as integers: null becomes SQL NULL, true becomes 1 and false
        // becomes 0. getRdcData reverses this, so a stored 1 reads back as true and a stored 0 as
        // false.
        _tmp = value.getLoginAllowSignUp() == null ? null : (value.getLoginAllowSignUp() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getMenuTopText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenuTopText());
        }
        if (value.getMenuBottomText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMenuBottomText());
        }
        if (value.getMenuDepositButtonText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMenuDepositButtonText());
        }
        if (value.getMenuReviewButtonText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMenuReviewButtonText());
        }
        if (value.getMenuHelpButtonText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMenuHelpButtonText());
        }
        if (value.getMenuMyAccountButton() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuMyAccountButton());
        }
        if (value.getHelpText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHelpText());
        }
        final String _tmp_1;
        // The EULA behavior is turned into a string by the converter before binding. A null string
        // from the converter binds SQL NULL, and any other string is stored as it is.
        _tmp_1 = ShowBehaviorConverters.toString(value.getDepositEulaBehavior());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getDepositEulaText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDepositEulaText());
        }
        if (value.getDepositFrontCameraTopText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDepositFrontCameraTopText());
        }
        if (value.getDepositFrontCameraWatermarkText() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDepositFrontCameraWatermarkText());
        }
        if (value.getDepositBackCameraTopText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepositBackCameraTopText());
        }
        if (value.getDepositBackCameraWatermarkText1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDepositBackCameraWatermarkText1());
        }
        if (value.getDepositBackCameraWatermarkText2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDepositBackCameraWatermarkText2());
        }
        if (value.getDepositSurchargeText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDepositSurchargeText());
        }
        final String _tmp_2;
        // The surcharge behavior goes through the same converter but lands in the column
        // deposit_surcharge_show_on, not a column named after the getter.
        _tmp_2 = ShowBehaviorConverters.toString(value.getDepositSurchargeBehavior());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        if (value.getPushAcceptedNotificationMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPushAcceptedNotificationMessage());
        }
        if (value.getPushRejectedNotificationMessage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPushRejectedNotificationMessage());
        }
        if (value.getPushEnrollmentAcceptedMessage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPushEnrollmentAcceptedMessage());
        }
        if (value.getPushEnrollmentRejectedMessage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPushEnrollmentRejectedMessage());
        }
        final Integer _tmp_3;
        // The jailbreak and root flags, position 28 and 29, use the same three-state encoding as
        // the other booleans, so an unset flag stays distinguishable from false in the table.
        _tmp_3 = value.getSecurityPreventJailbroken() == null ? null : (value.getSecurityPreventJailbroken() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getSecurityPreventRooted() == null ? null : (value.getSecurityPreventRooted() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_4);
        }
        if (value.getSecurityJailbrokenRootedMessage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSecurityJailbrokenRootedMessage());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getSecurityDenyBasedOnLocation() == null ? null : (value.getSecurityDenyBasedOnLocation() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_5);
        }
        // Latitude, longitude and radius are bound as doubles at positions 32 to 34; a null for
        // any of them binds NULL on its own, so a record can hold some coordinates and not others.
        if (value.getSecurityLatitude() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getSecurityLatitude());
        }
        if (value.getSecurityLongitude() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getSecurityLongitude());
        }
        if (value.getSecurityRadius() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getSecurityRadius());
        }
        if (value.getSecurityInvalidLocationMessage() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSecurityInvalidLocationMessage());
        }
        if (value.getSecurityUnableToDetermineLocationAction() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSecurityUnableToDetermineLocationAction());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getSecurityIgnoreGpsInCuViewer() == null ? null : (value.getSecurityIgnoreGpsInCuViewer() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        // The five country-limit flags from here to position 42 are bound independently. The code
        // stores each one as given and does nothing to keep them consistent with one another.
        _tmp_7 = value.getSecurityLimitToAllCountries() == null ? null : (value.getSecurityLimitToAllCountries() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = value.getSecurityLimitToUnitedStates() == null ? null : (value.getSecurityLimitToUnitedStates() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_8);
        }
        final Integer _tmp_9;
        _tmp_9 = value.getSecurityLimitToUnitedKingdom() == null ? null : (value.getSecurityLimitToUnitedKingdom() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_9);
        }
        final Integer _tmp_10;
        _tmp_10 = value.getSecurityLimitToCanada() == null ? null : (value.getSecurityLimitToCanada() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_10);
        }
        final Integer _tmp_11;
        _tmp_11 = value.getSecurityLimitToMexico() == null ? null : (value.getSecurityLimitToMexico() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_11);
        }
        if (value.getSecurityInvalidCountryMessage() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSecurityInvalidCountryMessage());
        }
        final String _tmp_12;
        // The beta state is turned into a string by its own converter and stored in the column
        // beta_enabled. getRdcData reads that same column back through
        // BetaStateConverters.fromString.
        _tmp_12 = BetaStateConverters.toString(value.getBetaState());
        if (_tmp_12 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_12);
        }
        if (value.getBetaCode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBetaCode());
        }
        if (value.getBetafailureMessage() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBetafailureMessage());
        }
        if (value.getBetaHTML() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBetaHTML());
        }
      }
    };
    // The account-type adapter binds three values, _id, name and code, with the code going into
    // the trans_code column.
    this.__insertionAdapterOfAccountTypeEntity = new EntityInsertionAdapter<AccountTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT here means one conflicting account type makes the whole list insert fail,
        // because insertAccountTypes runs all the rows in one transaction.
        return "INSERT OR ABORT INTO `account_types`(`_id`,`name`,`trans_code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountTypeEntity value) {
        // A null id is bound as NULL, not skipped, so the INSERT always names all three columns.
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
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    // The device-settings adapter stores only an id and the account list; the list is flattened to
    // a single string.
    this.__insertionAdapterOfDeviceSettingsEntity = new EntityInsertionAdapter<DeviceSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a second insert with the same key throws rather than overwriting the
        // stored settings.
        return "INSERT OR ABORT INTO `cachet_device_settings`(`_id`,`account_list`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSettingsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // StringArrayConverters turns the account collection into one string; a null result binds
        // SQL NULL. getDeviceSettings reverses it with StringArrayConverters.fromString on the
        // same column.
        _tmp = StringArrayConverters.toString(value.getAccounts());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // The DELETE has no WHERE clause, so executing it removes every row in the table, not just the
    // current record.
    this.__preparedStmtOfClearRdcData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_rdc_screen_info";
        return _query;
      }
    };
    this.__preparedStmtOfClearAccountTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account_types";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeviceSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cachet_device_settings";
        return _query;
      }
    };
  }

  /**
   * Inserts one screen-settings record and returns the row id reported by the insertion adapter.
   * It does not remove older rows first, so calling it twice without clearRdcData leaves two rows,
   * and getRdcData returns only one of them.
   */
  @Override
  long insertRdcData(CustomRdcScreenEntity rdcScreenInfo) {
    // The transaction begins before the insert so that an exception from the adapter skips
    // setTransactionSuccessful, and endTransaction then rolls back instead of committing.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomRdcScreenEntity.insertAndReturnId(rdcScreenInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every account type in one transaction and returns one row id per list element, in list
   * order. An empty list runs no inserts and returns an empty array.
   */
  @Override
  long[] insertAccountTypes(List<AccountTypeEntity> accountTypeEntities) {
    __db.beginTransaction();
    try {
      // If any element fails, the exception leaves the try block before setTransactionSuccessful,
      // so rows already inserted earlier in this same call are rolled back too.
      long[] _result = __insertionAdapterOfAccountTypeEntity.insertAndReturnIdsArray(accountTypeEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the device settings and returns the new row id. The transaction handling follows the
   * same order as insertRdcData.
   */
  @Override
  long insetDeviceSettings(DeviceSettingsEntity deviceSettings) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceSettingsEntity.insertAndReturnId(deviceSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's update logic inside a transaction and returns its result unchanged. If
   * that logic throws, endTransaction runs without the success mark and its writes are undone
   * together.
   */
  @Override
  public long updateRdcData(CustomRdcScreenEntity rdcScreenInfo) {
    __db.beginTransaction();
    try {
      long _result = super.updateRdcData(rdcScreenInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as updateRdcData, applied to the base class's account-type update. Its result is
   * passed through without being checked or changed.
   */
  @Override
  public long updateAccountTypes(List<AccountTypeEntity> accounts) {
    __db.beginTransaction();
    try {
      long _result = super.updateAccountTypes(accounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping, for the base class's device-settings update.
   */
  @Override
  public long updateCachetDeviceSettings(DeviceSettingsEntity mDeviceSettings) {
    __db.beginTransaction();
    try {
      long _result = super.updateCachetDeviceSettings(mDeviceSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every screen-settings row. The shared statement is acquired before the transaction
   * opens and released only after it closes, so the statement stays held for the whole delete.
   */
  @Override
  void clearRdcData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRdcData.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded; clearing an empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally after endTransaction, so the shared statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfClearRdcData.release(_stmt);
    }
  }

  /**
   * Deletes every account-type row, with the same acquire, transaction and release order as
   * clearRdcData.
   */
  @Override
  void clearAccountTypes() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccountTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAccountTypes.release(_stmt);
    }
  }

  /**
   * Deletes every device-settings row, with the same acquire, transaction and release order as
   * clearRdcData.
   */
  @Override
  void clearDeviceSettings() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeviceSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDeviceSettings.release(_stmt);
    }
  }

  /**
   * Reads every account-type row into a new list, in whatever order the query yields, since the
   * SQL has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<AccountTypeEntity> getAccountTypesList() {
    final String _sql = "SELECT * FROM account_types";
    // The query has no bind arguments, hence the argument count of 0; the statement is released in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query runs outside any transaction, so it reads the committed state of the table at
    // that moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before the loop. getColumnIndexOrThrow throws if
      // a column is missing, so a schema that lacks one of these three columns fails here instead
      // of returning partial data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("trans_code");
      // The list is sized from the cursor's row count, so it does not need to grow while the loop
      // adds one item per row.
      final List<AccountTypeEntity> _result = new ArrayList<AccountTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountTypeEntity _item;
        _item = new AccountTypeEntity();
        final Long _tmpId;
        // The id is nullable, so an isNull check comes before getLong; without it a NULL id would
        // come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // Strings are read without an isNull check, because getString on a SQLite cursor already
        // returns null for a NULL column.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query statement is released, and both happen even if a
      // mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the screen-settings record from the first row of the query, or null when the table is
   * empty. Any further rows are ignored, and with no ORDER BY the SQL does not fix which row comes
   * first.
   */
  @Override
  public CustomRdcScreenEntity getRdcData() {
    final String _sql = "SELECT * FROM custom_rdc_screen_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 47 column indexes are resolved before the row is read. As in getAccountTypesList, a
      // missing column throws at this point.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
      final int _cursorIndexOfCachetSerevrUrl = _cursor.getColumnIndexOrThrow("cachet_url");
      final int _cursorIndexOfBluepointUrl = _cursor.getColumnIndexOrThrow("bluepoint_url");
      final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
      final int _cursorIndexOfLoginAllowSignUp = _cursor.getColumnIndexOrThrow("login_allow_signup");
      final int _cursorIndexOfMenuTopText = _cursor.getColumnIndexOrThrow("menu_top_text");
      final int _cursorIndexOfMenuBottomText = _cursor.getColumnIndexOrThrow("menu_bottom_text");
      final int _cursorIndexOfMenuDepositButtonText = _cursor.getColumnIndexOrThrow("menu_deposit_button_text");
      final int _cursorIndexOfMenuReviewButtonText = _cursor.getColumnIndexOrThrow("menu_review_button_text");
      final int _cursorIndexOfMenuHelpButtonText = _cursor.getColumnIndexOrThrow("menu_help_button_text");
      final int _cursorIndexOfMenuMyAccountButton = _cursor.getColumnIndexOrThrow("menu_my_accounts_button");
      final int _cursorIndexOfHelpText = _cursor.getColumnIndexOrThrow("help_text_html");
      final int _cursorIndexOfDepositEulaBehavior = _cursor.getColumnIndexOrThrow("deposit_eula_behavior");
      final int _cursorIndexOfDepositEulaText = _cursor.getColumnIndexOrThrow("deposit_eula_text");
      final int _cursorIndexOfDepositFrontCameraTopText = _cursor.getColumnIndexOrThrow("deposit_front_camera_top_text");
      final int _cursorIndexOfDepositFrontCameraWatermarkText = _cursor.getColumnIndexOrThrow("deposit_front_camera_watermark_text");
      final int _cursorIndexOfDepositBackCameraTopText = _cursor.getColumnIndexOrThrow("deposit_back_camera_top_text");
      final int _cursorIndexOfDepositBackCameraWatermarkText1 = _cursor.getColumnIndexOrThrow("deposit_back_camera_watermark_text_1");
      final int _cursorIndexOfDepositBackCameraWatermarkText2 = _cursor.getColumnIndexOrThrow("deposit_back_camera_watermark_text_2");
      final int _cursorIndexOfDepositSurchargeText = _cursor.getColumnIndexOrThrow("deposit_surcharge_text");
      final int _cursorIndexOfDepositSurchargeBehavior = _cursor.getColumnIndexOrThrow("deposit_surcharge_show_on");
      final int _cursorIndexOfPushAcceptedNotificationMessage = _cursor.getColumnIndexOrThrow("push_accepted_notification_message");
      final int _cursorIndexOfPushRejectedNotificationMessage = _cursor.getColumnIndexOrThrow("push_rejected_notification_message");
      final int _cursorIndexOfPushEnrollmentAcceptedMessage = _cursor.getColumnIndexOrThrow("push_enrollment_accepted_message");
      final int _cursorIndexOfPushEnrollmentRejectedMessage = _cursor.getColumnIndexOrThrow("push_enrollment_rejected_message");
      final int _cursorIndexOfSecurityPreventJailbroken = _cursor.getColumnIndexOrThrow("security_prevent_jailbroken");
      final int _cursorIndexOfSecurityPreventRooted = _cursor.getColumnIndexOrThrow("security_prevent_rooted");
      final int _cursorIndexOfSecurityJailbrokenRootedMessage = _cursor.getColumnIndexOrThrow("security_jailbroken_rooted_message");
      final int _cursorIndexOfSecurityDenyBasedOnLocation = _cursor.getColumnIndexOrThrow("security_deny_based_on_location");
      final int _cursorIndexOfSecurityLatitude = _cursor.getColumnIndexOrThrow("security_latitude");
      final int _cursorIndexOfSecurityLongitude = _cursor.getColumnIndexOrThrow("security_longitude");
      final int _cursorIndexOfSecurityRadius = _cursor.getColumnIndexOrThrow("security_radius");
      final int _cursorIndexOfSecurityInvalidLocationMessage = _cursor.getColumnIndexOrThrow("security_invalid_location_message");
      final int _cursorIndexOfSecurityUnableToDetermineLocationAction = _cursor.getColumnIndexOrThrow("security_unable_to_determine_location_action");
      final int _cursorIndexOfSecurityIgnoreGpsInCuViewer = _cursor.getColumnIndexOrThrow("security_ignore_gps_in_cu_viewer");
      final int _cursorIndexOfSecurityLimitToAllCountries = _cursor.getColumnIndexOrThrow("security_limit_to_all_countries");
      final int _cursorIndexOfSecurityLimitToUnitedStates = _cursor.getColumnIndexOrThrow("security_limit_to_united_states");
      final int _cursorIndexOfSecurityLimitToUnitedKingdom = _cursor.getColumnIndexOrThrow("security_limit_to_united_kingdom");
      final int _cursorIndexOfSecurityLimitToCanada = _cursor.getColumnIndexOrThrow("security_limit_to_canada");
      final int _cursorIndexOfSecurityLimitToMexico = _cursor.getColumnIndexOrThrow("security_limit_to_mexico");
      final int _cursorIndexOfSecurityInvalidCountryMessage = _cursor.getColumnIndexOrThrow("security_invalid_country_message");
      final int _cursorIndexOfBetaState = _cursor.getColumnIndexOrThrow("beta_enabled");
      final int _cursorIndexOfBetaCode = _cursor.getColumnIndexOrThrow("beta_code");
      final int _cursorIndexOfBetafailureMessage = _cursor.getColumnIndexOrThrow("betafailure_message");
      final int _cursorIndexOfBetaHTML = _cursor.getColumnIndexOrThrow("beta_html");
      final CustomRdcScreenEntity _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null; a
      // record whose columns are all NULL still produces a non-null entity.
      if(_cursor.moveToFirst()) {
        _result = new CustomRdcScreenEntity();
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          // Both ids are read with getInt into Integer, after an isNull check so that NULL stays
          // null instead of becoming 0.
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
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        _result.setBanner(_tmpBanner);
        final String _tmpCachetSerevrUrl;
        _tmpCachetSerevrUrl = _cursor.getString(_cursorIndexOfCachetSerevrUrl);
        _result.setCachetSerevrUrl(_tmpCachetSerevrUrl);
        final String _tmpBluepointUrl;
        _tmpBluepointUrl = _cursor.getString(_cursorIndexOfBluepointUrl);
        _result.setBluepointUrl(_tmpBluepointUrl);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        _result.setProvider(_tmpProvider);
        final Boolean _tmpLoginAllowSignUp;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLoginAllowSignUp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLoginAllowSignUp);
        }
        // Any nonzero integer maps to true, not just 1: a stored 2 reads back as true, 0 as false,
        // and NULL as null.
        _tmpLoginAllowSignUp = _tmp == null ? null : _tmp != 0;
        _result.setLoginAllowSignUp(_tmpLoginAllowSignUp);
        final String _tmpMenuTopText;
        _tmpMenuTopText = _cursor.getString(_cursorIndexOfMenuTopText);
        _result.setMenuTopText(_tmpMenuTopText);
        final String _tmpMenuBottomText;
        _tmpMenuBottomText = _cursor.getString(_cursorIndexOfMenuBottomText);
        _result.setMenuBottomText(_tmpMenuBottomText);
        final String _tmpMenuDepositButtonText;
        _tmpMenuDepositButtonText = _cursor.getString(_cursorIndexOfMenuDepositButtonText);
        _result.setMenuDepositButtonText(_tmpMenuDepositButtonText);
        final String _tmpMenuReviewButtonText;
        _tmpMenuReviewButtonText = _cursor.getString(_cursorIndexOfMenuReviewButtonText);
        _result.setMenuReviewButtonText(_tmpMenuReviewButtonText);
        final String _tmpMenuHelpButtonText;
        _tmpMenuHelpButtonText = _cursor.getString(_cursorIndexOfMenuHelpButtonText);
        _result.setMenuHelpButtonText(_tmpMenuHelpButtonText);
        final String _tmpMenuMyAccountButton;
        _tmpMenuMyAccountButton = _cursor.getString(_cursorIndexOfMenuMyAccountButton);
        _result.setMenuMyAccountButton(_tmpMenuMyAccountButton);
        final String _tmpHelpText;
        _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
        _result.setHelpText(_tmpHelpText);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDepositEulaBehavior);
        // The stored string, which may be null, is passed to the converter as it is; whatever
        // fromString returns, including for null, is what the entity receives.
        _result.setDepositEulaBehavior(ShowBehaviorConverters.fromString(_tmp_1));
        final String _tmpDepositEulaText;
        _tmpDepositEulaText = _cursor.getString(_cursorIndexOfDepositEulaText);
        _result.setDepositEulaText(_tmpDepositEulaText);
        final String _tmpDepositFrontCameraTopText;
        _tmpDepositFrontCameraTopText = _cursor.getString(_cursorIndexOfDepositFrontCameraTopText);
        _result.setDepositFrontCameraTopText(_tmpDepositFrontCameraTopText);
        final String _tmpDepositFrontCameraWatermarkText;
        _tmpDepositFrontCameraWatermarkText = _cursor.getString(_cursorIndexOfDepositFrontCameraWatermarkText);
        _result.setDepositFrontCameraWatermarkText(_tmpDepositFrontCameraWatermarkText);
        final String _tmpDepositBackCameraTopText;
        _tmpDepositBackCameraTopText = _cursor.getString(_cursorIndexOfDepositBackCameraTopText);
        _result.setDepositBackCameraTopText(_tmpDepositBackCameraTopText);
        final String _tmpDepositBackCameraWatermarkText1;
        _tmpDepositBackCameraWatermarkText1 = _cursor.getString(_cursorIndexOfDepositBackCameraWatermarkText1);
        _result.setDepositBackCameraWatermarkText1(_tmpDepositBackCameraWatermarkText1);
        final String _tmpDepositBackCameraWatermarkText2;
        _tmpDepositBackCameraWatermarkText2 = _cursor.getString(_cursorIndexOfDepositBackCameraWatermarkText2);
        _result.setDepositBackCameraWatermarkText2(_tmpDepositBackCameraWatermarkText2);
        final String _tmpDepositSurchargeText;
        _tmpDepositSurchargeText = _cursor.getString(_cursorIndexOfDepositSurchargeText);
        _result.setDepositSurchargeText(_tmpDepositSurchargeText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepositSurchargeBehavior);
        // The surcharge behavior is read from deposit_surcharge_show_on, the column its bind step
        // writes to.
        _result.setDepositSurchargeBehavior(ShowBehaviorConverters.fromString(_tmp_2));
        final String _tmpPushAcceptedNotificationMessage;
        _tmpPushAcceptedNotificationMessage = _cursor.getString(_cursorIndexOfPushAcceptedNotificationMessage);
        _result.setPushAcceptedNotificationMessage(_tmpPushAcceptedNotificationMessage);
        final String _tmpPushRejectedNotificationMessage;
        _tmpPushRejectedNotificationMessage = _cursor.getString(_cursorIndexOfPushRejectedNotificationMessage);
        _result.setPushRejectedNotificationMessage(_tmpPushRejectedNotificationMessage);
        final String _tmpPushEnrollmentAcceptedMessage;
        _tmpPushEnrollmentAcceptedMessage = _cursor.getString(_cursorIndexOfPushEnrollmentAcceptedMessage);
        _result.setPushEnrollmentAcceptedMessage(_tmpPushEnrollmentAcceptedMessage);
        final String _tmpPushEnrollmentRejectedMessage;
        _tmpPushEnrollmentRejectedMessage = _cursor.getString(_cursorIndexOfPushEnrollmentRejectedMessage);
        _result.setPushEnrollmentRejectedMessage(_tmpPushEnrollmentRejectedMessage);
        final Boolean _tmpSecurityPreventJailbroken;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSecurityPreventJailbroken)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSecurityPreventJailbroken);
        }
        // The jailbreak flag uses the same three-state decoding, so a caller can tell an unset
        // flag (null) apart from an explicit false.
        _tmpSecurityPreventJailbroken = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setSecurityPreventJailbroken(_tmpSecurityPreventJailbroken);
        final Boolean _tmpSecurityPreventRooted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSecurityPreventRooted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSecurityPreventRooted);
        }
        _tmpSecurityPreventRooted = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setSecurityPreventRooted(_tmpSecurityPreventRooted);
        final String _tmpSecurityJailbrokenRootedMessage;
        _tmpSecurityJailbrokenRootedMessage = _cursor.getString(_cursorIndexOfSecurityJailbrokenRootedMessage);
        _result.setSecurityJailbrokenRootedMessage(_tmpSecurityJailbrokenRootedMessage);
        final Boolean _tmpSecurityDenyBasedOnLocation;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSecurityDenyBasedOnLocation)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSecurityDenyBasedOnLocation);
        }
        _tmpSecurityDenyBasedOnLocation = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setSecurityDenyBasedOnLocation(_tmpSecurityDenyBasedOnLocation);
        // Coordinates and radius are read as doubles after an isNull check; each can come back
        // null on its own, matching how they were bound.
        final Double _tmpSecurityLatitude;
        if (_cursor.isNull(_cursorIndexOfSecurityLatitude)) {
          _tmpSecurityLatitude = null;
        } else {
          _tmpSecurityLatitude = _cursor.getDouble(_cursorIndexOfSecurityLatitude);
        }
        _result.setSecurityLatitude(_tmpSecurityLatitude);
        final Double _tmpSecurityLongitude;
        if (_cursor.isNull(_cursorIndexOfSecurityLongitude)) {
          _tmpSecurityLongitude = null;
        } else {
          _tmpSecurityLongitude = _cursor.getDouble(_cursorIndexOfSecurityLongitude);
        }
        _result.setSecurityLongitude(_tmpSecurityLongitude);
        final Double _tmpSecurityRadius;
        if (_cursor.isNull(_cursorIndexOfSecurityRadius)) {
          _tmpSecurityRadius = null;
        } else {
          _tmpSecurityRadius = _cursor.getDouble(_cursorIndexOfSecurityRadius);
        }
        _result.setSecurityRadius(_tmpSecurityRadius);
        final String _tmpSecurityInvalidLocationMessage;
        _tmpSecurityInvalidLocationMessage = _cursor.getString(_cursorIndexOfSecurityInvalidLocationMessage);
        _result.setSecurityInvalidLocationMessage(_tmpSecurityInvalidLocationMessage);
        final String _tmpSecurityUnableToDetermineLocationAction;
        _tmpSecurityUnableToDetermineLocationAction = _cursor.getString(_cursorIndexOfSecurityUnableToDetermineLocationAction);
        _result.setSecurityUnableToDetermineLocationAction(_tmpSecurityUnableToDetermineLocationAction);
        final Boolean _tmpSecurityIgnoreGpsInCuViewer;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSecurityIgnoreGpsInCuViewer)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSecurityIgnoreGpsInCuViewer);
        }
        _tmpSecurityIgnoreGpsInCuViewer = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setSecurityIgnoreGpsInCuViewer(_tmpSecurityIgnoreGpsInCuViewer);
        final Boolean _tmpSecurityLimitToAllCountries;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecurityLimitToAllCountries)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSecurityLimitToAllCountries);
        }
        // Each country-limit flag is decoded on its own; nothing here checks their combination.
        _tmpSecurityLimitToAllCountries = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setSecurityLimitToAllCountries(_tmpSecurityLimitToAllCountries);
        final Boolean _tmpSecurityLimitToUnitedStates;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSecurityLimitToUnitedStates)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSecurityLimitToUnitedStates);
        }
        _tmpSecurityLimitToUnitedStates = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setSecurityLimitToUnitedStates(_tmpSecurityLimitToUnitedStates);
        final Boolean _tmpSecurityLimitToUnitedKingdom;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSecurityLimitToUnitedKingdom)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSecurityLimitToUnitedKingdom);
        }
        _tmpSecurityLimitToUnitedKingdom = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setSecurityLimitToUnitedKingdom(_tmpSecurityLimitToUnitedKingdom);
        final Boolean _tmpSecurityLimitToCanada;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSecurityLimitToCanada)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSecurityLimitToCanada);
        }
        _tmpSecurityLimitToCanada = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setSecurityLimitToCanada(_tmpSecurityLimitToCanada);
        final Boolean _tmpSecurityLimitToMexico;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSecurityLimitToMexico)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfSecurityLimitToMexico);
        }
        _tmpSecurityLimitToMexico = _tmp_11 == null ? null : _tmp_11 != 0;
        _result.setSecurityLimitToMexico(_tmpSecurityLimitToMexico);
        final String _tmpSecurityInvalidCountryMessage;
        _tmpSecurityInvalidCountryMessage = _cursor.getString(_cursorIndexOfSecurityInvalidCountryMessage);
        _result.setSecurityInvalidCountryMessage(_tmpSecurityInvalidCountryMessage);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfBetaState);
        // The beta state comes from the beta_enabled column and is rebuilt by its converter.
        _result.setBetaState(BetaStateConverters.fromString(_tmp_12));
        final String _tmpBetaCode;
        _tmpBetaCode = _cursor.getString(_cursorIndexOfBetaCode);
        _result.setBetaCode(_tmpBetaCode);
        final String _tmpBetafailureMessage;
        _tmpBetafailureMessage = _cursor.getString(_cursorIndexOfBetafailureMessage);
        _result.setBetafailureMessage(_tmpBetafailureMessage);
        final String _tmpBetaHTML;
        _tmpBetaHTML = _cursor.getString(_cursorIndexOfBetaHTML);
        _result.setBetaHTML(_tmpBetaHTML);
      } else {
        // An empty table leaves the result as null; callers must check for it before reading any
        // field.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the device settings from the first row, or null if the table is empty. Extra rows are
   * ignored in the same way as in getRdcData.
   */
  @Override
  public DeviceSettingsEntity getDeviceSettings() {
    // The query selects every column, but only _id and account_list are mapped; indexes for both
    // are resolved by name.
    final String _sql = "SELECT * FROM cachet_device_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfAccounts = _cursor.getColumnIndexOrThrow("account_list");
      final DeviceSettingsEntity _result;
      // Only the first row is read; with no ORDER BY, the SQL leaves the choice open when several
      // rows exist.
      if(_cursor.moveToFirst()) {
        _result = new DeviceSettingsEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAccounts);
        // The account list is rebuilt by the converter from the stored string; a NULL column
        // passes null to fromString.
        _result.setAccounts(StringArrayConverters.fromString(_tmp));
      } else {
        // No row gives a null result, unlike getAccountTypesList, which returns an empty list.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released in finally, so a failed conversion does not leave
      // either one held.
      _cursor.close();
      _statement.release();
    }
  }
}
