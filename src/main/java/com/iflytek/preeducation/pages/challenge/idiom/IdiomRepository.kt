/*
 * Fetches a random list of idiom challenge questions from the server and returns it as a Flow
 * holding one ApiResponse. A suspend lambda posts JSON to an environment-prefixed path and parses
 * the body with Gson. That lambda then goes through the token-refresh and login wrappers. Each
 * exception caught on the way becomes a response with code -1, so callers receive errors as data.
 */
package com.iflytek.preeducation.pages.challenge.idiom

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

class IdiomRepository : BaseRepository() {
    suspend operator fun invoke(): Flow<ApiResponse<List<IdiomData>>> {
        val api: suspend () -> ApiResponse<List<IdiomData>> = {
            try {
                val param: Any? = null
                // param is null here, so the non-String branch serializes it through
                // HttpApiManager before it is appended to json.
                val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
                val path = "/children/game/getRandomIdiomList"
                val json = JSONObject()
                json.append(jsonParams)
                val env = HttpApiManager.mConfig.env
                var response: ApiResponse<List<IdiomData>>? = null
                // Prefix the environment unless the path already carries it
                val url = if (path.startsWith("/$env")) path else env + path
                val body = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
                    .post(url, json.toString()).execute().body()
                if (body != null) {
                    // If the body does not match the list shape, its code and message are read as
                    // plain JSON fields and data stays null; a body that is not JSON at all throws
                    // here and lands in the outer catch.
                    response = try {
                        Gson().fromJson<ApiResponse<List<IdiomData>>>(
                            body,
                            object : TypeToken<ApiResponse<List<IdiomData>>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val bodyJson = JSONObject(body)
                        ApiResponse(bodyJson.getString("code").toInt(), bodyJson.getString("message"), null)
                    }
                }
                // A null body throws so that the outer catch turns it into a -1 response whose
                // message names the path.
                response ?: throw NullPointerException("$path->body = null")
            } catch (e: Exception) {
                ApiResponse(-1, e.message ?: "网络请求异常", null)
            }
        }
        // This catch also covers failures raised by the wrappers around api.
        val response: ApiResponse<List<IdiomData>> = try {
            api.postApiWithRefreshToken(1).interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }
}
