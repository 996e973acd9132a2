/*
 * String checks and joining that accept null.
 */
package com.iflytek.utils;

public class EduAIStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String join(String[] parts, String separator) {
        // A null array joins to ""; a null element shows as "null".
        return parts == null ? "" : String.join(separator, parts);
    }
}
