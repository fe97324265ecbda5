/*
 * Defines the SQLite schema, at version 5, behind the credit-union database and hands out one
 * data-access object per feature area. Room's open helper calls createAllTables on a new file and
 * validateMigration after migrations have run on an older one. It calls dropAllTables followed by
 * createAllTables when it falls back to rebuilding the schema, and onOpen whenever a connection is
 * ready, which starts the invalidation tracker. The same 41 table names are listed in the create,
 * drop, validate, tracker and clear code, so a table added or renamed in one list must be changed
 * in all of them. Each DAO accessor builds its object on first use and returns that same object
 * afterwards.
 */
package com.obtebex.cuae.db.creditunion;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao_Impl;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao_Impl;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.ConfigDao_Impl;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao_Impl;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao_Impl;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.db.creditunion.forms.FormsDao_Impl;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao_Impl;
import com.obtebex.cuae.db.creditunion.links.LinksDao;
import com.obtebex.cuae.db.creditunion.links.LinksDao_Impl;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao_Impl;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao_Impl;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao_Impl;
import com.obtebex.cuae.db.creditunion.news.NewsDao;
import com.obtebex.cuae.db.creditunion.news.NewsDao_Impl;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao_Impl;
import com.obtebex.cuae.db.creditunion.rates.RatesDao;
import com.obtebex.cuae.db.creditunion.rates.RatesDao_Impl;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao_Impl;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao_Impl;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao_Impl;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao_Impl;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds one cached DAO per feature area in its own volatile field. Each DAO is constructed with
 * this database instance, so every DAO handed out belongs to this database object. The getters at
 * the end fill these fields lazily. Once a field is set, a getter returns it without taking a
 * lock.
 */
@SuppressWarnings("unchecked")
public final class CreditUnionDatabase_Impl extends CreditUnionDatabase {
  /**
   * Null until pluginsDao() first runs. Volatile is what lets the getter read it outside the lock:
   * a thread that sees a non-null value also sees the object's construction as complete.
   */
  private volatile PluginsDao _pluginsDao;

  private volatile NewsDao _newsDao;

  private volatile SpecialsDao _specialsDao;

  private volatile LinksDao _linksDao;

  private volatile CalculatorsDao _calculatorsDao;

  private volatile SocialMediaDao _socialMediaDao;

  private volatile RatesDao _ratesDao;

  private volatile ConfigDao _configDao;

  private volatile ContactsDao _contactsDao;

  private volatile LocationsDao _locationsDao;

  /**
   * Filled by rdcDao() on first call and never reassigned after that. The other cached DAO fields
   * follow the same rule.
   */
  private volatile RdcDao _rdcDao;

  private volatile FormsDao _formsDao;

  private volatile MediaCenterDao _mediaCenterDao;

  private volatile AdvertisementsDao _advertisementsDao;

  private volatile MessagesDao _messagesDao;

  private volatile SharedNetworkDao _sharedNetworkDao;

  private volatile CustomScreensDao _customScreensDao;

  private volatile WebsitesDao _websitesDao;

  private volatile LanguagesDao _languagesDao;

  /**
   * Cached exactly like the other DAO fields. Its getter is protected, so it is reachable only
   * from this class's hierarchy and package, not through the public DAO getters.
   */
  private volatile InternalDao _internalDao;

  /**
   * RoomDatabase calls this during initialisation with the builder's configuration. It wires the
   * schema callbacks below into a SupportSQLiteOpenHelper and returns it. Nothing here reads or
   * writes the file, so schema problems show up on the first database access rather than in this
   * method.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the value RoomOpenHelper compares with the file's stored user version. A file
    // already at 5 is only checked against the stored identity hash. A lower version goes through
    // the configuration's migrations and then validateMigration. The two strings passed after this
    // delegate are the identity hash and a legacy hash. The identity hash is the same literal that
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on an empty file, or right after dropAllTables on the destructive path. Every table
      // here declares `_id INTEGER PRIMARY KEY AUTOINCREMENT`, which makes `_id` the rowid. An
      // insert that leaves `_id` null gets a new value. AUTOINCREMENT keeps a per-table high-water
      // mark in sqlite_sequence, so values freed by deletes are not reused. For example, after
      // rows 1 to 3 are deleted, the next insert still gets 4.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Besides advertisements_ads, this is the only table whose `_id` is declared NOT NULL, and
        // validateMigration checks that flag, so a migration that rebuilds this table must keep
        // it. The columns id, priority, categoryId, customMenuId and horizontal_toolbar_item are
        // NOT NULL with no default, so an insert that omits any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_plugin` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `pluginType` TEXT, `categoryId` INTEGER NOT NULL, `customMenuId` INTEGER NOT NULL, `iconUrl` TEXT, `url` TEXT, `display_on` INTEGER, `horizontal_toolbar_item` INTEGER NOT NULL)");
        // Two columns only. The nullable title is the sole data column, and nothing ties this
        // table to table_plugin's categoryId at the SQL level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_category` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT)");
        // The id here is a nullable INTEGER, unlike table_plugin's NOT NULL id. There is no index,
        // so rows with the same id can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_custom_menu` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)");
        // date_shown is the only NOT NULL column. appear_at and disappear_at are stored as TEXT,
        // not as integer timestamps, so SQL comparisons on them are string comparisons.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_plugin` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `title` TEXT, `summary` TEXT, `date_shown` INTEGER NOT NULL, `appear_at` TEXT, `disappear_at` TEXT, `icon_url` TEXT, `reply_to` TEXT, `body` TEXT)");
        // This unique index allows at most one row per non-null id. SQLite treats NULLs as
        // distinct in a unique index, and id is nullable here, so any number of rows with a null
        // id are still accepted. validateMigration expects the index under exactly this name.
        _db.execSQL("CREATE UNIQUE INDEX `index_news_plugin_id` ON `news_plugin` (`id`)");
        // Every column apart from `_id` is nullable, including the integers scale_type and
        // display_seconds. No index exists, so duplicate cms_id values are stored as separate
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_specials` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `cms_id` INTEGER, `name` TEXT, `url` TEXT, `mobile_landscape` TEXT, `mobile_portrait` TEXT, `tablet_landscape` TEXT, `tablet_portrait` TEXT, `scale_type` INTEGER, `display_seconds` INTEGER)");
        // This table has no id column; rows are told apart only by the automatic `_id`. display_on
        // is INTEGER here, while websites declares a column of the same name as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `link_plugin` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `url` TEXT, `display_on` INTEGER, `external_browser` INTEGER)");
        // id is declared TEXT here, unlike the INTEGER id columns elsewhere, and both id and
        // priority are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_calculator` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `priority` INTEGER)");
        // Five columns, all nullable apart from the key. There is no unique index on id, so a
        // repeated insert of the same item adds a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_media` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `icon_url` TEXT, `url` TEXT)");
        // The four rates tables refer to one another only through plain integer columns:
        // ratesGroupId in columns and rows, and ratesRowId in values. No FOREIGN KEY clause is
        // declared, so SQLite accepts a row pointing at a missing group or row. Deleting a group
        // leaves its columns and rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_rates_columns` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `width` INTEGER, `ratesGroupId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_rates_group` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `disclaimerPrompt` TEXT, `disclaimerText` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_rates_row` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ratesGroupId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_rates_value` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `value` TEXT, `ratesRowId` INTEGER)");
        // mobile and tablet are separate nullable TEXT columns in a single row; the table has no
        // constraint limiting it to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_home` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mobile` TEXT, `tablet` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_about` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `body` TEXT)");
        // location_id links a contact to a location only by value. No foreign key or index backs
        // it, so lookups by location_id scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `title` TEXT, `value` TEXT, `type` TEXT, `location_id` INTEGER, `global` INTEGER)");
        // lat and lng are REAL, so coordinates keep their fractional part. timezone is an INTEGER.
        // The unique index created next applies to id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `image_url` TEXT, `url` TEXT, `primary_time_group_id` INTEGER, `type` TEXT, `street` TEXT, `city` TEXT, `country` TEXT, `state` TEXT, `zip` TEXT, `lat` REAL, `lng` REAL, `timezone` INTEGER)");
        // As with news_plugin, id is nullable, so this index rejects a second row with the same
        // non-null id but accepts several rows whose id is null.
        _db.execSQL("CREATE UNIQUE INDEX `index_locations_id` ON `locations` (`id`)");
        // location_id here and timegroup_id in hours are plain integers without FOREIGN KEY
        // clauses. Removing a location therefore leaves its time groups and hours behind unless
        // the calling code deletes them too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_group` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `location_id` INTEGER, `group_id` INTEGER, `group_name` TEXT)");
        // display_comment is the one NOT NULL column. closed is a nullable INTEGER, and opens_at
        // and closes_at are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hours` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timegroup_id` INTEGER, `hours_id` INTEGER, `day` TEXT, `closed` INTEGER, `opens_at` TEXT, `closes_at` TEXT, `comment` TEXT, `display_comment` INTEGER NOT NULL)");
        // Uniqueness here is on hours_id rather than on an id column. hours_id is nullable, so
        // NULLs may repeat while any non-null hours_id may appear once.
        _db.execSQL("CREATE UNIQUE INDEX `index_hours_hours_id` ON `hours` (`hours_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_types` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `trans_code` TEXT)");
        // The widest table, with 47 columns, all nullable apart from the key. Flags such as
        // security_prevent_rooted are INTEGER while beta_enabled is TEXT. security_latitude,
        // security_longitude and security_radius are REAL. The column list must stay identical to
        // the 47 entries checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_rdc_screen_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `banner` TEXT, `cachet_url` TEXT, `bluepoint_url` TEXT, `provider` TEXT, `login_allow_signup` INTEGER, `menu_top_text` TEXT, `menu_bottom_text` TEXT, `menu_deposit_button_text` TEXT, `menu_review_button_text` TEXT, `menu_help_button_text` TEXT, `menu_my_accounts_button` TEXT, `help_text_html` TEXT, `deposit_eula_behavior` TEXT, `deposit_eula_text` TEXT, `deposit_front_camera_top_text` TEXT, `deposit_front_camera_watermark_text` TEXT, `deposit_back_camera_top_text` TEXT, `deposit_back_camera_watermark_text_1` TEXT, `deposit_back_camera_watermark_text_2` TEXT, `deposit_surcharge_text` TEXT, `deposit_surcharge_show_on` TEXT, `push_accepted_notification_message` TEXT, `push_rejected_notification_message` TEXT, `push_enrollment_accepted_message` TEXT, `push_enrollment_rejected_message` TEXT, `security_prevent_jailbroken` INTEGER, `security_prevent_rooted` INTEGER, `security_jailbroken_rooted_message` TEXT, `security_deny_based_on_location` INTEGER, `security_latitude` REAL, `security_longitude` REAL, `security_radius` REAL, `security_invalid_location_message` TEXT, `security_unable_to_determine_location_action` TEXT, `security_ignore_gps_in_cu_viewer` INTEGER, `security_limit_to_all_countries` INTEGER, `security_limit_to_united_states` INTEGER, `security_limit_to_united_kingdom` INTEGER, `security_limit_to_canada` INTEGER, `security_limit_to_mexico` INTEGER, `security_invalid_country_message` TEXT, `beta_enabled` TEXT, `beta_code` TEXT, `betafailure_message` TEXT, `beta_html` TEXT)");
        // Holds one nullable TEXT column, account_list, beside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cachet_device_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `account_list` TEXT)");
        // id is NOT NULL here. components_json holds its payload as TEXT, so SQLite does not check
        // its structure.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forms` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `icon_url` TEXT, `name` TEXT, `post` TEXT, `hint` TEXT, `components_json` TEXT, `disclosure_agreement_text` TEXT)");
        // Apart from the two integer ids, every column is nullable TEXT; there are twelve such
        // colour or style columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `background` TEXT, `button` TEXT, `slide_out_menu_item_text` TEXT, `slide_out_section_header` TEXT, `slide_out_section_text` TEXT, `slide_out_separator` TEXT, `table_cell_background` TEXT, `table_separator` TEXT, `text_alternative` TEXT, `text_primary` TEXT, `text_secondary` TEXT, `toolbar` TEXT)");
        // item_ids is a single TEXT column, not a join table, so no SQL constraint links it to
        // rows in media_items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_categories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `item_ids` TEXT)");
        // This table uses external_id instead of id, and has no unique index on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_items` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `external_id` INTEGER, `content_type` TEXT, `description` TEXT, `title` TEXT, `url` TEXT, `thumb_url` TEXT)");
        // random_choice and display_style are NOT NULL integers with no default, so every insert
        // must supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `random_choice` INTEGER NOT NULL, `display_style` INTEGER NOT NULL)");
        // `_id`, id and duration are NOT NULL. The unique index created next covers id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisements_ads` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `duration` INTEGER NOT NULL, `mobile_portrait` TEXT, `mobile_landscape` TEXT, `tablet_portrait` TEXT, `tablet_landscape` TEXT)");
        // id is NOT NULL as well as uniquely indexed, so every row has a distinct id. Inserting a
        // second row with an id already present, say 7, violates this index.
        _db.execSQL("CREATE UNIQUE INDEX `index_advertisements_ads_id` ON `advertisements_ads` (`id`)");
        // A 20-column table with eleven NOT NULL columns. These are id, the five integer flags
        // such as mobile_optimized and external_browser, mb_is_single_login_view, and the five
        // TEXT columns starting mb_. An insert that leaves any mb_ text null fails with a NOT NULL
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_banking` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `service` TEXT, `mobile_url` TEXT, `mobile_toolbar_hidden` INTEGER NOT NULL, `tablet_url` TEXT, `tablet_toolbar_hidden` INTEGER NOT NULL, `mobile_optimized` INTEGER NOT NULL, `external_browser` INTEGER NOT NULL, `optimization_insertion` TEXT, `optimization_script_url` TEXT, `optimization_styles_url` TEXT, `optimization_script_filename` TEXT, `optimization_styles_filename` TEXT, `mb_username_input` TEXT NOT NULL, `mb_password_input` TEXT NOT NULL, `mb_username_button` TEXT NOT NULL, `mb_password_button` TEXT NOT NULL, `mb_single_button` TEXT NOT NULL, `mb_is_single_login_view` INTEGER NOT NULL)");
        // A name/value table with both columns nullable and no uniqueness on name, so a name can
        // appear more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_options` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
        // message_id is NOT NULL. APPEAR_AT is declared in upper case while disappear_at is lower
        // case. validateMigration compares the exact column names read from the file, so a
        // migration must keep this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `name` TEXT, `body` TEXT, `reply_to` TEXT, `push_alert` TEXT, `APPEAR_AT` TEXT, `disappear_at` TEXT)");
        // Only id is NOT NULL among the data columns; there is no index on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_network` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `icon_url` TEXT)");
        // id and show_browser_toolbar are NOT NULL; tab_name, content and background_image_url may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_screen` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `tab_name` TEXT, `content` TEXT, `background_image_url` TEXT, `show_browser_toolbar` INTEGER NOT NULL)");
        // show_browser_toolbar, attempt_to_scale and external_browser are NOT NULL, but id is
        // nullable. display_on is TEXT here, unlike the INTEGER display_on in table_plugin and
        // link_plugin.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `websites` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `url` TEXT, `icon_url` TEXT, `show_browser_toolbar` INTEGER NOT NULL, `display_on` TEXT, `attempt_to_scale` INTEGER NOT NULL, `external_browser` INTEGER NOT NULL)");
        // show_menu_on_startup is the only NOT NULL column; the four text settings may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_app_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `app_icon` TEXT, `title` TEXT, `toolbar_image_url` TEXT, `user_data_prompt_setting` TEXT, `show_menu_on_startup` INTEGER NOT NULL)");
        // This and the next two table names are mixed case. They are used with exactly this
        // spelling in the drop, validate, tracker and clear code, and the tracker matches names by
        // string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityConfigTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `mobile_provider` TEXT)");
        // api_key and base_url are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TapAndSaveSettingsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `api_key` TEXT, `base_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MPAOTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `url` TEXT)");
        // id is NOT NULL, and the unique index created next covers it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `locale` TEXT, `name` TEXT)");
        // Because languages.id is NOT NULL, this index gives every row a distinct id.
        _db.execSQL("CREATE UNIQUE INDEX `index_languages_id` ON `languages` (`id`)");
        // use_pocket_cu is a NOT NULL integer, and charter_number is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `use_pocket_cu` INTEGER NOT NULL, `charter_number` TEXT)");
        // enabled is a NOT NULL integer and user_instructions nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `touch_id` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `enabled` INTEGER NOT NULL, `user_instructions` TEXT)");
        // The last entity table, with the single NOT NULL flag horizontal_toolbar.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `horizontal_toolbar` INTEGER NOT NULL)");
        // room_master_table is not in the drop, tracker or clear lists. Deleting all rows and
        // dropping the entity tables therefore both leave the stored identity hash in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps room_master_table at one row. When
        // createAllTables runs again after dropAllTables, this statement overwrites that row
        // instead of adding a second. The string is the same identity hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0445bb751e00436f58968443a75c7749\")");
      }

      // Runs on the destructive path, followed by createAllTables. The IF EXISTS form lets it run
      // against a file that lacks some of these tables. Dropping a table also drops its indexes,
      // so the five unique indexes need no statements of their own.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_plugin`");
        _db.execSQL("DROP TABLE IF EXISTS `table_category`");
        _db.execSQL("DROP TABLE IF EXISTS `table_custom_menu`");
        _db.execSQL("DROP TABLE IF EXISTS `news_plugin`");
        _db.execSQL("DROP TABLE IF EXISTS `table_specials`");
        _db.execSQL("DROP TABLE IF EXISTS `link_plugin`");
        _db.execSQL("DROP TABLE IF EXISTS `table_calculator`");
        _db.execSQL("DROP TABLE IF EXISTS `social_media`");
        _db.execSQL("DROP TABLE IF EXISTS `table_rates_columns`");
        _db.execSQL("DROP TABLE IF EXISTS `table_rates_group`");
        _db.execSQL("DROP TABLE IF EXISTS `table_rates_row`");
        _db.execSQL("DROP TABLE IF EXISTS `table_rates_value`");
        _db.execSQL("DROP TABLE IF EXISTS `table_home`");
        _db.execSQL("DROP TABLE IF EXISTS `table_about`");
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `time_group`");
        _db.execSQL("DROP TABLE IF EXISTS `hours`");
        _db.execSQL("DROP TABLE IF EXISTS `account_types`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_rdc_screen_info`");
        _db.execSQL("DROP TABLE IF EXISTS `cachet_device_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `forms`");
        _db.execSQL("DROP TABLE IF EXISTS `theme`");
        _db.execSQL("DROP TABLE IF EXISTS `media_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `media_items`");
        _db.execSQL("DROP TABLE IF EXISTS `advertisement_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `advertisements_ads`");
        _db.execSQL("DROP TABLE IF EXISTS `mobile_banking`");
        _db.execSQL("DROP TABLE IF EXISTS `location_options`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `shared_network`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_screen`");
        _db.execSQL("DROP TABLE IF EXISTS `websites`");
        _db.execSQL("DROP TABLE IF EXISTS `mobile_app_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `SecurityConfigTable`");
        _db.execSQL("DROP TABLE IF EXISTS `TapAndSaveSettingsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MPAOTable`");
        _db.execSQL("DROP TABLE IF EXISTS `languages`");
        _db.execSQL("DROP TABLE IF EXISTS `location_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `touch_id`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_settings`");
      }

      // Runs after createAllTables on a brand-new file, so builder callbacks see the complete
      // schema. mCallbacks is null when the builder registered none, which the guard handles.
      // Callbacks run in registration order, and an exception from one ends the loop, so later
      // callbacks are not called.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time a connection is opened. The steps are ordered: the connection is stored
      // in mDatabase, the invalidation tracker is set up on it, and only then do builder callbacks
      // run. Callbacks therefore see a database whose change tracking is already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Repeated on every open rather than only on create, because the tracker's setup belongs
        // to the connection passed in here.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run. For each of the 41 tables it builds the expected column
      // map, foreign-key set and index set. It compares them with what TableInfo.read finds in the
      // file and throws IllegalStateException at the first mismatch, so opening fails rather than
      // handing out DAOs over a different schema. Tables are checked in creation order.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column takes the name, declared type, not-null flag and primary-key position. Position 1
        // marks `_id` as the sole key column, and 0 means a column is not part of the key. `_id`
        // has notNull true here because this table's CREATE declares NOT NULL. Most later tables
        // pass false, since SQLite reports a key declared without NOT NULL as nullable.
        final HashMap<String, TableInfo.Column> _columnsTablePlugin = new HashMap<String, TableInfo.Column>(11);
        _columnsTablePlugin.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsTablePlugin.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTablePlugin.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTablePlugin.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsTablePlugin.put("pluginType", new TableInfo.Column("pluginType", "TEXT", false, 0));
        _columnsTablePlugin.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsTablePlugin.put("customMenuId", new TableInfo.Column("customMenuId", "INTEGER", true, 0));
        _columnsTablePlugin.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsTablePlugin.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTablePlugin.put("display_on", new TableInfo.Column("display_on", "INTEGER", false, 0));
        _columnsTablePlugin.put("horizontal_toolbar_item", new TableInfo.Column("horizontal_toolbar_item", "INTEGER", true, 0));
        // Expected foreign-key and index sets are empty for this table. Any FOREIGN KEY clause or
        // index that a migration adds would appear in the read result and fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePlugin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePlugin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePlugin = new TableInfo("table_plugin", _columnsTablePlugin, _foreignKeysTablePlugin, _indicesTablePlugin);
        final TableInfo _existingTablePlugin = TableInfo.read(_db, "table_plugin");
        // For example, a migration that added horizontal_toolbar_item as plain INTEGER without NOT
        // NULL would read back notNull false and fail here. The exception text prints both the
        // expected and the found TableInfo so the differing column can be spotted.
        if (! _infoTablePlugin.equals(_existingTablePlugin)) {
          throw new IllegalStateException("Migration didn't properly handle table_plugin(com.obtebex.cuae.db.creditunion.plugins.PluginEntity).\n"
                  + " Expected:\n" + _infoTablePlugin + "\n"
                  + " Found:\n" + _existingTablePlugin);
        }
        // Map capacity matches the column count, 2 here. Only `_id` and a nullable title are
        // expected, with no indexes.
        final HashMap<String, TableInfo.Column> _columnsTableCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsTableCategory.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCategory = new TableInfo("table_category", _columnsTableCategory, _foreignKeysTableCategory, _indicesTableCategory);
        final TableInfo _existingTableCategory = TableInfo.read(_db, "table_category");
        if (! _infoTableCategory.equals(_existingTableCategory)) {
          throw new IllegalStateException("Migration didn't properly handle table_category(com.obtebex.cuae.db.creditunion.plugins.CategoryEntity).\n"
                  + " Expected:\n" + _infoTableCategory + "\n"
                  + " Found:\n" + _existingTableCategory);
        }
        // Three expected columns, with id nullable, matching the CREATE statement. Changing id to
        // NOT NULL in a migration would fail this check.
        final HashMap<String, TableInfo.Column> _columnsTableCustomMenu = new HashMap<String, TableInfo.Column>(3);
        _columnsTableCustomMenu.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableCustomMenu.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTableCustomMenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCustomMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCustomMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCustomMenu = new TableInfo("table_custom_menu", _columnsTableCustomMenu, _foreignKeysTableCustomMenu, _indicesTableCustomMenu);
        final TableInfo _existingTableCustomMenu = TableInfo.read(_db, "table_custom_menu");
        if (! _infoTableCustomMenu.equals(_existingTableCustomMenu)) {
          throw new IllegalStateException("Migration didn't properly handle table_custom_menu(com.obtebex.cuae.db.creditunion.plugins.CustomMenuEntity).\n"
                  + " Expected:\n" + _infoTableCustomMenu + "\n"
                  + " Found:\n" + _existingTableCustomMenu);
        }
        // Ten columns are expected, with date_shown the only not-null one. The index set expects
        // index_news_plugin_id as unique over id. A migration must recreate the index with that
        // exact name and uniqueness, even when every column already matches.
        final HashMap<String, TableInfo.Column> _columnsNewsPlugin = new HashMap<String, TableInfo.Column>(10);
        _columnsNewsPlugin.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsNewsPlugin.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsNewsPlugin.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNewsPlugin.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsNewsPlugin.put("date_shown", new TableInfo.Column("date_shown", "INTEGER", true, 0));
        _columnsNewsPlugin.put("appear_at", new TableInfo.Column("appear_at", "TEXT", false, 0));
        _columnsNewsPlugin.put("disappear_at", new TableInfo.Column("disappear_at", "TEXT", false, 0));
        _columnsNewsPlugin.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsNewsPlugin.put("reply_to", new TableInfo.Column("reply_to", "TEXT", false, 0));
        _columnsNewsPlugin.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsPlugin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsPlugin = new HashSet<TableInfo.Index>(1);
        // The column list fixes the indexed columns in order. It holds just id here, so only a
        // single-column index on id matches.
        _indicesNewsPlugin.add(new TableInfo.Index("index_news_plugin_id", true, Arrays.asList("id")));
        final TableInfo _infoNewsPlugin = new TableInfo("news_plugin", _columnsNewsPlugin, _foreignKeysNewsPlugin, _indicesNewsPlugin);
        final TableInfo _existingNewsPlugin = TableInfo.read(_db, "news_plugin");
        if (! _infoNewsPlugin.equals(_existingNewsPlugin)) {
          throw new IllegalStateException("Migration didn't properly handle news_plugin(com.obtebex.cuae.db.creditunion.news.NewsEntity).\n"
                  + " Expected:\n" + _infoNewsPlugin + "\n"
                  + " Found:\n" + _existingNewsPlugin);
        }
        // Ten nullable columns besides the key and no index. The expectation mirrors the CREATE
        // statement for table_specials column for column.
        final HashMap<String, TableInfo.Column> _columnsTableSpecials = new HashMap<String, TableInfo.Column>(10);
        _columnsTableSpecials.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableSpecials.put("cms_id", new TableInfo.Column("cms_id", "INTEGER", false, 0));
        _columnsTableSpecials.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableSpecials.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTableSpecials.put("mobile_landscape", new TableInfo.Column("mobile_landscape", "TEXT", false, 0));
        _columnsTableSpecials.put("mobile_portrait", new TableInfo.Column("mobile_portrait", "TEXT", false, 0));
        _columnsTableSpecials.put("tablet_landscape", new TableInfo.Column("tablet_landscape", "TEXT", false, 0));
        _columnsTableSpecials.put("tablet_portrait", new TableInfo.Column("tablet_portrait", "TEXT", false, 0));
        _columnsTableSpecials.put("scale_type", new TableInfo.Column("scale_type", "INTEGER", false, 0));
        _columnsTableSpecials.put("display_seconds", new TableInfo.Column("display_seconds", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSpecials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSpecials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSpecials = new TableInfo("table_specials", _columnsTableSpecials, _foreignKeysTableSpecials, _indicesTableSpecials);
        final TableInfo _existingTableSpecials = TableInfo.read(_db, "table_specials");
        if (! _infoTableSpecials.equals(_existingTableSpecials)) {
          throw new IllegalStateException("Migration didn't properly handle table_specials(com.obtebex.cuae.db.creditunion.specials.SpecialEntity).\n"
                  + " Expected:\n" + _infoTableSpecials + "\n"
                  + " Found:\n" + _existingTableSpecials);
        }
        // Five columns with no id column. display_on is expected as INTEGER here, so a migration
        // copying the TEXT definition from websites would fail.
        final HashMap<String, TableInfo.Column> _columnsLinkPlugin = new HashMap<String, TableInfo.Column>(5);
        _columnsLinkPlugin.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsLinkPlugin.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLinkPlugin.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsLinkPlugin.put("display_on", new TableInfo.Column("display_on", "INTEGER", false, 0));
        _columnsLinkPlugin.put("external_browser", new TableInfo.Column("external_browser", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkPlugin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkPlugin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkPlugin = new TableInfo("link_plugin", _columnsLinkPlugin, _foreignKeysLinkPlugin, _indicesLinkPlugin);
        final TableInfo _existingLinkPlugin = TableInfo.read(_db, "link_plugin");
        if (! _infoLinkPlugin.equals(_existingLinkPlugin)) {
          throw new IllegalStateException("Migration didn't properly handle link_plugin(com.obtebex.cuae.db.creditunion.links.LinkEntity).\n"
                  + " Expected:\n" + _infoLinkPlugin + "\n"
                  + " Found:\n" + _existingLinkPlugin);
        }
        // id is expected with declared type TEXT. A migration that created it as INTEGER would
        // read back INTEGER and throw here.
        final HashMap<String, TableInfo.Column> _columnsTableCalculator = new HashMap<String, TableInfo.Column>(3);
        _columnsTableCalculator.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableCalculator.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTableCalculator.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCalculator = new TableInfo("table_calculator", _columnsTableCalculator, _foreignKeysTableCalculator, _indicesTableCalculator);
        final TableInfo _existingTableCalculator = TableInfo.read(_db, "table_calculator");
        if (! _infoTableCalculator.equals(_existingTableCalculator)) {
          throw new IllegalStateException("Migration didn't properly handle table_calculator(com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity).\n"
                  + " Expected:\n" + _infoTableCalculator + "\n"
                  + " Found:\n" + _existingTableCalculator);
        }
        // Five nullable columns and no index, so duplicate ids from a migration's data copy are
        // not detected by this check.
        final HashMap<String, TableInfo.Column> _columnsSocialMedia = new HashMap<String, TableInfo.Column>(5);
        _columnsSocialMedia.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSocialMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsSocialMedia.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSocialMedia.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsSocialMedia.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialMedia = new TableInfo("social_media", _columnsSocialMedia, _foreignKeysSocialMedia, _indicesSocialMedia);
        final TableInfo _existingSocialMedia = TableInfo.read(_db, "social_media");
        if (! _infoSocialMedia.equals(_existingSocialMedia)) {
          throw new IllegalStateException("Migration didn't properly handle social_media(com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaEntity).\n"
                  + " Expected:\n" + _infoSocialMedia + "\n"
                  + " Found:\n" + _existingSocialMedia);
        }
        // ratesGroupId is expected as a plain nullable integer with an empty foreign-key set.
        // Adding a FOREIGN KEY clause in a migration would make the read set non-empty and fail
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsTableRatesColumns = new HashMap<String, TableInfo.Column>(4);
        _columnsTableRatesColumns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableRatesColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTableRatesColumns.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsTableRatesColumns.put("ratesGroupId", new TableInfo.Column("ratesGroupId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRatesColumns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRatesColumns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRatesColumns = new TableInfo("table_rates_columns", _columnsTableRatesColumns, _foreignKeysTableRatesColumns, _indicesTableRatesColumns);
        final TableInfo _existingTableRatesColumns = TableInfo.read(_db, "table_rates_columns");
        if (! _infoTableRatesColumns.equals(_existingTableRatesColumns)) {
          throw new IllegalStateException("Migration didn't properly handle table_rates_columns(com.obtebex.cuae.db.creditunion.rates.RatesColumnEntity).\n"
                  + " Expected:\n" + _infoTableRatesColumns + "\n"
                  + " Found:\n" + _existingTableRatesColumns);
        }
        // Four columns; both disclaimer columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTableRatesGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsTableRatesGroup.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableRatesGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableRatesGroup.put("disclaimerPrompt", new TableInfo.Column("disclaimerPrompt", "TEXT", false, 0));
        _columnsTableRatesGroup.put("disclaimerText", new TableInfo.Column("disclaimerText", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRatesGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRatesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRatesGroup = new TableInfo("table_rates_group", _columnsTableRatesGroup, _foreignKeysTableRatesGroup, _indicesTableRatesGroup);
        final TableInfo _existingTableRatesGroup = TableInfo.read(_db, "table_rates_group");
        if (! _infoTableRatesGroup.equals(_existingTableRatesGroup)) {
          throw new IllegalStateException("Migration didn't properly handle table_rates_group(com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity).\n"
                  + " Expected:\n" + _infoTableRatesGroup + "\n"
                  + " Found:\n" + _existingTableRatesGroup);
        }
        // Two columns, `_id` and ratesGroupId. As with rates columns, no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsTableRatesRow = new HashMap<String, TableInfo.Column>(2);
        _columnsTableRatesRow.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableRatesRow.put("ratesGroupId", new TableInfo.Column("ratesGroupId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRatesRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRatesRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRatesRow = new TableInfo("table_rates_row", _columnsTableRatesRow, _foreignKeysTableRatesRow, _indicesTableRatesRow);
        final TableInfo _existingTableRatesRow = TableInfo.read(_db, "table_rates_row");
        if (! _infoTableRatesRow.equals(_existingTableRatesRow)) {
          throw new IllegalStateException("Migration didn't properly handle table_rates_row(com.obtebex.cuae.db.creditunion.rates.RatesRowEntity).\n"
                  + " Expected:\n" + _infoTableRatesRow + "\n"
                  + " Found:\n" + _existingTableRatesRow);
        }
        // Three columns; ratesRowId is expected as a nullable integer with no index or foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsTableRatesValue = new HashMap<String, TableInfo.Column>(3);
        _columnsTableRatesValue.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableRatesValue.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsTableRatesValue.put("ratesRowId", new TableInfo.Column("ratesRowId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRatesValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRatesValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRatesValue = new TableInfo("table_rates_value", _columnsTableRatesValue, _foreignKeysTableRatesValue, _indicesTableRatesValue);
        final TableInfo _existingTableRatesValue = TableInfo.read(_db, "table_rates_value");
        if (! _infoTableRatesValue.equals(_existingTableRatesValue)) {
          throw new IllegalStateException("Migration didn't properly handle table_rates_value(com.obtebex.cuae.db.creditunion.rates.RatesValueEntity).\n"
                  + " Expected:\n" + _infoTableRatesValue + "\n"
                  + " Found:\n" + _existingTableRatesValue);
        }
        // Four columns: `_id`, a nullable id, and the mobile and tablet TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTableHome = new HashMap<String, TableInfo.Column>(4);
        _columnsTableHome.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableHome.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTableHome.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsTableHome.put("tablet", new TableInfo.Column("tablet", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableHome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableHome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableHome = new TableInfo("table_home", _columnsTableHome, _foreignKeysTableHome, _indicesTableHome);
        final TableInfo _existingTableHome = TableInfo.read(_db, "table_home");
        if (! _infoTableHome.equals(_existingTableHome)) {
          throw new IllegalStateException("Migration didn't properly handle table_home(com.obtebex.cuae.db.creditunion.config.HomeEntity).\n"
                  + " Expected:\n" + _infoTableHome + "\n"
                  + " Found:\n" + _existingTableHome);
        }
        // Two columns; body is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTableAbout = new HashMap<String, TableInfo.Column>(2);
        _columnsTableAbout.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTableAbout.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAbout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAbout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAbout = new TableInfo("table_about", _columnsTableAbout, _foreignKeysTableAbout, _indicesTableAbout);
        final TableInfo _existingTableAbout = TableInfo.read(_db, "table_about");
        if (! _infoTableAbout.equals(_existingTableAbout)) {
          throw new IllegalStateException("Migration didn't properly handle table_about(com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity).\n"
                  + " Expected:\n" + _infoTableAbout + "\n"
                  + " Found:\n" + _existingTableAbout);
        }
        // Eight columns, all nullable apart from the key role of `_id`. location_id carries no
        // expected index.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(8);
        _columnsContacts.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContacts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContacts.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsContacts.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsContacts.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0));
        _columnsContacts.put("global", new TableInfo.Column("global", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          throw new IllegalStateException("Migration didn't properly handle contacts(com.obtebex.cuae.db.creditunion.contacts.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Fifteen columns, with lat and lng expected as REAL. The index set requires
        // index_locations_id, unique over id.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(15);
        _columnsLocations.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsLocations.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocations.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsLocations.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsLocations.put("primary_time_group_id", new TableInfo.Column("primary_time_group_id", "INTEGER", false, 0));
        _columnsLocations.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLocations.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsLocations.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsLocations.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsLocations.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsLocations.put("zip", new TableInfo.Column("zip", "TEXT", false, 0));
        _columnsLocations.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsLocations.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
        _columnsLocations.put("timezone", new TableInfo.Column("timezone", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(1);
        _indicesLocations.add(new TableInfo.Index("index_locations_id", true, Arrays.asList("id")));
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (! _infoLocations.equals(_existingLocations)) {
          throw new IllegalStateException("Migration didn't properly handle locations(com.obtebex.cuae.db.creditunion.locations.LocationEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Four columns, with location_id and group_id as plain nullable integers.
        final HashMap<String, TableInfo.Column> _columnsTimeGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsTimeGroup.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTimeGroup.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0));
        _columnsTimeGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0));
        _columnsTimeGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeGroup = new TableInfo("time_group", _columnsTimeGroup, _foreignKeysTimeGroup, _indicesTimeGroup);
        final TableInfo _existingTimeGroup = TableInfo.read(_db, "time_group");
        if (! _infoTimeGroup.equals(_existingTimeGroup)) {
          throw new IllegalStateException("Migration didn't properly handle time_group(com.obtebex.cuae.db.creditunion.locations.TimeGroupEntity).\n"
                  + " Expected:\n" + _infoTimeGroup + "\n"
                  + " Found:\n" + _existingTimeGroup);
        }
        // Nine columns, with display_comment as the one not-null column. index_hours_hours_id must
        // be unique over hours_id.
        final HashMap<String, TableInfo.Column> _columnsHours = new HashMap<String, TableInfo.Column>(9);
        _columnsHours.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsHours.put("timegroup_id", new TableInfo.Column("timegroup_id", "INTEGER", false, 0));
        _columnsHours.put("hours_id", new TableInfo.Column("hours_id", "INTEGER", false, 0));
        _columnsHours.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsHours.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0));
        _columnsHours.put("opens_at", new TableInfo.Column("opens_at", "TEXT", false, 0));
        _columnsHours.put("closes_at", new TableInfo.Column("closes_at", "TEXT", false, 0));
        _columnsHours.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsHours.put("display_comment", new TableInfo.Column("display_comment", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHours = new HashSet<TableInfo.Index>(1);
        _indicesHours.add(new TableInfo.Index("index_hours_hours_id", true, Arrays.asList("hours_id")));
        final TableInfo _infoHours = new TableInfo("hours", _columnsHours, _foreignKeysHours, _indicesHours);
        final TableInfo _existingHours = TableInfo.read(_db, "hours");
        if (! _infoHours.equals(_existingHours)) {
          throw new IllegalStateException("Migration didn't properly handle hours(com.obtebex.cuae.db.creditunion.locations.HoursEntity).\n"
                  + " Expected:\n" + _infoHours + "\n"
                  + " Found:\n" + _existingHours);
        }
        // Three columns; name and trans_code are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAccountTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsAccountTypes.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsAccountTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAccountTypes.put("trans_code", new TableInfo.Column("trans_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountTypes = new TableInfo("account_types", _columnsAccountTypes, _foreignKeysAccountTypes, _indicesAccountTypes);
        final TableInfo _existingAccountTypes = TableInfo.read(_db, "account_types");
        if (! _infoAccountTypes.equals(_existingAccountTypes)) {
          throw new IllegalStateException("Migration didn't properly handle account_types(com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity).\n"
                  + " Expected:\n" + _infoAccountTypes + "\n"
                  + " Found:\n" + _existingAccountTypes);
        }
        // Capacity 47 matches the 47 puts that follow. A migration that drops or renames any one
        // of these columns, or changes a REAL coordinate to INTEGER, fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsCustomRdcScreenInfo = new HashMap<String, TableInfo.Column>(47);
        _columnsCustomRdcScreenInfo.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsCustomRdcScreenInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("banner", new TableInfo.Column("banner", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("cachet_url", new TableInfo.Column("cachet_url", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("bluepoint_url", new TableInfo.Column("bluepoint_url", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("provider", new TableInfo.Column("provider", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("login_allow_signup", new TableInfo.Column("login_allow_signup", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_top_text", new TableInfo.Column("menu_top_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_bottom_text", new TableInfo.Column("menu_bottom_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_deposit_button_text", new TableInfo.Column("menu_deposit_button_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_review_button_text", new TableInfo.Column("menu_review_button_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_help_button_text", new TableInfo.Column("menu_help_button_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("menu_my_accounts_button", new TableInfo.Column("menu_my_accounts_button", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("help_text_html", new TableInfo.Column("help_text_html", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_eula_behavior", new TableInfo.Column("deposit_eula_behavior", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_eula_text", new TableInfo.Column("deposit_eula_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_front_camera_top_text", new TableInfo.Column("deposit_front_camera_top_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_front_camera_watermark_text", new TableInfo.Column("deposit_front_camera_watermark_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_back_camera_top_text", new TableInfo.Column("deposit_back_camera_top_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_back_camera_watermark_text_1", new TableInfo.Column("deposit_back_camera_watermark_text_1", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_back_camera_watermark_text_2", new TableInfo.Column("deposit_back_camera_watermark_text_2", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_surcharge_text", new TableInfo.Column("deposit_surcharge_text", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("deposit_surcharge_show_on", new TableInfo.Column("deposit_surcharge_show_on", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("push_accepted_notification_message", new TableInfo.Column("push_accepted_notification_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("push_rejected_notification_message", new TableInfo.Column("push_rejected_notification_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("push_enrollment_accepted_message", new TableInfo.Column("push_enrollment_accepted_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("push_enrollment_rejected_message", new TableInfo.Column("push_enrollment_rejected_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("security_prevent_jailbroken", new TableInfo.Column("security_prevent_jailbroken", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_prevent_rooted", new TableInfo.Column("security_prevent_rooted", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_jailbroken_rooted_message", new TableInfo.Column("security_jailbroken_rooted_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("security_deny_based_on_location", new TableInfo.Column("security_deny_based_on_location", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_latitude", new TableInfo.Column("security_latitude", "REAL", false, 0));
        _columnsCustomRdcScreenInfo.put("security_longitude", new TableInfo.Column("security_longitude", "REAL", false, 0));
        _columnsCustomRdcScreenInfo.put("security_radius", new TableInfo.Column("security_radius", "REAL", false, 0));
        _columnsCustomRdcScreenInfo.put("security_invalid_location_message", new TableInfo.Column("security_invalid_location_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("security_unable_to_determine_location_action", new TableInfo.Column("security_unable_to_determine_location_action", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("security_ignore_gps_in_cu_viewer", new TableInfo.Column("security_ignore_gps_in_cu_viewer", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_limit_to_all_countries", new TableInfo.Column("security_limit_to_all_countries", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_limit_to_united_states", new TableInfo.Column("security_limit_to_united_states", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_limit_to_united_kingdom", new TableInfo.Column("security_limit_to_united_kingdom", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_limit_to_canada", new TableInfo.Column("security_limit_to_canada", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_limit_to_mexico", new TableInfo.Column("security_limit_to_mexico", "INTEGER", false, 0));
        _columnsCustomRdcScreenInfo.put("security_invalid_country_message", new TableInfo.Column("security_invalid_country_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("beta_enabled", new TableInfo.Column("beta_enabled", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("beta_code", new TableInfo.Column("beta_code", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("betafailure_message", new TableInfo.Column("betafailure_message", "TEXT", false, 0));
        _columnsCustomRdcScreenInfo.put("beta_html", new TableInfo.Column("beta_html", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomRdcScreenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomRdcScreenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomRdcScreenInfo = new TableInfo("custom_rdc_screen_info", _columnsCustomRdcScreenInfo, _foreignKeysCustomRdcScreenInfo, _indicesCustomRdcScreenInfo);
        final TableInfo _existingCustomRdcScreenInfo = TableInfo.read(_db, "custom_rdc_screen_info");
        if (! _infoCustomRdcScreenInfo.equals(_existingCustomRdcScreenInfo)) {
          throw new IllegalStateException("Migration didn't properly handle custom_rdc_screen_info(com.obtebex.cuae.db.creditunion.rdc.CustomRdcScreenEntity).\n"
                  + " Expected:\n" + _infoCustomRdcScreenInfo + "\n"
                  + " Found:\n" + _existingCustomRdcScreenInfo);
        }
        // Two columns, `_id` and account_list.
        final HashMap<String, TableInfo.Column> _columnsCachetDeviceSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsCachetDeviceSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsCachetDeviceSettings.put("account_list", new TableInfo.Column("account_list", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachetDeviceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachetDeviceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachetDeviceSettings = new TableInfo("cachet_device_settings", _columnsCachetDeviceSettings, _foreignKeysCachetDeviceSettings, _indicesCachetDeviceSettings);
        final TableInfo _existingCachetDeviceSettings = TableInfo.read(_db, "cachet_device_settings");
        if (! _infoCachetDeviceSettings.equals(_existingCachetDeviceSettings)) {
          throw new IllegalStateException("Migration didn't properly handle cachet_device_settings(com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity).\n"
                  + " Expected:\n" + _infoCachetDeviceSettings + "\n"
                  + " Found:\n" + _existingCachetDeviceSettings);
        }
        // Eight columns, with id not null. A migration that created forms.id without NOT NULL
        // would fail here.
        final HashMap<String, TableInfo.Column> _columnsForms = new HashMap<String, TableInfo.Column>(8);
        _columnsForms.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsForms.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsForms.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsForms.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsForms.put("post", new TableInfo.Column("post", "TEXT", false, 0));
        _columnsForms.put("hint", new TableInfo.Column("hint", "TEXT", false, 0));
        _columnsForms.put("components_json", new TableInfo.Column("components_json", "TEXT", false, 0));
        _columnsForms.put("disclosure_agreement_text", new TableInfo.Column("disclosure_agreement_text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForms = new TableInfo("forms", _columnsForms, _foreignKeysForms, _indicesForms);
        final TableInfo _existingForms = TableInfo.read(_db, "forms");
        if (! _infoForms.equals(_existingForms)) {
          throw new IllegalStateException("Migration didn't properly handle forms(com.obtebex.cuae.db.creditunion.forms.FormEntity).\n"
                  + " Expected:\n" + _infoForms + "\n"
                  + " Found:\n" + _existingForms);
        }
        // Fourteen columns: two integer ids and twelve nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(14);
        _columnsTheme.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTheme.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTheme.put("background", new TableInfo.Column("background", "TEXT", false, 0));
        _columnsTheme.put("button", new TableInfo.Column("button", "TEXT", false, 0));
        _columnsTheme.put("slide_out_menu_item_text", new TableInfo.Column("slide_out_menu_item_text", "TEXT", false, 0));
        _columnsTheme.put("slide_out_section_header", new TableInfo.Column("slide_out_section_header", "TEXT", false, 0));
        _columnsTheme.put("slide_out_section_text", new TableInfo.Column("slide_out_section_text", "TEXT", false, 0));
        _columnsTheme.put("slide_out_separator", new TableInfo.Column("slide_out_separator", "TEXT", false, 0));
        _columnsTheme.put("table_cell_background", new TableInfo.Column("table_cell_background", "TEXT", false, 0));
        _columnsTheme.put("table_separator", new TableInfo.Column("table_separator", "TEXT", false, 0));
        _columnsTheme.put("text_alternative", new TableInfo.Column("text_alternative", "TEXT", false, 0));
        _columnsTheme.put("text_primary", new TableInfo.Column("text_primary", "TEXT", false, 0));
        _columnsTheme.put("text_secondary", new TableInfo.Column("text_secondary", "TEXT", false, 0));
        _columnsTheme.put("toolbar", new TableInfo.Column("toolbar", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(_db, "theme");
        if (! _infoTheme.equals(_existingTheme)) {
          throw new IllegalStateException("Migration didn't properly handle theme(com.obtebex.cuae.db.creditunion.config.ThemeEntity).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        // Four columns; item_ids is TEXT, not a separate table, so no foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsMediaCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaCategories.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMediaCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsMediaCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMediaCategories.put("item_ids", new TableInfo.Column("item_ids", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaCategories = new TableInfo("media_categories", _columnsMediaCategories, _foreignKeysMediaCategories, _indicesMediaCategories);
        final TableInfo _existingMediaCategories = TableInfo.read(_db, "media_categories");
        if (! _infoMediaCategories.equals(_existingMediaCategories)) {
          throw new IllegalStateException("Migration didn't properly handle media_categories(com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity).\n"
                  + " Expected:\n" + _infoMediaCategories + "\n"
                  + " Found:\n" + _existingMediaCategories);
        }
        // Seven columns, keyed by the external_id column rather than an id column, with no index.
        final HashMap<String, TableInfo.Column> _columnsMediaItems = new HashMap<String, TableInfo.Column>(7);
        _columnsMediaItems.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMediaItems.put("external_id", new TableInfo.Column("external_id", "INTEGER", false, 0));
        _columnsMediaItems.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsMediaItems.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMediaItems.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMediaItems.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMediaItems.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaItems = new TableInfo("media_items", _columnsMediaItems, _foreignKeysMediaItems, _indicesMediaItems);
        final TableInfo _existingMediaItems = TableInfo.read(_db, "media_items");
        if (! _infoMediaItems.equals(_existingMediaItems)) {
          throw new IllegalStateException("Migration didn't properly handle media_items(com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity).\n"
                  + " Expected:\n" + _infoMediaItems + "\n"
                  + " Found:\n" + _existingMediaItems);
        }
        // Three columns, with random_choice and display_style both not null.
        final HashMap<String, TableInfo.Column> _columnsAdvertisementSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsAdvertisementSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsAdvertisementSettings.put("random_choice", new TableInfo.Column("random_choice", "INTEGER", true, 0));
        _columnsAdvertisementSettings.put("display_style", new TableInfo.Column("display_style", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisementSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisementSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertisementSettings = new TableInfo("advertisement_settings", _columnsAdvertisementSettings, _foreignKeysAdvertisementSettings, _indicesAdvertisementSettings);
        final TableInfo _existingAdvertisementSettings = TableInfo.read(_db, "advertisement_settings");
        if (! _infoAdvertisementSettings.equals(_existingAdvertisementSettings)) {
          throw new IllegalStateException("Migration didn't properly handle advertisement_settings(com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity).\n"
                  + " Expected:\n" + _infoAdvertisementSettings + "\n"
                  + " Found:\n" + _existingAdvertisementSettings);
        }
        // Nine columns; `_id`, id and duration are not null, and `_id` carries notNull true as in
        // table_plugin. index_advertisements_ads_id must be unique over id.
        final HashMap<String, TableInfo.Column> _columnsAdvertisementsAds = new HashMap<String, TableInfo.Column>(9);
        _columnsAdvertisementsAds.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsAdvertisementsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsAdvertisementsAds.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdvertisementsAds.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAdvertisementsAds.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsAdvertisementsAds.put("mobile_portrait", new TableInfo.Column("mobile_portrait", "TEXT", false, 0));
        _columnsAdvertisementsAds.put("mobile_landscape", new TableInfo.Column("mobile_landscape", "TEXT", false, 0));
        _columnsAdvertisementsAds.put("tablet_portrait", new TableInfo.Column("tablet_portrait", "TEXT", false, 0));
        _columnsAdvertisementsAds.put("tablet_landscape", new TableInfo.Column("tablet_landscape", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisementsAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisementsAds = new HashSet<TableInfo.Index>(1);
        _indicesAdvertisementsAds.add(new TableInfo.Index("index_advertisements_ads_id", true, Arrays.asList("id")));
        final TableInfo _infoAdvertisementsAds = new TableInfo("advertisements_ads", _columnsAdvertisementsAds, _foreignKeysAdvertisementsAds, _indicesAdvertisementsAds);
        final TableInfo _existingAdvertisementsAds = TableInfo.read(_db, "advertisements_ads");
        if (! _infoAdvertisementsAds.equals(_existingAdvertisementsAds)) {
          throw new IllegalStateException("Migration didn't properly handle advertisements_ads(com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity).\n"
                  + " Expected:\n" + _infoAdvertisementsAds + "\n"
                  + " Found:\n" + _existingAdvertisementsAds);
        }
        // Twenty columns, eleven of them not null, including the five mb_ TEXT columns. A
        // migration that added those columns with a default but without NOT NULL would fail here.
        final HashMap<String, TableInfo.Column> _columnsMobileBanking = new HashMap<String, TableInfo.Column>(20);
        _columnsMobileBanking.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMobileBanking.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsMobileBanking.put("service", new TableInfo.Column("service", "TEXT", false, 0));
        _columnsMobileBanking.put("mobile_url", new TableInfo.Column("mobile_url", "TEXT", false, 0));
        _columnsMobileBanking.put("mobile_toolbar_hidden", new TableInfo.Column("mobile_toolbar_hidden", "INTEGER", true, 0));
        _columnsMobileBanking.put("tablet_url", new TableInfo.Column("tablet_url", "TEXT", false, 0));
        _columnsMobileBanking.put("tablet_toolbar_hidden", new TableInfo.Column("tablet_toolbar_hidden", "INTEGER", true, 0));
        _columnsMobileBanking.put("mobile_optimized", new TableInfo.Column("mobile_optimized", "INTEGER", true, 0));
        _columnsMobileBanking.put("external_browser", new TableInfo.Column("external_browser", "INTEGER", true, 0));
        _columnsMobileBanking.put("optimization_insertion", new TableInfo.Column("optimization_insertion", "TEXT", false, 0));
        _columnsMobileBanking.put("optimization_script_url", new TableInfo.Column("optimization_script_url", "TEXT", false, 0));
        _columnsMobileBanking.put("optimization_styles_url", new TableInfo.Column("optimization_styles_url", "TEXT", false, 0));
        _columnsMobileBanking.put("optimization_script_filename", new TableInfo.Column("optimization_script_filename", "TEXT", false, 0));
        _columnsMobileBanking.put("optimization_styles_filename", new TableInfo.Column("optimization_styles_filename", "TEXT", false, 0));
        _columnsMobileBanking.put("mb_username_input", new TableInfo.Column("mb_username_input", "TEXT", true, 0));
        _columnsMobileBanking.put("mb_password_input", new TableInfo.Column("mb_password_input", "TEXT", true, 0));
        _columnsMobileBanking.put("mb_username_button", new TableInfo.Column("mb_username_button", "TEXT", true, 0));
        _columnsMobileBanking.put("mb_password_button", new TableInfo.Column("mb_password_button", "TEXT", true, 0));
        _columnsMobileBanking.put("mb_single_button", new TableInfo.Column("mb_single_button", "TEXT", true, 0));
        _columnsMobileBanking.put("mb_is_single_login_view", new TableInfo.Column("mb_is_single_login_view", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileBanking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileBanking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileBanking = new TableInfo("mobile_banking", _columnsMobileBanking, _foreignKeysMobileBanking, _indicesMobileBanking);
        final TableInfo _existingMobileBanking = TableInfo.read(_db, "mobile_banking");
        if (! _infoMobileBanking.equals(_existingMobileBanking)) {
          throw new IllegalStateException("Migration didn't properly handle mobile_banking(com.obtebex.cuae.db.creditunion.config.MobileBankingEntity).\n"
                  + " Expected:\n" + _infoMobileBanking + "\n"
                  + " Found:\n" + _existingMobileBanking);
        }
        // Three columns, all nullable apart from the key.
        final HashMap<String, TableInfo.Column> _columnsLocationOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationOptions.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsLocationOptions.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocationOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationOptions = new TableInfo("location_options", _columnsLocationOptions, _foreignKeysLocationOptions, _indicesLocationOptions);
        final TableInfo _existingLocationOptions = TableInfo.read(_db, "location_options");
        if (! _infoLocationOptions.equals(_existingLocationOptions)) {
          throw new IllegalStateException("Migration didn't properly handle location_options(com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity).\n"
                  + " Expected:\n" + _infoLocationOptions + "\n"
                  + " Found:\n" + _existingLocationOptions);
        }
        // Eight columns, with message_id not null. The key APPEAR_AT must match the file's
        // spelling exactly. A migration that created appear_at in lower case would produce a
        // different map key and fail.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsMessages.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0));
        _columnsMessages.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsMessages.put("reply_to", new TableInfo.Column("reply_to", "TEXT", false, 0));
        _columnsMessages.put("push_alert", new TableInfo.Column("push_alert", "TEXT", false, 0));
        _columnsMessages.put("APPEAR_AT", new TableInfo.Column("APPEAR_AT", "TEXT", false, 0));
        _columnsMessages.put("disappear_at", new TableInfo.Column("disappear_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(com.obtebex.cuae.db.creditunion.messages.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Five columns, with id not null and no index.
        final HashMap<String, TableInfo.Column> _columnsSharedNetwork = new HashMap<String, TableInfo.Column>(5);
        _columnsSharedNetwork.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSharedNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSharedNetwork.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSharedNetwork.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsSharedNetwork.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharedNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharedNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharedNetwork = new TableInfo("shared_network", _columnsSharedNetwork, _foreignKeysSharedNetwork, _indicesSharedNetwork);
        final TableInfo _existingSharedNetwork = TableInfo.read(_db, "shared_network");
        if (! _infoSharedNetwork.equals(_existingSharedNetwork)) {
          throw new IllegalStateException("Migration didn't properly handle shared_network(com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkEntity).\n"
                  + " Expected:\n" + _infoSharedNetwork + "\n"
                  + " Found:\n" + _existingSharedNetwork);
        }
        // Six columns; id and show_browser_toolbar are not null.
        final HashMap<String, TableInfo.Column> _columnsCustomScreen = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomScreen.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsCustomScreen.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsCustomScreen.put("tab_name", new TableInfo.Column("tab_name", "TEXT", false, 0));
        _columnsCustomScreen.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsCustomScreen.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsCustomScreen.put("show_browser_toolbar", new TableInfo.Column("show_browser_toolbar", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomScreen = new TableInfo("custom_screen", _columnsCustomScreen, _foreignKeysCustomScreen, _indicesCustomScreen);
        final TableInfo _existingCustomScreen = TableInfo.read(_db, "custom_screen");
        if (! _infoCustomScreen.equals(_existingCustomScreen)) {
          throw new IllegalStateException("Migration didn't properly handle custom_screen(com.obtebex.cuae.db.creditunion.customscreens.CustomScreenEntity).\n"
                  + " Expected:\n" + _infoCustomScreen + "\n"
                  + " Found:\n" + _existingCustomScreen);
        }
        // Nine columns. show_browser_toolbar, attempt_to_scale and external_browser are not null,
        // and display_on is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsWebsites = new HashMap<String, TableInfo.Column>(9);
        _columnsWebsites.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsWebsites.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsWebsites.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWebsites.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsWebsites.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsWebsites.put("show_browser_toolbar", new TableInfo.Column("show_browser_toolbar", "INTEGER", true, 0));
        _columnsWebsites.put("display_on", new TableInfo.Column("display_on", "TEXT", false, 0));
        _columnsWebsites.put("attempt_to_scale", new TableInfo.Column("attempt_to_scale", "INTEGER", true, 0));
        _columnsWebsites.put("external_browser", new TableInfo.Column("external_browser", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebsites = new TableInfo("websites", _columnsWebsites, _foreignKeysWebsites, _indicesWebsites);
        final TableInfo _existingWebsites = TableInfo.read(_db, "websites");
        if (! _infoWebsites.equals(_existingWebsites)) {
          throw new IllegalStateException("Migration didn't properly handle websites(com.obtebex.cuae.db.creditunion.websites.WebsiteEntity).\n"
                  + " Expected:\n" + _infoWebsites + "\n"
                  + " Found:\n" + _existingWebsites);
        }
        // Six columns, with show_menu_on_startup not null.
        final HashMap<String, TableInfo.Column> _columnsMobileAppSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsMobileAppSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMobileAppSettings.put("app_icon", new TableInfo.Column("app_icon", "TEXT", false, 0));
        _columnsMobileAppSettings.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMobileAppSettings.put("toolbar_image_url", new TableInfo.Column("toolbar_image_url", "TEXT", false, 0));
        _columnsMobileAppSettings.put("user_data_prompt_setting", new TableInfo.Column("user_data_prompt_setting", "TEXT", false, 0));
        _columnsMobileAppSettings.put("show_menu_on_startup", new TableInfo.Column("show_menu_on_startup", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileAppSettings = new TableInfo("mobile_app_settings", _columnsMobileAppSettings, _foreignKeysMobileAppSettings, _indicesMobileAppSettings);
        final TableInfo _existingMobileAppSettings = TableInfo.read(_db, "mobile_app_settings");
        if (! _infoMobileAppSettings.equals(_existingMobileAppSettings)) {
          throw new IllegalStateException("Migration didn't properly handle mobile_app_settings(com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity).\n"
                  + " Expected:\n" + _infoMobileAppSettings + "\n"
                  + " Found:\n" + _existingMobileAppSettings);
        }
        // Two columns. The table name is compared with its mixed-case spelling.
        final HashMap<String, TableInfo.Column> _columnsSecurityConfigTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSecurityConfigTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsSecurityConfigTable.put("mobile_provider", new TableInfo.Column("mobile_provider", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityConfigTable = new TableInfo("SecurityConfigTable", _columnsSecurityConfigTable, _foreignKeysSecurityConfigTable, _indicesSecurityConfigTable);
        final TableInfo _existingSecurityConfigTable = TableInfo.read(_db, "SecurityConfigTable");
        if (! _infoSecurityConfigTable.equals(_existingSecurityConfigTable)) {
          throw new IllegalStateException("Migration didn't properly handle SecurityConfigTable(com.obtebex.cuae.db.creditunion.config.SecurityConfigEntity).\n"
                  + " Expected:\n" + _infoSecurityConfigTable + "\n"
                  + " Found:\n" + _existingSecurityConfigTable);
        }
        // Three columns, api_key and base_url, both nullable.
        final HashMap<String, TableInfo.Column> _columnsTapAndSaveSettingsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTapAndSaveSettingsTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTapAndSaveSettingsTable.put("api_key", new TableInfo.Column("api_key", "TEXT", false, 0));
        _columnsTapAndSaveSettingsTable.put("base_url", new TableInfo.Column("base_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTapAndSaveSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTapAndSaveSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTapAndSaveSettingsTable = new TableInfo("TapAndSaveSettingsTable", _columnsTapAndSaveSettingsTable, _foreignKeysTapAndSaveSettingsTable, _indicesTapAndSaveSettingsTable);
        final TableInfo _existingTapAndSaveSettingsTable = TableInfo.read(_db, "TapAndSaveSettingsTable");
        if (! _infoTapAndSaveSettingsTable.equals(_existingTapAndSaveSettingsTable)) {
          throw new IllegalStateException("Migration didn't properly handle TapAndSaveSettingsTable(com.obtebex.cuae.db.creditunion.config.TapAndSaveEntity).\n"
                  + " Expected:\n" + _infoTapAndSaveSettingsTable + "\n"
                  + " Found:\n" + _existingTapAndSaveSettingsTable);
        }
        // Three columns, name and url, both nullable.
        final HashMap<String, TableInfo.Column> _columnsMPAOTable = new HashMap<String, TableInfo.Column>(3);
        _columnsMPAOTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsMPAOTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMPAOTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMPAOTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMPAOTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMPAOTable = new TableInfo("MPAOTable", _columnsMPAOTable, _foreignKeysMPAOTable, _indicesMPAOTable);
        final TableInfo _existingMPAOTable = TableInfo.read(_db, "MPAOTable");
        if (! _infoMPAOTable.equals(_existingMPAOTable)) {
          throw new IllegalStateException("Migration didn't properly handle MPAOTable(com.obtebex.cuae.db.creditunion.config.MPAOEntity).\n"
                  + " Expected:\n" + _infoMPAOTable + "\n"
                  + " Found:\n" + _existingMPAOTable);
        }
        // Four columns with id not null. index_languages_id must be unique over id.
        final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguages.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsLanguages.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsLanguages.put("locale", new TableInfo.Column("locale", "TEXT", false, 0));
        _columnsLanguages.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguages = new HashSet<TableInfo.Index>(1);
        _indicesLanguages.add(new TableInfo.Index("index_languages_id", true, Arrays.asList("id")));
        final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
        final TableInfo _existingLanguages = TableInfo.read(_db, "languages");
        if (! _infoLanguages.equals(_existingLanguages)) {
          throw new IllegalStateException("Migration didn't properly handle languages(com.obtebex.cuae.db.creditunion.languages.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguages + "\n"
                  + " Found:\n" + _existingLanguages);
        }
        // Three columns; use_pocket_cu is not null and charter_number nullable.
        final HashMap<String, TableInfo.Column> _columnsLocationSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsLocationSettings.put("use_pocket_cu", new TableInfo.Column("use_pocket_cu", "INTEGER", true, 0));
        _columnsLocationSettings.put("charter_number", new TableInfo.Column("charter_number", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationSettings = new TableInfo("location_settings", _columnsLocationSettings, _foreignKeysLocationSettings, _indicesLocationSettings);
        final TableInfo _existingLocationSettings = TableInfo.read(_db, "location_settings");
        if (! _infoLocationSettings.equals(_existingLocationSettings)) {
          throw new IllegalStateException("Migration didn't properly handle location_settings(com.obtebex.cuae.db.creditunion.config.LocationSettingsEntity).\n"
                  + " Expected:\n" + _infoLocationSettings + "\n"
                  + " Found:\n" + _existingLocationSettings);
        }
        // Three columns; enabled is not null.
        final HashMap<String, TableInfo.Column> _columnsTouchId = new HashMap<String, TableInfo.Column>(3);
        _columnsTouchId.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTouchId.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        _columnsTouchId.put("user_instructions", new TableInfo.Column("user_instructions", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTouchId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTouchId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTouchId = new TableInfo("touch_id", _columnsTouchId, _foreignKeysTouchId, _indicesTouchId);
        final TableInfo _existingTouchId = TableInfo.read(_db, "touch_id");
        if (! _infoTouchId.equals(_existingTouchId)) {
          throw new IllegalStateException("Migration didn't properly handle touch_id(com.obtebex.cuae.db.creditunion.config.TouchIDEntity).\n"
                  + " Expected:\n" + _infoTouchId + "\n"
                  + " Found:\n" + _existingTouchId);
        }
        // The last check. Returning normally from this method means all 41 tables matched their
        // expected shape.
        final HashMap<String, TableInfo.Column> _columnsThemeSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsThemeSettings.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsThemeSettings.put("horizontal_toolbar", new TableInfo.Column("horizontal_toolbar", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeSettings = new TableInfo("theme_settings", _columnsThemeSettings, _foreignKeysThemeSettings, _indicesThemeSettings);
        final TableInfo _existingThemeSettings = TableInfo.read(_db, "theme_settings");
        if (! _infoThemeSettings.equals(_existingThemeSettings)) {
          throw new IllegalStateException("Migration didn't properly handle theme_settings(com.obtebex.cuae.db.creditunion.config.ThemeSettingsEntity).\n"
                  + " Expected:\n" + _infoThemeSettings + "\n"
                  + " Found:\n" + _existingThemeSettings);
        }
      }
    }, "0445bb751e00436f58968443a75c7749", "1b05f14542de23c295ee7a326984ff68");
    // Builds the helper configuration from the builder's context and file name, with the
    // RoomOpenHelper above as the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which
    // SupportSQLiteOpenHelper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every entity table so observers can subscribe to changes by name. room_master_table is
   * left out. These strings must match the CREATE statements exactly, including the mixed-case
   * names.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "table_plugin","table_category","table_custom_menu","news_plugin","table_specials","link_plugin","table_calculator","social_media","table_rates_columns","table_rates_group","table_rates_row","table_rates_value","table_home","table_about","contacts","locations","time_group","hours","account_types","custom_rdc_screen_info","cachet_device_settings","forms","theme","media_categories","media_items","advertisement_settings","advertisements_ads","mobile_banking","location_options","messages","shared_network","custom_screen","websites","mobile_app_settings","SecurityConfigTable","TapAndSaveSettingsTable","MPAOTable","languages","location_settings","touch_id","theme_settings");
  }

  /**
   * Empties every entity table in one transaction, then compacts the file. The tables and
   * room_master_table stay in place, so the schema and its identity hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run the create
    // or migration callbacks above before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than the connection's own, so ending the
      // transaction passes through the base class, which refreshes the invalidation tracker and
      // lets observers of these tables learn they changed.
      super.beginTransaction();
      // No foreign keys exist between these tables, so the DELETE order does not matter. DELETE
      // leaves sqlite_sequence untouched, so AUTOINCREMENT keys continue. If a table's highest
      // `_id` was 17, the next insert after clearing gets 18, not 1.
      _db.execSQL("DELETE FROM `table_plugin`");
      _db.execSQL("DELETE FROM `table_category`");
      _db.execSQL("DELETE FROM `table_custom_menu`");
      _db.execSQL("DELETE FROM `news_plugin`");
      _db.execSQL("DELETE FROM `table_specials`");
      _db.execSQL("DELETE FROM `link_plugin`");
      _db.execSQL("DELETE FROM `table_calculator`");
      _db.execSQL("DELETE FROM `social_media`");
      _db.execSQL("DELETE FROM `table_rates_columns`");
      _db.execSQL("DELETE FROM `table_rates_group`");
      _db.execSQL("DELETE FROM `table_rates_row`");
      _db.execSQL("DELETE FROM `table_rates_value`");
      _db.execSQL("DELETE FROM `table_home`");
      _db.execSQL("DELETE FROM `table_about`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `time_group`");
      _db.execSQL("DELETE FROM `hours`");
      _db.execSQL("DELETE FROM `account_types`");
      _db.execSQL("DELETE FROM `custom_rdc_screen_info`");
      _db.execSQL("DELETE FROM `cachet_device_settings`");
      _db.execSQL("DELETE FROM `forms`");
      _db.execSQL("DELETE FROM `theme`");
      _db.execSQL("DELETE FROM `media_categories`");
      _db.execSQL("DELETE FROM `media_items`");
      _db.execSQL("DELETE FROM `advertisement_settings`");
      _db.execSQL("DELETE FROM `advertisements_ads`");
      _db.execSQL("DELETE FROM `mobile_banking`");
      _db.execSQL("DELETE FROM `location_options`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `shared_network`");
      _db.execSQL("DELETE FROM `custom_screen`");
      _db.execSQL("DELETE FROM `websites`");
      _db.execSQL("DELETE FROM `mobile_app_settings`");
      _db.execSQL("DELETE FROM `SecurityConfigTable`");
      _db.execSQL("DELETE FROM `TapAndSaveSettingsTable`");
      _db.execSQL("DELETE FROM `MPAOTable`");
      _db.execSQL("DELETE FROM `languages`");
      _db.execSQL("DELETE FROM `location_settings`");
      _db.execSQL("DELETE FROM `touch_id`");
      _db.execSQL("DELETE FROM `theme_settings`");
      // Reached only if all 41 DELETEs succeeded. If one throws, this line is skipped,
      // endTransaction rolls the deletes back and the exception propagates once the finally block
      // has run.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction opened above is closed on
      // both paths.
      super.endTransaction();
      // In WAL mode a FULL checkpoint copies logged pages back into the main file so the following
      // VACUUM works on the current data. The returned cursor is closed at once because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already had a transaction open, endTransaction closed only the inner one and
      // the connection is still in a transaction. SQLite rejects VACUUM inside a transaction, so
      // it is skipped in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the pages freed by the deletes, shrinking it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the plugins DAO with double-checked locking. The first read avoids the lock
   * once the field is set. Two threads arriving together both take the lock in turn, and the
   * second finds the field already filled by the first, so both get the same instance.
   */
  @Override
  public PluginsDao pluginsDao() {
    // Fast path: after the first call, this read of the volatile field is all a call costs.
    if (_pluginsDao != null) {
      return _pluginsDao;
    } else {
      // All getters lock on this database object, so DAO creation is serialised across every
      // getter, and with any other code that synchronises on the same instance.
      synchronized(this) {
        // Re-checked inside the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the monitor.
        if(_pluginsDao == null) {
          _pluginsDao = new PluginsDao_Impl(this);
        }
        return _pluginsDao;
      }
    }
  }

  /**
   * Same lazy pattern as pluginsDao. The NewsDao_Impl receives this database and is kept for the
   * database's lifetime.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * Lazily built on first call. Later calls from any thread return the instance stored in
   * _specialsDao.
   */
  @Override
  public SpecialsDao specialsDao() {
    if (_specialsDao != null) {
      return _specialsDao;
    } else {
      synchronized(this) {
        if(_specialsDao == null) {
          _specialsDao = new SpecialsDao_Impl(this);
        }
        return _specialsDao;
      }
    }
  }

  /**
   * Same double-checked creation. If LinksDao_Impl's constructor throws, the field stays null and
   * the next call tries again.
   */
  @Override
  public LinksDao linksDao() {
    if (_linksDao != null) {
      return _linksDao;
    } else {
      synchronized(this) {
        if(_linksDao == null) {
          _linksDao = new LinksDao_Impl(this);
        }
        return _linksDao;
      }
    }
  }

  /**
   * Creates CalculatorsDao_Impl at most once per database object; the volatile write publishes it
   * to threads taking the fast path.
   */
  @Override
  public CalculatorsDao calculatorsDao() {
    if (_calculatorsDao != null) {
      return _calculatorsDao;
    } else {
      synchronized(this) {
        if(_calculatorsDao == null) {
          _calculatorsDao = new CalculatorsDao_Impl(this);
        }
        return _calculatorsDao;
      }
    }
  }

  /**
   * Same pattern; the returned object is shared by every caller of this database.
   */
  @Override
  public SocialMediaDao socialMediaDao() {
    if (_socialMediaDao != null) {
      return _socialMediaDao;
    } else {
      synchronized(this) {
        if(_socialMediaDao == null) {
          _socialMediaDao = new SocialMediaDao_Impl(this);
        }
        return _socialMediaDao;
      }
    }
  }

  /**
   * One RatesDao_Impl per database. Its four rates tables share the one transaction and tracker
   * owned by this instance.
   */
  @Override
  public RatesDao ratesDao() {
    if (_ratesDao != null) {
      return _ratesDao;
    } else {
      synchronized(this) {
        if(_ratesDao == null) {
          _ratesDao = new RatesDao_Impl(this);
        }
        return _ratesDao;
      }
    }
  }

  /**
   * Lazily creates the config DAO under the shared monitor, then returns the cached instance on
   * later calls.
   */
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  /**
   * Same pattern. Constructing the DAO does not run a query, since nothing in this getter touches
   * the connection.
   */
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  /**
   * Creates LocationsDao_Impl on first use. A thread that sees _locationsDao non-null skips the
   * lock entirely.
   */
  @Override
  public LocationsDao locationsDao() {
    if (_locationsDao != null) {
      return _locationsDao;
    } else {
      synchronized(this) {
        if(_locationsDao == null) {
          _locationsDao = new LocationsDao_Impl(this);
        }
        return _locationsDao;
      }
    }
  }

  /**
   * Same lazy creation for the rdc DAO, returned from the field on later calls.
   */
  @Override
  public RdcDao rdcDao() {
    if (_rdcDao != null) {
      return _rdcDao;
    } else {
      synchronized(this) {
        if(_rdcDao == null) {
          _rdcDao = new RdcDao_Impl(this);
        }
        return _rdcDao;
      }
    }
  }

  /**
   * Same double-checked pattern, storing the result in _formsDao.
   */
  @Override
  public FormsDao formsDao() {
    if (_formsDao != null) {
      return _formsDao;
    } else {
      synchronized(this) {
        if(_formsDao == null) {
          _formsDao = new FormsDao_Impl(this);
        }
        return _formsDao;
      }
    }
  }

  /**
   * Creates MediaCenterDao_Impl at most once; both the media_categories and media_items tables
   * live in this same database.
   */
  @Override
  public MediaCenterDao mediaCenterDao() {
    if (_mediaCenterDao != null) {
      return _mediaCenterDao;
    } else {
      synchronized(this) {
        if(_mediaCenterDao == null) {
          _mediaCenterDao = new MediaCenterDao_Impl(this);
        }
        return _mediaCenterDao;
      }
    }
  }

  /**
   * Same pattern for the advertisements DAO.
   */
  @Override
  public AdvertisementsDao advertisementsDao() {
    if (_advertisementsDao != null) {
      return _advertisementsDao;
    } else {
      synchronized(this) {
        if(_advertisementsDao == null) {
          _advertisementsDao = new AdvertisementsDao_Impl(this);
        }
        return _advertisementsDao;
      }
    }
  }

  /**
   * Lazily creates MessagesDao_Impl and returns the cached instance afterwards.
   */
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  /**
   * Same pattern; the field type is SharedNetworkDao, in the singular, matching the getter name.
   */
  @Override
  public SharedNetworkDao sharedNetworkDao() {
    if (_sharedNetworkDao != null) {
      return _sharedNetworkDao;
    } else {
      synchronized(this) {
        if(_sharedNetworkDao == null) {
          _sharedNetworkDao = new SharedNetworkDao_Impl(this);
        }
        return _sharedNetworkDao;
      }
    }
  }

  /**
   * The getter is named customScreenDao while its field is _customScreensDao and its type
   * CustomScreensDao, so searches for one spelling miss the others.
   */
  @Override
  public CustomScreensDao customScreenDao() {
    if (_customScreensDao != null) {
      return _customScreensDao;
    } else {
      synchronized(this) {
        if(_customScreensDao == null) {
          _customScreensDao = new CustomScreensDao_Impl(this);
        }
        return _customScreensDao;
      }
    }
  }

  /**
   * Same lazy creation for the websites DAO.
   */
  @Override
  public WebsitesDao websitesDao() {
    if (_websitesDao != null) {
      return _websitesDao;
    } else {
      synchronized(this) {
        if(_websitesDao == null) {
          _websitesDao = new WebsitesDao_Impl(this);
        }
        return _websitesDao;
      }
    }
  }

  /**
   * Same pattern for the languages DAO, the last public getter.
   */
  @Override
  public LanguagesDao languagesDao() {
    if (_languagesDao != null) {
      return _languagesDao;
    } else {
      synchronized(this) {
        if(_languagesDao == null) {
          _languagesDao = new LanguagesDao_Impl(this);
        }
        return _languagesDao;
      }
    }
  }

  /**
   * Protected counterpart of the public getters. It uses the same double-checked locking and the
   * same monitor, so it cannot race with them when creating its DAO.
   */
  @Override
  protected InternalDao internalDao() {
    if (_internalDao != null) {
      return _internalDao;
    } else {
      synchronized(this) {
        if(_internalDao == null) {
          _internalDao = new InternalDao_Impl(this);
        }
        return _internalDao;
      }
    }
  }
}
