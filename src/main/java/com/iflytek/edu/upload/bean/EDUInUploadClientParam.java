package com.iflytek.edu.upload.bean;

import com.iflytek.edu.upload.newer.IIterfaces.IEDUUploadListener;
import com.iflytek.edu.upload.newer.bean.EDUUploadInput;

/**
 * What an upload task needs: the file to upload, the cloud's credentials and where the outcome
 * goes.
 */
public class EDUInUploadClientParam {
    private final EDUUploadInput uploadInput;
    private final EDUUploadToken token;
    private final IEDUUploadListener listener;

    public EDUInUploadClientParam(EDUUploadInput uploadInput, EDUUploadToken token, IEDUUploadListener listener) {
        this.uploadInput = uploadInput;
        this.token = token;
        this.listener = listener;
    }

    public EDUUploadInput getUploadInput() {
        return uploadInput;
    }

    public EDUUploadToken getToken() {
        return token;
    }

    public IEDUUploadListener getListener() {
        return listener;
    }
}
