/*
 * Fetches a lesson's part status and saves the recent lesson by posting JSON through the shared
 * HTTP client. Each public call runs requestData inside postApiWithRefreshToken and
 * interceptForLogin. It turns any thrown exception into a code -1 response and returns the result
 * as a flow.
 */
package com.iflytek.preeducation.pages.reading.lesson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.http.toFlow
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class LessonStateRepo : BaseRepository() {
    /**
     * Sends lessonId under the key periodId, and Gson parses the response data into
     * LessonStateModel.
     */
    suspend fun getHomeCategoryList(lessonId: String): Flow<ApiResponse<LessonStateModel?>> {
        val params = mapOf("periodId" to lessonId)
        val result: ApiResponse<LessonStateModel?> = try {
            postApiWithRefreshToken({
                requestData<LessonStateModel?>("/children/hzs4/getHzS4CoursePartStatus", params)
            }, 1).interceptForLogin()
        } catch (e: Exception) {
            // requestData already returns its own failures as responses, so this catch covers
            // exceptions from postApiWithRefreshToken or interceptForLogin.
            ApiResponse(-1, e.message ?: "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38", null)
        }
        return result.toFlow()
    }

    suspend fun saveRecent(seriesCode:String,lessonId:Long): Flow<ApiResponse<String?>> {
        // lessonId is converted to a string so the map holds only string values.
        val params = mapOf("seriesCode" to seriesCode, "lessonId" to lessonId.toString())
        val result: ApiResponse<String?> = try {
            postApiWithRefreshToken({
                requestData<String?>("/children/hzs4/saveRecent", params)
            }, 5).interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38", null)
        }
        return result.toFlow()
    }

    /**
     * Blocks the calling thread through execute(). Because T is reified, Gson can build the full
     * ApiResponse<T> type at runtime.
     */
    private inline fun <reified T> requestData(path: String, param: Any): ApiResponse<T> {
        return try {
            // A String param is taken as ready JSON text; anything else goes through
            // HttpApiManager.toJSON first.
            val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
            val json = JSONObject().apply { append(jsonParams) }
            val env = HttpApiManager.mConfig.env
            // Prefix the path with the environment unless it already carries it
            val url = if (path.startsWith("/$env")) path else env + path
            val api = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
            val body = api.post(url, json.toString()).execute().body()
            var response: ApiResponse<T>? = null
            if (body != null) {
                response = try {
                    // The anonymous TypeToken subclass keeps the generic type of T, which erasure
                    // would otherwise drop.
                    Gson().fromJson(body, object : TypeToken<ApiResponse<T>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Fall back to reading only code and message from the body
                    val bodyJson = JSONObject(body)
                    // This needs a numeric code and a message field; if either is missing, it
                    // throws and the outer catch returns -1.
                    ApiResponse(bodyJson.getString("code").toInt(), bodyJson.getString("message"), null)
                }
            }
            // A null body throws here and is caught below, so the caller gets code -1 with this
            // path in the message.
            response ?: throw NullPointerException("$path->body = null")
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38", null)
        }
    }

}
