/*
 * Room DAO for the advertisement tables: the two update methods replace a table's contents by
 * deleting all rows and then inserting the new ones, and the getters read them back. The delete
 * and the insert run as separate calls with no declared transaction.
 */
package com.obtebex.cuae.db.creditunion.advertisements;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class AdvertisementsDao
{

    public void updateAdvertisements( List<AdvertisementEntity> advertisementEntities )
    {
        //Clear out the old advertisements before inserting new ones
        deleteAllAdvertisements();

        insertAdvertisements( advertisementEntities );
    }

    /**
     * After this call the settings table holds only the one inserted row.
     */
    public void updateAdvertisementsSettings( AdvertisementSettingsEntity advertisementSettingsEntity )
    {
        //Clear out old advertisement settings before inserting the new ones
        deleteAdvertisementSettings();

        insertSettings( advertisementSettingsEntity );
    }

    @Query( "SELECT * FROM advertisement")
    public abstract List<AdvertisementEntity> getAllAdvertisements();

    /**
     * Room returns the first row, or null when the table is empty.
     */
    @Query( "SELECT * FROM advertisement_settings")
    public abstract AdvertisementSettingsEntity getSettings();

    @Query( "DELETE FROM advertisement" )
    abstract void deleteAllAdvertisements();

    @Query( "DELETE FROM advertisement_settings")
    abstract void deleteAdvertisementSettings();

    /**
     * REPLACE overwrites any row with the same internalId; entities whose internalId is 0 get
     * generated keys.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE )
    abstract void insertAdvertisements( List<AdvertisementEntity> advertisementEntities );

    @Insert( onConflict = OnConflictStrategy.REPLACE )
    abstract void insertSettings( AdvertisementSettingsEntity advertisementSettingsEntity );
}
