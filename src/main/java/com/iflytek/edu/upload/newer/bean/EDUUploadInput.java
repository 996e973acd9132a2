package com.iflytek.edu.upload.newer.bean;

import java.io.File;

/**
 * A file to upload, by its path or as a File, and the key it gets in the cloud.
 */
public class EDUUploadInput {
    private final String objectKey;
    private final String localPath;
    private final File uploadFile;

    public EDUUploadInput(String objectKey, String localPath, File uploadFile) {
        this.objectKey = objectKey;
        this.localPath = localPath;
        this.uploadFile = uploadFile;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLocalPath() {
        return localPath;
    }

    public File getUploadFile() {
        return uploadFile;
    }
}
