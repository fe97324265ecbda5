package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.model.enums.ShowBehavior;

/****
 *
 *  When an enum object needs to be committed to the database, provide a converter from the enum type
 *  to a primitive type supported by SQLite, and the opposite conversion, as static methods. Room
 *  will be able to take it from here and store our model object in its DB.
 */

public class ShowBehaviorConverters
{
    /**
     * Stores getValue rather than toString, so ShowBehavior.fromString must parse that value form
     * for rows to read back.
     */
    @TypeConverter
    public static String toString( ShowBehavior sb )
    {
        return sb.getValue();
    }

    @TypeConverter
    public static ShowBehavior fromString( String sb )
    {
        return ShowBehavior.fromString( sb );
    }
}
