package com.iflytek.logcatView.core;

/**
 * The in-app log viewer's settings: with isNoFilter it lists every line, not only the app's own.
 */
public class LogcatView {
    public static boolean isNoFilter;
}
