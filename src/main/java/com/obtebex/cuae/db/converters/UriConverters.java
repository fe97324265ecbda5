/*
 * Room converters mapping Uri values to their string form and back through Uri.parse.
 */
package com.obtebex.cuae.db.converters;

import android.net.Uri;

import androidx.room.TypeConverter;

public class UriConverters
{
    @TypeConverter
    public static Uri toUri( String uriString )
    {
        return Uri.parse( uriString );
    }

    @TypeConverter
    public static String fromUri( Uri uri )
    {
        return uri.toString();
    }
}
