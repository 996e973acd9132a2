/*
 * Uploads a local file to object storage with temporary credentials that a backend endpoint
 * issues, and reports the outcome through a callback. uploadFile makes sure credentials are
 * cached, building them through refreshOSSToken and getToken if needed. It then builds a dated
 * object key and runs doUpload inside a RetryBlock. If an upload fails, the block refreshes the
 * credentials once and runs the same payload again. The cached akBean is shared state across
 * calls, so concurrent uploads read and replace the same credentials.
 */
package com.iflytek.preeducation.oss

import android.content.Context
import android.text.TextUtils
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.pages.R
import eeui.android.iflytekHyapp.module.utils.FileUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

object FileUploader : BaseRepository() {

    /**
     * Set only when a token refresh succeeds; a failed refresh leaves the previous value in place.
     */
    private var akBean: AKBean? = null

    suspend fun uploadFile(
        ctx: Context, filePath: String, serverPath: String,
        fileName: String = "",
        uploadResult: (success: Boolean, msg: String?) -> Unit
    ) {
        // Credentials are fetched only when none are cached; stale cached credentials surface as
        // an upload failure and are handled by the retry path.
        if (null == akBean) {
            if (!refreshOSSToken()) {
                uploadResult.invoke(false, "刷新token失败！")
                return
            }
        }
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val date = sdf.format(Date(System.currentTimeMillis()))
        // Key layout is serverPath/yyyyMMdd/name, e.g. "img/<day>/a.png", using the name parsed
        // from filePath when fileName is empty.
        val uploadKey = serverPath + "/" + date + "/" + (if (TextUtils.isEmpty(fileName)) {
            FileUtils.parseFileNameWithFormatFrom(filePath)
        } else {
            fileName
        })
        // With maxRetryCount 1 the payload runs at most twice: first failure gives canRetry 0<1,
        // retry bumps the count to 1 and reruns, a second failure gives 1<1 false and goes to the
        // callback.
        uploadWithRetry(1) {
            if (null != akBean) {
                val result = doUpload(ctx, akBean!!, uploadKey, filePath)
                if (!result.success && canRetry()) {
                    // The refresh result is not checked, so if it fails the rerun uses the old
                    // credentials.
                    retry { refreshOSSToken() }
                } else {
                    uploadResult.invoke(result.success, result.msg)
                }
            } else {
                uploadResult.invoke(false, "token is null.")
            }
        }
    }

    private suspend fun uploadWithRetry(
        maxRetryCount: Int,
        payloadBlock: suspend RetryBlock.() -> Unit
    ) {
        val retryBlock = RetryBlock(maxRetryCount, payloadBlock)
        retryBlock.run()
    }

    private fun getEndpoint(context: Context): String {
        // A system property of this name overrides the endpoint from resources.
        return System.getProperty("preeducation.ossEndPoint", context.getString(R.string.oss_end_point_internet))
    }

    private fun getUrlPrefix(context: Context): String {
        var urlPrefix = System.getProperty("preeducation.ossFileUrlPrefix", context.getString(R.string.oss_file_url_prefix))
        // Guarantees a single separator between the prefix and the object key.
        if (!urlPrefix.endsWith("/")) {
            urlPrefix += "/"
        }
        return urlPrefix
    }

    private fun doUpload(
        ctx: Context, akBean: AKBean, uploadKey: String,
        filePath: String
    ): UploadResult {
        // A 4-digit prefix (1000 to 9999) is added, giving keys like "4821_img/<day>/a.png"; the
        // returned URL includes it because it is built from put.objectKey.
        val random = Random.nextInt(1000, 10000)
        val put = PutObjectRequest(akBean.bucketName, "${random}_$uploadKey", filePath)
        val endPoint = getEndpoint(ctx)
        print("endPoint:$endPoint")
        //使用临时token做鉴权
        val tokenCredentialProvider = OSSStsTokenCredentialProvider(
            akBean.accessKey, akBean.secretKey,
            akBean.accessToken
        )
        // A new client is built for every upload, using the application context rather than ctx.
        val client = OSSClient(BaseApplication.appContext, endPoint, tokenCredentialProvider)
        try {
            client.putObject(put)
            return UploadResult(true, getUrlPrefix(ctx) + put.objectKey)
        } catch (e: Exception) {
            // Server-side failures report the storage error code; any other exception yields a
            // null message.
            val isServiceException = e is ServiceException
            return if (isServiceException) {
                UploadResult(false, (e as ServiceException).errorCode)
            } else {
                UploadResult(false)
            }
        }
    }

    /**
     * msg carries the file URL on success and an error code or null on failure.
     */
    private data class UploadResult(val success: Boolean, val msg: String? = null)

    /**
     * @param maxRetryCount 最大重试次数
     * @param payloadBlock  参数：重试的回调函数
     * */
    data class RetryBlock(
        private val maxRetryCount: Int = 1,
        private val payloadBlock: suspend RetryBlock.() -> Unit
    ) {
        /**
         * Counts retries already consumed; it is incremented even when the limit has been reached.
         */
        private val retriedCount = AtomicInteger(0)
        suspend fun run() {
            payloadBlock.invoke(this)
        }

        fun canRetry(): Boolean {
            print("执行canRetry:${retriedCount.get() < maxRetryCount}")
            return retriedCount.get() < maxRetryCount
        }

        suspend fun retry(beforeBlock: (suspend () -> Unit)? = null) {
            // The check uses the value before the increment, so exactly maxRetryCount retries are
            // allowed.
            val currentRetryCount = retriedCount.getAndIncrement()
            if (currentRetryCount >= maxRetryCount) {
                return
            }
            // Blocks the current thread until beforeBlock finishes, then reruns the payload
            // recursively within this call.
            runBlocking {
                beforeBlock?.invoke()
            }
            payloadBlock.invoke(this)
        }
    }

    private suspend fun refreshOSSToken(): Boolean {
        // Any Exception from the request becomes a failed response with code -1 instead of
        // propagating.
        val response: ApiResponse<AKBean> = try {
            interceptForLogin(postApiWithRefreshToken({ getToken() }, 1))
        } catch (e: Exception) {
            ApiResponse<AKBean>(-1, e.message ?: "网络请求异常", null)
        }
        if (response.success()) {
            akBean = response.data
        }
        return response.success()
    }

    private suspend fun getToken(): ApiResponse<AKBean> {
        val url = "/children/configCenter/getTempAk"
        return try {
            val params = JSONObject(HttpApiManager.toJSON(null))
            val baseBody = JSONObject()
            baseBody.append(params)
            val envFlag = "/${HttpApiManager.mConfig.env}"
            // With env "test", realUrl becomes "test/children/configCenter/getTempAk"; the prefix
            // is skipped only if url already starts with "/test".
            val realUrl = if (url.startsWith(envFlag)) url else "${HttpApiManager.mConfig.env}$url"
            val body: Any? = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
                .post(realUrl, baseBody.toString()).execute().body()
            val response: ApiResponse<AKBean>?
            if (body != null) {
                response = try {
                    Gson().fromJson(
                        body as String?,
                        object : TypeToken<ApiResponse<AKBean>>() {}.type
                    )
                } catch (e: Exception) {
                    // Fall back to reading only code and message when the full body can't be parsed
                    e.printStackTrace()
                    // This fallback requires a numeric "code" and a "message" field; if either is
                    // missing, the outer catch returns code -1.
                    val json = JSONObject(body as String)
                    val code = json.getString("code")
                    ApiResponse<AKBean>(code.toInt(), json.getString("message"), null)
                }
            } else {
                response = null
            }
            // A null body throws here and is turned into a -1 response whose message names the
            // url.
            response ?: throw NullPointerException("${url}->body = null")
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }
}
