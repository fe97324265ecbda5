/*
 * Stores each manifest section as at most one row in its own table. Each public update method
 * runs, in one transaction, a delete of the whole table followed by an insert of the new entity.
 * When the entity is null nothing is inserted, so a null clears the section. The get methods
 * return that row, or null when the table is empty, and most update methods return the inserted
 * row id.
 */
package com.obtebex.cuae.db.creditunion.config;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

/**
 * Single-row settings of the manifest. Each update clears its table and stores the new row, if
 * the manifest has one.
 */
@Dao
public abstract class ConfigDao {

    // Home

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertHome(HomeEntity home);

    /**
     * Deletes every row, not just one, which keeps the table at a single row across updates.
     */
    @Query("DELETE FROM table_home")
    abstract void clearHomeTable();

    /**
     * With a single-object return type Room maps the first row and gives null when the table is
     * empty.
     */
    @Query("SELECT * FROM table_home")
    public abstract HomeEntity getHome();

    @Transaction
    public synchronized long updateHome(HomeEntity home) {
        clearHomeTable();
        // Returns 0 instead of a row id when home is null and the table is left empty.
        return home == null ? 0 : insertHome(home);
    }

    // Terms of use

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertTerms(TermsOfUseEntity termsOfUse);

    @Query("DELETE FROM table_about")
    abstract void clearTermsTable();

    @Query("SELECT * FROM table_about")
    public abstract TermsOfUseEntity getTerms();

    /**
     * Same clear-then-insert sequence as updateHome, without the lock; terms are kept in
     * table_about.
     */
    @Transaction
    public long updateTerms(TermsOfUseEntity terms) {
        clearTermsTable();
        return terms == null ? 0 : insertTerms(terms);
    }

    // Theme

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertTheme(ThemeEntity theme);

    @Query("DELETE FROM " + ThemeTable.TABLE_NAME)
    abstract void clearThemesTable();

    @Query("SELECT * FROM " + ThemeTable.TABLE_NAME)
    public abstract ThemeEntity getTheme();

    /**
     * A null theme leaves the table empty, so getTheme then returns null.
     */
    @Transaction
    public long updateTheme(ThemeEntity theme) {
        clearThemesTable();
        return theme == null ? 0 : insertTheme(theme);
    }

    // Theme settings

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertThemeSettings(ThemeSettingsEntity settingsEntity);

    @Query("DELETE FROM " + ThemeSettingsTable.TABLE_NAME)
    abstract void clearThemeSettingsTable();

    @Query("SELECT * FROM " + ThemeSettingsTable.TABLE_NAME)
    public abstract ThemeSettingsEntity getThemeSettings();

    /**
     * A null settings entity leaves the table empty and returns 0.
     */
    @Transaction
    public long updateThemeSettings(ThemeSettingsEntity settings) {
        clearThemeSettingsTable();
        return settings == null ? 0 : insertThemeSettings(settings);
    }

    // Mobile banking

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract void insertMobileBanking(MobileBankingEntity mobileBanking);

    @Query("DELETE FROM mobile_banking")
    abstract void clearMobileBankingTable();

    @Query("SELECT * FROM mobile_banking")
    public abstract MobileBankingEntity getMobileBanking();

    /**
     * Returns nothing, since insertMobileBanking is declared void; a null argument only clears the
     * table.
     */
    @Transaction
    public void updateMobileBanking(MobileBankingEntity mobileBanking) {
        clearMobileBankingTable();
        if (mobileBanking != null) {
            insertMobileBanking(mobileBanking);
        }
    }

    // Mobile app settings

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertMobileAppSettings(MobileAppSettingsEntity mobileAppSettings);

    @Query("DELETE FROM mobile_app_settings")
    abstract void clearMobileAPpSettings();

    @Query("SELECT * FROM mobile_app_settings")
    public abstract MobileAppSettingsEntity getMobileAppSettings();

    /**
     * Clears with clearMobileAPpSettings before inserting, and returns the new row id, or 0 for
     * null.
     */
    @Transaction
    public long updateMobileAppSettings(MobileAppSettingsEntity settings) {
        clearMobileAPpSettings();
        return settings == null ? 0 : insertMobileAppSettings(settings);
    }

    // Security config

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertSecurityConfig(SecurityConfigEntity entity);

    @Query("DELETE FROM SecurityConfigTable")
    abstract void clearSecurityConfig();

    @Query("SELECT * FROM SecurityConfigTable")
    public abstract SecurityConfigEntity getSecurityConfig();

    /**
     * Replaces the security config row; a null entity clears it and returns 0.
     */
    @Transaction
    public long updateSecurityConfig(SecurityConfigEntity entity) {
        clearSecurityConfig();
        return entity == null ? 0 : insertSecurityConfig(entity);
    }

    // Tap and save

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertTapAndSave(TapAndSaveEntity entity);

    @Query("DELETE FROM TapAndSaveSettingsTable")
    abstract void clearTapAndSaveTable();

    @Query("SELECT * FROM TapAndSaveSettingsTable")
    public abstract TapAndSaveEntity getTapAndSave();

    @Transaction
    public long updateTapAndSave(TapAndSaveEntity entity) {
        clearTapAndSaveTable();
        return entity == null ? 0 : insertTapAndSave(entity);
    }

    // MPAO

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertMPAO(MPAOEntity entity);

    @Query("DELETE FROM MPAOTable")
    abstract void clearMPAOTable();

    @Query("SELECT * FROM MPAOTable")
    public abstract MPAOEntity getMPAO();

    @Transaction
    public long updateMPAO(MPAOEntity entity) {
        clearMPAOTable();
        return entity == null ? 0 : insertMPAO(entity);
    }

    // Location settings

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract void insertLocationSettings(LocationSettingsEntity settings);

    @Query("DELETE FROM location_settings")
    abstract void clearLocationSettingsTable();

    @Query("SELECT * FROM location_settings")
    public abstract LocationSettingsEntity getLocationSettings();

    /**
     * Like updateMobileBanking, it returns nothing and only clears the table when given null; its
     * name differs from the getter getLocationSettings.
     */
    @Transaction
    public void updateLocations(LocationSettingsEntity locationSettingsEntity) {
        clearLocationSettingsTable();
        if (locationSettingsEntity != null) {
            insertLocationSettings(locationSettingsEntity);
        }
    }

    // Touch ID

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract long insertTouchId(TouchIDEntity touchIDEntity);

    @Query("DELETE FROM " + TouchIDTable.TABLE_NAME)
    abstract void clearTouchIDTable();

    @Query("SELECT * FROM " + TouchIDTable.TABLE_NAME)
    public abstract TouchIDEntity getTouchID();

    /**
     * Same pattern for the touch ID table: clear, then insert unless the entity is null, returning
     * 0 when nothing is stored.
     */
    @Transaction
    public long updateTouchID(TouchIDEntity touchIDEntity) {
        clearTouchIDTable();
        return touchIDEntity == null ? 0 : insertTouchId(touchIDEntity);
    }
}
