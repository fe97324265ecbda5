/*
 * Stores ImageView.ScaleType by ordinal, so reordering the platform enum would remap stored rows.
 */
package com.obtebex.cuae.db.converters;

import android.widget.ImageView;

import androidx.room.TypeConverter;

public class ScaleTypeConverters
{
    @TypeConverter
    public static int toInt( ImageView.ScaleType scaleType )
    {
        return scaleType.ordinal();
    }

    @TypeConverter
    public static ImageView.ScaleType fromInt( int i )
    {
        // An integer outside the constants' range throws ArrayIndexOutOfBoundsException.
        return ImageView.ScaleType.values()[i];
    }

}
