/*
 * Holds one advertisement as a Room row in the "advertisement" table. Room builds instances
 * through the no-argument constructor and the setters, while the JSON constructor fills every
 * field except the generated key from a promotion object. That object has a nested "image_urls"
 * object holding four image URLs, one for each device class and orientation. equals and hashCode
 * both cover every field, including the generated key.
 */
package com.obtebex.cuae.db.creditunion.advertisements;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "advertisement")
public class AdvertisementEntity
{
    /**
     * Assigned by Room on insert; for an int key with autoGenerate, Room treats the value 0 as
     * unset, so unsaved entities keep 0 here.
     */
    @PrimaryKey(autoGenerate = true)
    private int internalId;
    /**
     * Comes from the JSON "id" field and is separate from internalId; nothing here makes it
     * unique, so the same server id can be stored in several rows.
     */
    private int id;
    private String name;
    private String url;
    private long duration;
    /**
     * Each of the four image fields is mapped to an explicit column name that differs from the
     * Java field name.
     */
    @ColumnInfo(name = "mobile_portrait_url")
    private String mobilePortrait;
    @ColumnInfo(name = "mobile_landscape_url")
    private String mobileLandscape;
    @ColumnInfo(name = "tablet_portrait_url")
    private String tabletPortrait;
    @ColumnInfo(name = "tablet_landscape_url")
    private String tabletLandscape;

    /**
     * Used by Room when reading rows back; it then fills the fields through the setters.
     */
    public AdvertisementEntity(){}

    /**
     * Any missing key, or a value that cannot be read as the requested type, throws JSONException,
     * so no partly filled entity is returned.
     */
    public AdvertisementEntity(JSONObject promotionObject) throws JSONException
    {
        setId(promotionObject.getInt("id"));
        setName(promotionObject.getString("name"));
        setUrl(promotionObject.getString("url"));
        setDuration(promotionObject.getLong("duration"));

        // The four image keys are read from this nested object, not from the top level, and a
        // missing "image_urls" throws before any image field is set.
        JSONObject images = promotionObject.getJSONObject("image_urls");

        setMobilePortrait(images.getString("mobile_portrait"));
        setMobileLandscape(images.getString("mobile_landscape"));
        setTabletPortrait(images.getString("tablet_portrait"));
        setTabletLandscape(images.getString("tablet_landscape"));
    }

    public int getInternalId()
    {
        return internalId;
    }

    public void setInternalId( int internalId )
    {
        this.internalId = internalId;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public String getMobilePortrait()
    {
        return mobilePortrait;
    }

    public void setMobilePortrait(String mobilePortrait)
    {
        this.mobilePortrait = mobilePortrait;
    }

    public String getMobileLandscape()
    {
        return mobileLandscape;
    }

    public void setMobileLandscape(String mobileLandscape)
    {
        this.mobileLandscape = mobileLandscape;
    }

    public String getTabletPortrait()
    {
        return tabletPortrait;
    }

    public void setTabletPortrait( String tabletPortrait )
    {
        this.tabletPortrait = tabletPortrait;
    }

    public String getTabletLandscape()
    {
        return tabletLandscape;
    }

    public void setTabletLandscape( String tabletLandscape )
    {
        this.tabletLandscape = tabletLandscape;
    }

    /**
     * Because internalId is compared, two entities built from identical JSON are equal before
     * insert, since both keys are 0, but unequal after Room gives them different keys.
     */
    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        if( o == null || getClass() != o.getClass() )
        {
            return false;
        }

        AdvertisementEntity that = (AdvertisementEntity)o;

        if( internalId != that.internalId )
        {
            return false;
        }
        if( id != that.id )
        {
            return false;
        }
        if( duration != that.duration )
        {
            return false;
        }
        // A null field equals only another null field, and a non-null field is compared with
        // String.equals.
        if( name != null ? !name.equals( that.name ) : that.name != null )
        {
            return false;
        }
        if( url != null ? !url.equals( that.url ) : that.url != null )
        {
            return false;
        }
        if( mobilePortrait != null ? !mobilePortrait.equals( that.mobilePortrait ) : that.mobilePortrait != null )
        {
            return false;
        }
        if( mobileLandscape != null ? !mobileLandscape.equals( that.mobileLandscape ) : that.mobileLandscape != null )
        {
            return false;
        }
        if( tabletPortrait != null ? !tabletPortrait.equals( that.tabletPortrait ) : that.tabletPortrait != null )
        {
            return false;
        }
        return tabletLandscape != null ? tabletLandscape.equals( that.tabletLandscape ) : that.tabletLandscape == null;

    }

    /**
     * Uses the same fields as equals, so entities that compare equal always hash alike.
     */
    @Override
    public int hashCode()
    {
        int result = internalId;
        result = 31 * result + id;
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        result = 31 * result + ( url != null ? url.hashCode() : 0 );
        // Folds the 64-bit duration into an int by XOR-ing its high and low halves; for example, 5
        // gives 5, and 2^32 gives 1.
        result = 31 * result + (int)( duration ^ ( duration >>> 32 ));
        result = 31 * result + ( mobilePortrait != null ? mobilePortrait.hashCode() : 0 );
        result = 31 * result + ( mobileLandscape != null ? mobileLandscape.hashCode() : 0 );
        result = 31 * result + ( tabletPortrait != null ? tabletPortrait.hashCode() : 0 );
        result = 31 * result + ( tabletLandscape != null ? tabletLandscape.hashCode() : 0 );
        return result;
    }
}
