/*
 * Stores how advertisements are shown as a Room row in "advertisement_settings": whether one is
 * picked at random and a display style, with constants STYLE_ONCE and STYLE_ALWAYS.
 */
package com.obtebex.cuae.db.creditunion.advertisements;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = "advertisement_settings")
public class AdvertisementSettingsEntity
{
    public static final int STYLE_ONCE = 0;
    public static final int STYLE_ALWAYS = 1;

    /**
     * A Long rather than a long, so a null key before insert lets Room generate it; the column
     * uses the BaseColumns "_id" name.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long localId;
    @ColumnInfo(name = "random_choice")
    private boolean randomChoice;
    @ColumnInfo(name = "display_style")
    private int displayStyle;

    public AdvertisementSettingsEntity(){}

    /**
     * optInt and optBoolean fall back instead of throwing, so missing keys give STYLE_ALWAYS (1)
     * and false. A display_style such as 5 is stored unchecked.
     */
    public AdvertisementSettingsEntity( JSONObject settingsObject )
    {
        setDisplayStyle( settingsObject.optInt( "display_style", STYLE_ALWAYS ));
        setRandomChoice(settingsObject.optBoolean( "random_choice", false));
    }

    public Long getLocalId()
    {
        return localId;
    }

    public void setLocalId( Long localId )
    {
        this.localId = localId;
    }

    public boolean isRandomChoice()
    {
        return randomChoice;
    }

    public void setRandomChoice( boolean randomChoice )
    {
        this.randomChoice = randomChoice;
    }

    public int getDisplayStyle()
    {
        return displayStyle;
    }

    public void setDisplayStyle( int style )
    {
        this.displayStyle = style;
    }
}
