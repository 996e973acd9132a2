/*
 * Uses provider creation at app startup to hand Utils the Application; returning true reports a
 * successful load.
 */
package com.iflytek.performance.utils;

import android.app.Application;

import androidx.core.content.FileProvider;

public class PerformanceUtilsProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        Utils.init((Application) getContext().getApplicationContext());
        return true;
    }
}
