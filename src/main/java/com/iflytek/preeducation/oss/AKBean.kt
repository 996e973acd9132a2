package com.iflytek.preeducation.oss

/**
 * The object store's temporary credentials from /children/configCenter/getTempAk: an STS key
 * pair with its token, and the bucket that uploads go to.
 */
data class AKBean(
    val accessKey: String?,
    val secretKey: String?,
    val accessToken: String?,
    val bucketName: String?
)
