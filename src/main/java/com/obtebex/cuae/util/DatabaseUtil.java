/*
 * Converts between Integer arrays and comma-separated strings, so {3, 7} packs to "3,7" and
 * unpacks back to {3, 7}.
 */
package com.obtebex.cuae.util;

import android.text.TextUtils;

public class DatabaseUtil {

    public static Integer[] unpackIntegerList(String packedList) {

        // A null or empty string gives an empty array.
        if (TextUtils.isEmpty(packedList)) {
            return new Integer[]{};
        }

        String[] split = packedList.split(",");
        Integer[] items = new Integer[split.length];
        for (int i = 0; i < split.length; i++) {
            // An entry with spaces or letters, such as " 7", throws NumberFormatException.
            items[i] = Integer.valueOf(split[i]);
        }

        return items;
    }

    public static String packIntegerList(Integer[] ints) {

        String packed = "";

        // An empty array packs to "".
        for (int i = 0; i < ints.length; i++) {
            packed += ints[i];
            if (i < ints.length-1) {
                packed += ",";
            }
        }


        return packed;
    }

}
