package com.iflytek.preeducation.lesson;

/**
 * Told of each step of clearing the lesson cache: the download records, then the files.
 */
public interface ICacheClearListener {
    void clearDatabaseDone();

    void clearFilesDone();

    void clearError();
}
