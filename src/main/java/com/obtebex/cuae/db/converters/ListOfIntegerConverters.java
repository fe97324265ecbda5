/*
 * Room type converters that store a list of integers as one string column, leaving the packing
 * format to DatabaseUtil in both directions.
 */
package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.util.DatabaseUtil;

import java.util.Arrays;
import java.util.List;

public class ListOfIntegerConverters
{
    @TypeConverter
    public static String toString(List<Integer> organizationIds)
    {
        return DatabaseUtil.packIntegerList( organizationIds.toArray( new Integer[organizationIds.size()]));
    }

    @TypeConverter
    public static List<Integer> fromString(String organizationIds)
    {
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove on it
        // throws.
        return Arrays.asList( DatabaseUtil.unpackIntegerList(organizationIds) );
    }

}
