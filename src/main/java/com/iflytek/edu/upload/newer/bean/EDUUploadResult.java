package com.iflytek.edu.upload.newer.bean;

/**
 * An uploaded file's address in the cloud.
 */
public class EDUUploadResult {
    private String remotePath;

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }
}
