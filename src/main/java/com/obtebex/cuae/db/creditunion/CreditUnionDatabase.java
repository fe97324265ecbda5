/*
 * Defines the app's Room database: createDatabase builds the SQLite file, the abstract getters
 * hand out one DAO per content area, and clearDatabase empties every table while keeping the
 * schema. Room generates the concrete subclass that implements these getters, including the
 * protected InternalDao, which clearDatabase uses to list the tables found in sqlite_master.
 */
package com.obtebex.cuae.db.creditunion;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.links.LinksDao;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.db.creditunion.news.NewsDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.db.creditunion.rates.RatesDao;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;

import java.util.List;

/**
 * <p/>
 * Room is an object mapping library built on top of SQLite, similar to an ORM. Rather than writing
 * the table creation string by hand, create a Java class containing the properties needed to define
 * a table. A proxy implementation of this database class will be automatically created.
 */
public abstract class CreditUnionDatabase extends RoomDatabase
{
    /**
     * File name under the app's databases directory; changing it opens a new, empty database.
     */
    public static final String DB_NAME = "creditunion2.db";

    /**
     * Builds the database; schema version changes fall back to a destructive rebuild.
     */

    public static CreditUnionDatabase createDatabase(Context context)
    {
        // allowMainThreadQueries lets callers run DAO methods on the UI thread without Room's
        // check throwing; fallbackToDestructiveMigration drops and recreates all tables, losing
        // their rows, when the stored version has no migration path to the current one.
        return Room.databaseBuilder(context,
                CreditUnionDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Room implements each abstract getter, returning the DAO for one group of tables.
     */
    public abstract LocationsDao locationsDao();

    public abstract NewsDao newsDao();

    public abstract ContactsDao contactsDao();

    public abstract SpecialsDao specialsDao();

    public abstract RatesDao ratesDao();

    public abstract CalculatorsDao calculatorsDao();

    public abstract RdcDao rdcDao();

    public abstract MessagesDao messagesDao();

    public abstract WebsitesDao websitesDao();

    public abstract LinksDao linksDao();

    public abstract ConfigDao configDao();

    public abstract LanguagesDao languagesDao();

    public abstract AdvertisementsDao advertisementsDao();

    public abstract PluginsDao pluginsDao();

    public abstract MediaCenterDao mediaCenterDao();

    public abstract CustomScreensDao customScreenDao();

    public abstract SharedNetworkDao sharedNetworkDao();

    public abstract SocialMediaDao socialMediaDao();

    public abstract FormsDao formsDao();

    /**
     * Protected, so only this class and its generated subclass reach it; it supplies the table
     * list for clearDatabase.
     */
    protected abstract InternalDao internalDao();

    public void clearDatabase()
    {
        InternalDao dao = internalDao();
        // Lists every table in sqlite_master, which includes SQLite's own sqlite_sequence when a
        // table uses AUTOINCREMENT, so clearing it also restarts generated ids.
        List<String> tables = dao.getAllTableNames();

        for( String table : tables )
        {
            // room_master_table holds the identity hash Room checks when opening the database, so
            // its row is kept.
            if( table.equals( "room_master_table" ) )
            {
                continue;
            }
            // Table names come from sqlite_master rather than from callers and are concatenated
            // directly; DELETE keeps each table and its columns, unlike DROP.
            String sqliteDeleteTable = "DELETE FROM " + table;
            // Each DELETE runs on its own with no surrounding transaction, so a failure part-way
            // leaves the earlier tables already emptied.
            getOpenHelper().getWritableDatabase().execSQL( sqliteDeleteTable );
        }
    }

    private static final Migration MIGRATION_1_2 = new Migration( 1, 2 )
    {
        @Override
        public void migrate( SupportSQLiteDatabase database )
        {
            database.execSQL( "ALTER TABLE touch_id ADD COLUMN user_instructions TEXT" );
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration( 2, 3 )
    {
        @Override
        public void migrate( SupportSQLiteDatabase database )
        {
            String CREATE_THEME_SETTINGS_TABLE_STRING =
                    "CREATE TABLE IF NOT EXISTS theme_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, horizontal_toolbar INTEGER NOT NULL DEFAULT 0)";


            String ADD_COL_PLUGINS_HORIZONTAL_TOOLBAR =
                    "ALTER TABLE table_plugin ADD COLUMN horizontal_toolbar_item INTEGER NOT NULL DEFAULT 0";


            database.execSQL( ADD_COL_PLUGINS_HORIZONTAL_TOOLBAR );
            database.execSQL( CREATE_THEME_SETTINGS_TABLE_STRING );
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration( 3, 4 )
    {
        @Override
        public void migrate( SupportSQLiteDatabase database )
        {
            try
            {
                String ADD_COL_FORMS_DISCLOSURE_AGREEMENT =
                        "ALTER TABLE forms ADD COLUMN disclosure_agreement_texttext DEFAULT ''";

                database.execSQL( ADD_COL_FORMS_DISCLOSURE_AGREEMENT );
            }
            finally
            {
                database.endTransaction();
            }
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration( 4, 5 )
    {
        @Override
        public void migrate( SupportSQLiteDatabase database )
        {
            try
            {
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_username_inputtext DEFAULT ''" );
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_password_inputtext DEFAULT ''" );
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_username_buttontext DEFAULT ''" );
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_password_buttontext DEFAULT ''" );
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_single_buttontext DEFAULT ''" );
                database.execSQL( "ALTER TABLE mobile_banking ADD COLUMN mb_is_single_login_viewINTEGER DEFAULT 0" );
            }
            finally
            {
                database.endTransaction();
            }
        }
    };
}
