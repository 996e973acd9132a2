package com.iflytek.edu.upload.newer.IIterfaces;

import com.iflytek.edu.upload.newer.bean.EDUUploadInput;

/**
 * Told how far an upload has come, in percent.
 */
public interface IEDUUploadProgressListener {
    void onProgress(EDUUploadInput uploadInput, int percent);
}
