/*
 * Posts JSON requests for the poem challenge and returns parsed API responses. A private extension
 * turns an API path into a suspend lambda that builds the body, posts it with HttpApiManager and
 * parses the reply with Gson, turning any exception into a code -1 response. PoemRepository hands
 * these lambdas to postApiWithRefreshToken, passes the result through interceptForLogin, and
 * converts it with toFlow.
 */
package com.iflytek.preeducation.pages.challenge.poem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.base.TokenBean
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.http.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

/**
 * Builds a request that posts [param] as JSON to this path and parses the body as [ApiResponse];
 * any failure is turned into an [ApiResponse] with code -1.
 */
private inline fun <reified T> String.fetchData(param: Any? = null): suspend () -> ApiResponse<T> = {
    try {
        // A String param is used as JSON text directly; any other value goes through
        // HttpApiManager.toJSON first.
        val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
        val url = this@fetchData
        val json = JSONObject().apply { append(jsonParams) }
        var response: ApiResponse<T>? = null
        // Paths that do not already start with "/<env>" get the env prepended
        val path = if (url.startsWith("/" + HttpApiManager.mConfig.env)) url
        else HttpApiManager.mConfig.env + url
        val body = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
            .post(path, json.toString()).execute().body()
        if (body != null) {
            response = try {
                Gson().fromJson<ApiResponse<T>>(body, object : TypeToken<ApiResponse<T>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // If Gson cannot parse the body, only code and message are read from the raw JSON;
                // when either is missing or code is not numeric, the outer catch returns code -1.
                val bodyJson = JSONObject(body)
                ApiResponse(bodyJson.getString("code").toInt(), bodyJson.getString("message"), null)
            }
        }
        // A null body ends up here, so the outer catch returns code -1 carrying this message.
        response ?: throw NullPointerException("$url->body = null")
    } catch (e: Exception) {
        ApiResponse(-1, e.message ?: "网络请求异常", null)
    }
}

class PoemRepository : BaseRepository() {
    data class IsaErrorPostBody(
        val periodType: Int = 5,
        val voiceText: String,
        val category: String = "read sentence",
        val evaluatResult: String,
        val ver: String,
        val phoneModel: String,
        val errorCode: String,
        val token: String = TokenBean.token,
        val clientType: String = "android"
    ) {
        /**
         * The string includes the token.
         */
        override fun toString(): String {
            return "IsaErrorPostBody(periodType=$periodType, voiceText='$voiceText', category='$category', " +
                "evaluatResult='$evaluatResult', ver='$ver', phoneModel='$phoneModel', errorCode='$errorCode', " +
                "token='$token', clientType='$clientType')"
        }

        data class EvaluatResult(
            private val volum: Int = 0,
            private val result: String,
            private val audioPath: String = "",
            private val event: String = "onError",
            private val isLast: Boolean = false,
            private val isActivityStop: Boolean = false,
            private val sid: String?,
            private val traceId: String?,
        )
    }

    /**
     * Being an operator, this runs when the repository instance is called as a function; failures
     * from the refresh-token call or interceptForLogin become a code -1 response.
     */
    suspend operator fun invoke(): Flow<ApiResponse<List<PoemData>>> {
        val response: ApiResponse<List<PoemData>> = try {
            postApiWithRefreshToken("/children/game/getRandomPoemList".fetchData<List<PoemData>>(), 1)
                .interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }

    /**
     * Nothing is returned, so callers never see the response; collect() only runs the flow, and
     * catch prints any error instead of rethrowing it.
     */
    suspend fun uploadIsaError(errorBody: IsaErrorPostBody) {
        val response: ApiResponse<String> = try {
            postApiWithRefreshToken("/children/common/saveEvaluateError".fetchData<String>(errorBody), 1)
                .interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        response
            .toFlow()
            .catch { it.print() }
            .collect()
    }
}
