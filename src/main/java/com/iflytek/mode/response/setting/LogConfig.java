package com.iflytek.mode.response.setting;

/**
 * Log settings of the SDK config.
 */
public class LogConfig {
    private boolean upload;
    private int level;

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
