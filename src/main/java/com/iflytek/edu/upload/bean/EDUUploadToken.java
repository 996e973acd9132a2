package com.iflytek.edu.upload.bean;

/**
 * The cloud storage's temporary credentials for one upload: the bucket, the key pair, the
 * security token (empty for a permanent key) and the service's address.
 */
public class EDUUploadToken {
    private final String bucket;
    private final String keyId;
    private final String keySecret;
    private final String token;
    private final String endPoint;

    public EDUUploadToken(String bucket, String keyId, String keySecret, String token, String endPoint) {
        this.bucket = bucket;
        this.keyId = keyId;
        this.keySecret = keySecret;
        this.token = token;
        this.endPoint = endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySecret() {
        return keySecret;
    }

    public String getToken() {
        return token;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
