package com.iflytek.performance.utils;

import android.app.Application;

/**
 * Holds the application for the performance helpers; PerformanceUtilsProvider sets it at start.
 */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
