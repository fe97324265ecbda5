package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.model.LocationType;

/****
 *
 *  If an object has an enum as one of its properties,
 *  room won't be able to persist it. You do that by providing a converter
 *  from the enum type to a primitive type supported by SQLite, and the opposite
 *  conversion, as static methods.
 *
 */

public class LocationTypeConverters
{
    /**
     * Stores the enum as its toString text; LocationType.fromString must accept that same text for
     * a round trip.
     */
    @TypeConverter
    public static String toString(LocationType type) {
        return type.toString();
    }

    @TypeConverter
    public static LocationType fromString(String value) {
        return LocationType.fromString(value);
    }
}
