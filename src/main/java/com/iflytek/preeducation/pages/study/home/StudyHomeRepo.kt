package com.iflytek.preeducation.pages.study.home

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.pages.study.model.TabPageBean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.json.JSONObject

class StudyHomeRepo : BaseRepository() {
    /**
     * The same value goes to PagingConfig and to every request body, so each server page holds as
     * many items as the pager expects.
     */
    private val pageSize = 100

    suspend fun sourceFlow(tabName: String): Flow<PagingData<FeedBean>> = Pager(
        PagingConfig(pageSize, enablePlaceholders = true)
    ) {
        HomePagingSource { page ->
            runBlocking {
                fetch(tabName, page)
            }
        }
    }.flow.filterNotNull()

    suspend fun fetch(
        tab: String,
        page: Int
    ): ApiResponse<TabPageBean<FeedBean>> {
        // Any tab name not matched below, including unknown ones, falls to the else branch and
        // requests stage 2.
        val (param: Any, tabUrl) = when (tab) {
            StudyHomeViewModel.Tab.SHENG_LV_QI_MENG.tabName -> mapOf(
                "type" to 0, "pageNum" to page, "pageSize" to pageSize
            ) to "/children/tone/getToneMapByPage"

            StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> mapOf(
                "pageNum" to page, "pageSize" to pageSize
            ) to "/children/szj/getSzjMapByPage"

            StudyHomeViewModel.Tab.ZENG_GUANG_XIAN_WEN.tabName -> mapOf(
                "type" to 1, "pageNum" to page, "pageSize" to pageSize
            ) to "/children/tone/getToneMapByPage"

            StudyHomeViewModel.Tab.YOU_XUE_LUN_YU.tabName -> mapOf(
                "type" to 2, "pageNum" to page, "pageSize" to pageSize
            ) to "/children/tone/getToneMapByPage"

            StudyHomeViewModel.Tab.BASE.tabName -> mapOf(
                "stage" to 1, "pageNum" to page, "pageSize" to pageSize
            ) to "/children/gs/getGsMapByPage"

            else -> mapOf(
                "stage" to 2, "pageNum" to page, "pageSize" to pageSize
            ) to "/children/gs/getGsMapByPage"
        }
        return try {
            postApiWithRefreshToken({
                try {
                    val paramsJson = if ((param as Any) is String) param else HttpApiManager.toJSON(param)
                    val params = JSONObject(paramsJson.toString())
                    val jsonObject = JSONObject().apply { append(params) }
                    // Prefix the path with the configured environment unless it already has it
                    val env = HttpApiManager.mConfig.env
                    // With env "v1", "/children/szj/getSzjMapByPage" becomes
                    // "v1/children/szj/getSzjMapByPage".
                    val requestUrl = if (tabUrl.startsWith("/$env")) tabUrl else env + tabUrl
                    val body = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
                        .post(
                            requestUrl, jsonObject.toString()
                        ).execute().body()
                    var response: ApiResponse<TabPageBean<FeedBean>>? = null
                    if (body != null) {
                        try {
                            val type =
                                object : TypeToken<ApiResponse<TabPageBean<FeedBean>>>() {}.type
                            response = Gson().fromJson<ApiResponse<TabPageBean<FeedBean>>>(body, type)
                        } catch (exception: Exception) {
                            // If the body does not parse as the full model, keep only code and
                            // message and drop the data. A missing or non-numeric "code" throws
                            // and ends up as code -1.
                            exception.printStackTrace()
                            val bodyJson = JSONObject(body)
                            val code = bodyJson.getString("code").toInt()
                            val message = bodyJson.getString("message")
                            response = ApiResponse<TabPageBean<FeedBean>>(code, message, null)
                        }
                    }
                    // A null body is turned into an exception so it also becomes a -1 response.
                    response ?: throw NullPointerException("$tabUrl->body = null")
                } catch (e: Exception) {
                    ApiResponse<TabPageBean<FeedBean>>(-1, e.message ?: "网络请求异常", null)
                }
            }, 1).interceptForLogin()
        } catch (e: Exception) {
            // fetch reports every failure as a code -1 response instead of throwing.
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }
}
