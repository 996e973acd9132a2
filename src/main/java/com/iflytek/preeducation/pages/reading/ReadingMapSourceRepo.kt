/*
 * Fetches reading-map series and lesson lists from the backend as Flows of ApiResponse. Each
 * public method builds its parameters and runs requestData inside postApiWithRefreshToken, then
 * interceptForLogin. Any exception thrown there becomes a code -1 response, which toFlow turns
 * into a Flow. requestData makes a blocking POST through HttpApiManager and parses the body with
 * Gson.
 */
package com.iflytek.preeducation.pages.reading

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.http.toFlow
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.pages.reading.model.SeriesModel
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class ReadingMapSourceRepo : BaseRepository(), ReadingServerApi {
    override suspend fun getHomeCategoryList(): Flow<ApiResponse<List<SeriesModel>>> {
        val response: ApiResponse<List<SeriesModel>> = try {
            postApiWithRefreshToken({
                requestData<List<SeriesModel>>("/children/hzs4/getHzS4SeriesList")
            }, 1).interceptForLogin()
        }catch (e:Exception){
            ApiResponse(-1,e.message ?:"网络请求异常",null)
        }
        return response.toFlow()
    }

    override suspend fun getReadingList(
        seriesCode: String?,
        pad: Boolean
    ): Flow<ApiResponse<List<LessonModel>>> {
        // A null seriesCode is sent as an empty string, and clientType is added only for pad, e.g.
        // ("A", true) gives {"seriesCode":"A","clientType":"pad"}.
        val map = mutableMapOf("seriesCode" to (seriesCode?:""))
        if(pad){
            map["clientType"] = "pad"
        }
        val response: ApiResponse<List<LessonModel>> = try {
            postApiWithRefreshToken({
                requestData<List<LessonModel>>("/children/hzs4/getHzS4LessonListBySeriesCode", map)
            }, 1).interceptForLogin()
        }catch (e:Exception){
           ApiResponse(-1,e.message ?:"网络请求异常",null)
        }
        return response.toFlow()
    }

    // Posts the params as JSON to the env-prefixed path and parses the body; any failure becomes a -1 response
    private inline fun <reified T> requestData(url: String, param: Any? = null): ApiResponse<T> {
        return try {
            // A String param is taken as ready JSON text; any other object is serialized by
            // HttpApiManager.toJSON first.
            val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
            val json = JSONObject()
            json.append(jsonParams)
            val env = HttpApiManager.mConfig.env
            // With env "prod", "/children/x" becomes "prod/children/x", while a url already
            // starting with "/prod" is kept unchanged.
            val path = if (url.startsWith("/$env")) url else env + url
            val api = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
            // execute() blocks the calling thread, and a null body leads to the
            // NullPointerException below, which the outer catch turns into -1.
            val body = api.post(path, json.toString()).execute().body()
            var response: ApiResponse<T>? = null
            if (body != null) {
                response = try {
                    // Because T is reified, the TypeToken keeps the concrete list type, so Gson
                    // builds model objects rather than generic maps.
                    Gson().fromJson<ApiResponse<T>>(body, object : TypeToken<ApiResponse<T>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Fall back to reading only code and message when the body doesn't fit the model
                    val bodyJson = JSONObject(body)
                    // A code that isn't numeric makes toInt throw, so the outer catch returns -1
                    // instead.
                    ApiResponse(bodyJson.getString("code").toInt(), bodyJson.getString("message"), null)
                }
            }
            if (response == null) {
                throw NullPointerException("$url->body = null")
            }
            response
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }
}
