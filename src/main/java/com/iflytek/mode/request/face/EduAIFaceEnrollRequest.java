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
    private Map<String, String> props;
    private boolean enableLive;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public Map<String, String> getProps() {
        return props;
    }

    public void setProps(Map<String, String> props) {
        this.props = props;
    }

    public boolean isEnableLive() {
        return enableLive;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }
}
