package com.iflytek.library;

import android.content.Context;

import com.iflytek.preeducation.AppRunner;

import org.robolectric.RuntimeEnvironment;

/** The program started to its home page, the consent given on an earlier launch. */
final class Library {
    private Library() {
    }

    static AppRunner startHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner runner = AppRunner.launch();
        runner.settle();
        return runner;
    }
}
