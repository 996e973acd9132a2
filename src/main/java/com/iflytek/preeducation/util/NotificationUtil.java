/*
 * Declares an empty public class with no fields or methods.
 */
package com.iflytek.preeducation.util;

public class NotificationUtil {
}
