/*
 * Face delete body: the database name, an image id and a string map of extra parameters, plus the
 * common base.
 */
package com.iflytek.mode.request.face;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 人脸删除请求
 */
public class EduAIFaceDeleteRequest extends BaseRequest {
    private String dbName;
    private String imageId;
    /**
     * Stored as given. Later changes by the caller show up in the request.
     */
    private Map<String, String> extParams;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
