/*
 * Signs every request for the gateway: intercept swaps the request for one built by
 * buildGatewayRequest, which copies the original headers and sets the auth headers from the shared
 * Config. It also adds a per-request nonce and timestamp and a signature from SignUtil. Bodies of
 * methods other than GET and HEAD are sent again as one URL-encoded form field. The nonce and
 * timestamp are generated once and used both as headers and as signature input, so the two must
 * stay identical.
 */
package com.iflytek.predu.core.net

import android.util.Base64
import com.iflytek.predu.core.ext.stringBody
import com.iflytek.predu.core.ext.urlEncode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 网关拦截器:为请求添加签名头,并将原始请求体包装为表单参数
 */

class GatewayInterceptor(private val conf: HttpApiManager.Config) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(buildGatewayRequest(request))
    }


    private fun buildGatewayRequest(originRequest: Request): Request {
        val url = originRequest.url
        //对原始请求进行包装
        val urlPath = url.encodedPath
        // Starts from the original headers; the set calls below replace any header of the same
        // name rather than adding a second value.
        val newHeadersBuilder = originRequest.headers.newBuilder()
        // A random UUID nonce and an epoch-millisecond timestamp are made fresh for each request.
        val authNonce = UUID.randomUUID().toString()
        val authTimestamp = System.currentTimeMillis().toString() + ""
        newHeadersBuilder["S-Auth-Nonce"] = authNonce
        newHeadersBuilder["S-Auth-Version"] = "1"
        newHeadersBuilder["S-Auth-Timestamp"] = authTimestamp
        //用户GroupID
        newHeadersBuilder["S-Auth-GroupId"] = conf.groupId
        newHeadersBuilder["User-Agent"] = "ShieldAndroidSDK"
        newHeadersBuilder["S-SDK-Version"] = "1.0.6"
        newHeadersBuilder["S-Auth-Stage"] = conf.state
        newHeadersBuilder["S-Auth-AppId"] = conf.appId
        // Only the encoded path, nonce, timestamp and app id are signed; the null random key and
        // content MD5 are skipped, so the query and body are not covered.
        newHeadersBuilder["S-Auth-Signature"] = SignUtil.sign(
            conf.appSecret,
            urlPath,
            null,
            authNonce,
            authTimestamp,
            conf.appId,
            null
        )
        val requestBody = if (originRequest.method == "GET" || originRequest.method == "HEAD") {
            originRequest.body
        } else {
            // For example, a JSON body {"a":1} is sent as params= followed by its urlEncode form,
            // with a form content type.
            val simpleValues = "params=${originRequest.stringBody().urlEncode()}"
            simpleValues.toRequestBody(
                "application/x-www-form-urlencoded; charset=UTF-8".toMediaType()
            )
        }
        return originRequest.newBuilder()
            .method(originRequest.method, requestBody)
            .headers(newHeadersBuilder.build())
            .tag("iweexlib_tag")
            .build()
    }


    object SignUtil {
        fun sign(
            secret: String,
            url: String,
            authRandomKey: String?,
            authNonce: String,
            authTimestamp: String,
            authAppId: String,
            contentMD5: String?
        ): String {
            try {
                val strToSign = buildStringToSign(
                    arrayOf(
                        url,
                        authRandomKey,
                        authNonce,
                        authTimestamp,
                        authAppId,
                        contentMD5
                    )
                )
                // The HMAC key is the UTF-8 bytes of the app secret, and the digest is
                // Base64-encoded without line breaks.
                val mac = Mac.getInstance("HmacSHA256")
                val secretBytes = secret.toByteArray(charset("UTF-8"))
                val secretKey = SecretKeySpec(secretBytes, 0, secretBytes.size, "HmacSHA256")
                mac.init(secretKey)
                val data: ByteArray = mac.doFinal(strToSign.toByteArray(charset("UTF-8")))
                return Base64.encodeToString(data, Base64.NO_WRAP)
            } catch (e: Exception) {
                // Any signing failure comes out of intercept as a RuntimeException that wraps the
                // cause.
                throw RuntimeException(e)
            }
        }

        /**
         * Joins the non-empty values in order, each followed by |, then cuts at the last |: ["/a",
         * null, "n", "1", "x"] gives /a|n|1|x.
         */
        private fun buildStringToSign(headValues: Array<String?>): String {
            val sb = StringBuilder()
            headValues.forEachIndexed { index, value ->
                if (!value.isNullOrEmpty()) {
                    sb.append(value)
                    sb.append("|")
                }
            }
            return sb.substring(0, sb.lastIndexOf("|"))
        }

        /**
         * Returns the Base64 of the MD5 digest; a missing MD5 provider is rethrown as
         * IllegalArgumentException.
         */
        fun md5ThenBase64(bytes: ByteArray): String {
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val digestBytes = digest.digest(bytes)
                Base64.encodeToString(digestBytes, Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalArgumentException("unknown algorithm MD5")
            }
        }
    }
}
