package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.model.vocab.BetaStateEnum;

/****
 *
 *  When an enum object needs to be committed to the database, provide a converter from the enum type
 *  to a primitive type supported by SQLite, and the opposite conversion, as static methods. Room
 *  will be able to take it from here and store our model object in its DB.
 */

public class BetaStateConverters
{
    /**
     * The stored text is whatever toString returns, so BetaStateEnum.fromString must accept
     * exactly that form for rows to read back.
     */
    @TypeConverter
    public static String toString( BetaStateEnum bse )
    {
        return bse.toString();
    }

    @TypeConverter
    public static BetaStateEnum fromString( String bse )
    {
        return BetaStateEnum.fromString( bse );
    }
}
