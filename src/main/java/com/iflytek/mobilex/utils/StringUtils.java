package com.iflytek.mobilex.utils;

/**
 * Texts: blank when null, empty or only whitespace.
 */
public class StringUtils {

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }
}
