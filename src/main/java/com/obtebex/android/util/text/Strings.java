package com.obtebex.android.util.text;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrWhiteSpace(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * @return true for a whole or decimal number, such as "12", "-3" or "4.75"
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)");
    }
}
