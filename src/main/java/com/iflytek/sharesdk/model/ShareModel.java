/*
 * Holds one share request as an immutable value: the constructor takes all six fields at once and
 * each getter returns its field as given, so nothing can change a model after it is built.
 */
package com.iflytek.sharesdk.model;

/**
 * What to share to WeChat: contentType 1 text, 2 image (imgUrl is its path), 3 link, 4 file.
 */
public class ShareModel {
    /**
     * The constructor does not check this value or require any field to be set for a given type.
     */
    private final int contentType;
    private final String title;
    private final String content;
    private final String imgUrl;
    private final String targetUrl;
    private final String filePath;

    public ShareModel(int contentType, String title, String content, String imgUrl, String targetUrl, String filePath) {
        this.contentType = contentType;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.filePath = filePath;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getFilePath() {
        return filePath;
    }
}
