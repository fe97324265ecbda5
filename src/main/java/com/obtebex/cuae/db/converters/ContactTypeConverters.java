package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.model.ContactType;

/****
 *
 *  If an object has an enum as one of its properties, as ContactEntity here,
 *  room won't be able to persist it. You do that by providing a converter
 *  from the enum type to a primitive type supported by SQLite, and the opposite
 *  conversion, as static methods.
 *
 */

public class ContactTypeConverters
{
    /**
     * Stores the enum as its toString text; renaming that text leaves saved rows that
     * ContactType.fromString must still parse.
     */
    @TypeConverter
    public static String toString(ContactType type) {
        return type.toString();
    }

    @TypeConverter
    public static ContactType fromString(String value) {
        return ContactType.fromString(value);
    }
}
