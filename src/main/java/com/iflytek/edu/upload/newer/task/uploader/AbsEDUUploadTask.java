package com.iflytek.edu.upload.newer.task.uploader;

import android.text.TextUtils;

import com.iflytek.edu.upload.bean.EDUInUploadClientParam;
import com.iflytek.edu.upload.bean.EDUUploadToken;
import com.iflytek.edu.upload.http.exception.EDUUploadException;
import com.iflytek.edu.upload.newer.IIterfaces.IEDUUploadListener;
import com.iflytek.edu.upload.newer.bean.EDUUploadInput;
import com.iflytek.edu.upload.newer.bean.EDUUploadResult;
import com.iflytek.edu.upload.newer.bean.EDUUploadUniteResult;

/**
 * One file's upload to a cloud storage: the file, the cloud's credentials, and the listener that
 * is told of its progress and outcome.
 */
public abstract class AbsEDUUploadTask {
    protected EDUUploadInput inputBean;
    protected final EDUUploadToken tokenBean;
    private final IEDUUploadListener listener;

    protected AbsEDUUploadTask(EDUInUploadClientParam param) {
        this.inputBean = param.getUploadInput();
        this.tokenBean = param.getToken();
        this.listener = param.getListener();
    }

    public abstract void upload();

    public abstract void cancel();

    protected void onProgress(EDUUploadInput input, int percent) {
        listener.onProgress(input, percent);
    }

    protected void onSuccess(EDUUploadInput input, EDUUploadResult result) {
        listener.onSuccess(input, result);
    }

    protected void onFail(EDUUploadInput input, EDUUploadException exception) {
        listener.onFail(input, exception);
    }

    /**
     * The upload's result once the cloud has given the file an address; a cloud that answered
     * without one failed the upload.
     */
    protected EDUUploadUniteResult syncSafetyChecker(EDUUploadResult result, String cloud) {
        EDUUploadUniteResult unite = new EDUUploadUniteResult();
        unite.setUploadInput(inputBean);
        if (TextUtils.isEmpty(result.getRemotePath())) {
            unite.setUploadException(new EDUUploadException(10014, "上传失败:" + cloud + "未返回文件地址"));
        } else {
            unite.setUploadResult(result);
        }
        return unite;
    }
}
