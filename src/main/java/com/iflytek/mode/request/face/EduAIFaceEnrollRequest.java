/*
 * Face enrollment body: the image as a string or as an address, the target database, two string
 * maps and a liveness flag. Fields that are not set stay null, and enableLive stays false.
 */
package com.iflytek.mode.request.face;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 人脸注册请求
 */
public class EduAIFaceEnrollRequest extends BaseRequest {
    private String image;
    private String imageUrl;
    private String dbName;
    private Map<String, String> extParams;
    /**
     * A second string map, separate from extParams. Both are stored by reference.
     */
    private Map<String, String> props;
    private boolean enableLive;

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public void setProps(Map<String, String> props) {
        this.props = props;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }
}
