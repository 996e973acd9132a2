/*
 * Wraps the study screens' server calls, each posting a JSON body to an endpoint and returning the
 * parsed ApiResponse either directly or passed through toFlow().data(). Most methods first choose
 * a gs, szj or tone path from the tab name; getVideoInfo and getBambooInfo use a fixed path. Every
 * call goes through the same steps inside a provider lambda handed to postApiWithRefreshToken:
 * build the body, add the env prefix, execute the call, and parse with Gson, falling back to
 * reading only code and message. The result then goes through interceptForLogin. Failures at any
 * step end as an ApiResponse with code -1 rather than a thrown exception.
 */
package com.iflytek.preeducation.pages.study.learn

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.data
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.http.toFlow
import com.iflytek.preeducation.pages.study.home.StudyHomeViewModel
import com.iflytek.preeducation.pages.study.model.BambooInfo
import com.iflytek.preeducation.pages.study.model.BambooResponse
import com.iflytek.preeducation.pages.study.model.LearnResourceBean
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * Holds no state of its own; every method reads the shared HttpApiManager config and creates a
 * fresh SimpleApi service and Gson instance on each call.
 */
class StudyRepo : BaseRepository() {

    /**
     * Returns the ApiResponse itself rather than a Flow, so callers check its code and data
     * directly.
     */
    suspend fun getLessonSource(tabName: String?, lessonId: String?): ApiResponse<LearnResourceBean> {
        // BASE and EXTRA share the gs endpoint. SAN_ZI_JING uses szj, and any tab name matching
        // none of the three falls to the tone endpoint.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/getGsResourceData"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/getGsResourceData"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/getSzjResourceData"
            else -> "/children/tone/getToneResourceData"
        }

        // Typed as Any so the String check in the lambda compiles; a map is never a String, so it
        // always goes through HttpApiManager.toJSON, and a null lessonId is passed on as it is.
        val params: Any = mapOf("id" to lessonId)
        return try {
            // The lambda is the unit postApiWithRefreshToken runs, so each run rebuilds the body
            // and path from scratch. The 1 is passed through unchanged.
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    // Copies the parsed params into a new top-level object through the append
                    // extension, and that object's text becomes the request body.
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    // A path already starting with "/" plus env is kept; otherwise env is glued in
                    // front, e.g. env "abc" and "/children/gs/getGsResourceData" give
                    // "abc/children/gs/getGsResourceData".
                    val path = if (url.startsWith("/$env")) url else env + url
                    // Stays null when the body is null, which the elvis check below turns into an
                    // exception.
                    var bodyResponse: ApiResponse<LearnResourceBean>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    // execute() runs the request synchronously on the thread that runs the
                    // provider, and body() is the raw JSON text or null.
                    val bodyJson = call.execute().body()
                    // A null body skips parsing entirely and reaches the throw after this block.
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<LearnResourceBean>>() {}.type
                            // The anonymous TypeToken subclass keeps the generic argument, so data
                            // is built as LearnResourceBean rather than a raw map.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            // Reached when Gson cannot map the body, for example when data has a
                            // shape LearnResourceBean does not accept.
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            // code must be text that parses as an Int, e.g. "200" becomes 200; a
                            // missing key or non-numeric value throws and is turned into code -1
                            // by the catch below.
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            // Keeps the server's code and message but drops data, so a shape
                            // mismatch still reports the server's status.
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    // The message carries the relative url, e.g.
                    // "/children/gs/getGsResourceData->body = null", and ends up as the message of
                    // a code -1 response.
                    bodyResponse ?: throw NullPointerException("$url->body = null")
                } catch (e: Exception) {
                    // Any exception inside the provider becomes code -1 with the exception's
                    // message, or the fixed fallback text when that message is null.
                    ApiResponse<LearnResourceBean>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            // Whatever interceptForLogin returns for the response is what this method returns.
            interceptForLogin(response)
        } catch (e: Exception) {
            // Catches exceptions thrown by postApiWithRefreshToken or interceptForLogin
            // themselves, outside the provider, and maps them to code -1 the same way.
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }

    /**
     * Sends aliyunUrl under the key "videoId", and a null value is passed to toJSON as it is.
     */
    suspend fun getVideoInfo(aliyunUrl: String?): Flow<String> {
        val params: Any = mapOf("videoId" to aliyunUrl)
        val url = "/children/video/getVideoIdPlayAuth"

        // Unlike getLessonSource, the final response is kept in a local so it can be turned into a
        // Flow at the end.
        val response: ApiResponse<String> = try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<String>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<String>>() {}.type
                            // Parsed with String as the data type, so data must be a JSON string
                            // or Gson fails and the code/message fallback applies.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    // Same null-body handling as the other calls, with the message built by
                    // concatenation instead of a template.
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<String>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

        // Both error and success responses reach toFlow().data(); how a code -1 response surfaces
        // in the Flow depends on those extensions.
        return response.toFlow().data()
    }

    /**
     * Takes no arguments and always posts to the achievements path.
     */
    suspend fun getBambooInfo(): Flow<BambooInfo> {
        val url = "/children/achievement/getAchievements"
        // A null params is handed to HttpApiManager.toJSON; if its output is not a JSON object,
        // JSONObject throws and the call reports code -1 without any request being sent.
        val params: Any? = null

        val response: ApiResponse<BambooInfo> = try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<BambooInfo>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<BambooInfo>>() {}.type
                            // The TypeToken fixes data to BambooInfo, which is the element type
                            // the returned Flow carries.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<BambooInfo>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

        // Converted the same way as getVideoInfo, so callers collect BambooInfo from the Flow.
        return response.toFlow().data()
    }

    /**
     * params may already be JSON text: a String is parsed directly, and any other value goes
     * through HttpApiManager.toJSON first.
     */
    suspend fun savePartForStudy(tabName: String?, params: Any?): Flow<String> {
        // Picks the save path from the same three-way tab match used for loading resources.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/saveGsPartForStudy"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/saveGsPartForStudy"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/saveSzjPartForStudy"
            else -> "/children/tone/saveTonePartForStudy"
        }

        val response: ApiResponse<String> = try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<String>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<String>>() {}.type
                            // data is read as a String, so a server reply whose data is an object
                            // ends in the fallback with null data.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<String>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

        // Returns a Flow of the saved result's String data.
        return response.toFlow().data()

    }

    /**
     * Despite the name, the tab choice also routes to the szj and tone question endpoints, not
     * only gs.
     */
    suspend fun saveGsQuestion(tabName: String?, params: Any?): Flow<BambooResponse> {
        // The same tab match rules as the other methods apply, including the tone default.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/saveGsQuestion"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/saveGsQuestion"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/saveSzjQuestion"
            else -> "/children/tone/saveToneQuestion"
        }

        val response: ApiResponse<BambooResponse> = try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<BambooResponse>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<BambooResponse>>() {}.type
                            // data is parsed as BambooResponse, and the Flow carries that type.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<BambooResponse>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

        // Turned into a Flow like the other save calls.
        return response.toFlow().data()

    }

    /**
     * Returns the ApiResponse directly, so a code -1 failure is visible to the caller without a
     * Flow.
     */
    suspend fun saveShareSoundIflytek(tabName: String?, params: Any?): ApiResponse<String> {
        // BASE and EXTRA share the gs share-sound path here as well.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/saveGsCourseShareSound"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/saveGsCourseShareSound"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/saveSzjCourseShareSound"
            else -> "/children/tone/saveToneCourseShareSound"
        }

        return try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<String>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<String>>() {}.type
                            // String data type, so the same Gson fallback applies to a non-string
                            // data field.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<String>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            // Failures here are reported with the same -1 code and message as every other call in
            // the repository.
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

    }

    /**
     * Returns ApiResponse<Boolean> directly; on any failure data is null, so callers cannot read a
     * missing flag as false.
     */
    suspend fun checkFirstShare(tabName: String?, params: Any?): ApiResponse<Boolean> {
        // Path chosen by tab, with checkFirstShare endpoints for gs, szj and tone.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/checkGsShareFirst"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/checkGsShareFirst"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/checkSzjShareFirst"
            else -> "/children/tone/checkToneShareFirst"
        }

        return try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<Boolean>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<Boolean>>() {}.type
                            // Gson reads data as Boolean; a value it cannot map sends parsing to
                            // the code/message fallback.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<Boolean>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            // An exception outside the provider also leaves data null with code -1.
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

    }

    /**
     * The returned Flow carries the Int data of the response.
     */
    suspend fun addBambooByShare(tabName: String?, params: Any?): Flow<Int> {
        // Share rewards use the same tab-to-path mapping as the other share calls.
        val url = when (tabName) {
            StudyHomeViewModel.Tab.BASE.tabName -> "/children/gs/addBambooByShareGs"
            StudyHomeViewModel.Tab.EXTRA.tabName -> "/children/gs/addBambooByShareGs"
            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "/children/szj/addBambooByShareSzj"
            else -> "/children/tone/addBambooByShareTone"
        }

        val response: ApiResponse<Int> = try {
            val response = postApiWithRefreshToken(provider@{
                return@provider try {
                    //请求参数合并为JSON请求体
                    val jsonParams = JSONObject(if (params is String) params else HttpApiManager.toJSON(params))
                    val json = JSONObject().apply { append(jsonParams) }
                    //路径未带环境前缀时补上环境前缀
                    val env = HttpApiManager.mConfig.env
                    val path = if (url.startsWith("/$env")) url else env + url
                    var bodyResponse: ApiResponse<Int>? = null
                    //调用Service服务，执行网络请求
                    val call =
                        HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(path, json.toString())
                    val bodyJson = call.execute().body()
                    if (bodyJson != null) {
                        try {
                            //构建返回值的数据结构
                            val responseType = object : TypeToken<ApiResponse<Int>>() {}.type
                            // data is parsed as Int; a fractional or non-numeric value makes Gson
                            // fail and leaves data null through the fallback.
                            bodyResponse = Gson().fromJson(bodyJson, responseType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val jsonObject = JSONObject(bodyJson)
                            val code = jsonObject.getString("code").toInt()
                            val message = jsonObject.getString("message")
                            bodyResponse = ApiResponse(code, message, null)
                        }
                    }
                    bodyResponse ?: throw NullPointerException(url + "->body = null")
                } catch (e: Exception) {
                    ApiResponse<Int>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1)
            interceptForLogin(response)
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }

        // Converted to a Flow of Int through the same toFlow().data() chain.
        return response.toFlow().data()

    }


}
