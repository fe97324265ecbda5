/*
 * Joins a string array into one comma-separated column and splits it back; elements must not
 * contain commas to round-trip.
 */
package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

public class StringArrayConverters
{
    @TypeConverter
    public static String toString( String[] disclosures )
    {
        StringBuilder sb = new StringBuilder();

        // Example: {"a","b","c"} gives "a,b,c"; the first element is written without a leading
        // comma.
        if( disclosures.length > 0 )
        {
            sb.append( disclosures[0] );
        }

        for( int i = 1; i < disclosures.length; i++ )
        {
            sb.append( "," );
            sb.append( disclosures[i] );
        }

        return sb.toString();
    }

    @TypeConverter
    public static String[] fromString( String str )
    {
        String[] strings = str.split( "," );

        return strings;
    }

}
