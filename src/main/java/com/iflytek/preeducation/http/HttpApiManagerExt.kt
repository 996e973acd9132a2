/*
 * Posts JSON bodies to paths under the configured env and parses the replies into ApiResponse.
 * fetchData builds a block with request, runs it through postApiWithRefreshToken, then passes the
 * result to interceptForLogin. On TOKEN_EXPIRE_CODE, refreshToken stores the new token locally and
 * in the userInfo preference before the block runs again. toFlow and data adapt a response for
 * Flow callers.
 */
package com.iflytek.preeducation.http

import app.jaltero.framework.extend.module.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.TokenBean
import com.iflytek.preeducation.cocos.CocoMsgBridge
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

inline suspend fun <reified T> String.fetchData(
    param: Any?  = null,
    tryCount: Int = 1
): ApiResponse<T> {
    return try {
        // The token retry runs before the interceptor, so the toast and jump to the index act only
        // on the final response.
        request<T>(param).postApiWithRefreshToken(tryCount).interceptForLogin()
    } catch (e: Exception) {
        ApiResponse<T>(-1, e.message ?: "网络请求异常", null)
    }
}

/**
 * One request of this path as a block, for postApiWithRefreshToken: every failure comes back as a
 * response with code -1.
 */
inline fun <reified T> String.request(param: Any? = null): suspend () -> ApiResponse<T> = {
    try {
        // A String param is taken as JSON text as it stands; any other value is serialized first.
        val paramText = if (param is String) param else HttpApiManager.toJSON(param)
        // A param that is not a JSON object throws here and comes back as code -1.
        val baseParam = JSONObject(paramText)
        val json = JSONObject()
        json.append(baseParam)
        // For env "v1", "/user" becomes "v1/user", while "/v1/user" is left unchanged.
        val fullUrl = if (startsWith("/${HttpApiManager.mConfig.env}")) this
        else HttpApiManager.mConfig.env + this
        val service = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
        // execute() is synchronous, so the reply is read on the calling coroutine's thread.
        val response = service.post(fullUrl, json.toString()).execute().body()?.let {
            try {
                // The reified T inside the TypeToken keeps the full generic type for Gson.
                Gson().fromJson<ApiResponse<T>>(it, object : TypeToken<ApiResponse<T>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // If data does not fit T, only code and message are kept; a missing key throws to
                // the outer catch.
                val jsonObject = JSONObject(it)
                val code = jsonObject.getString("code").toInt()
                val message = jsonObject.getString("message")
                ApiResponse<T>(code, message, null)
            }
        }
        // A null body becomes an exception, reported as code -1 with the path in its message.
        response ?: throw NullPointerException("$this->body = null")
    } catch (e: Exception) {
        ApiResponse<T>(-1, e.message ?: "网络请求异常", null)
    }
}

const val INVALIDATE_ID_CODE = 3001
const val TOKEN_EXPIRE_CODE = -110301
const val MULTI_LOGIN_CODE = -110304

/**
 * 刷新token
 */
private suspend fun refreshToken(): Boolean {
    val json = JSONObject()
    HttpApiManager.refreshTokenParams.invoke(json)
    val path = "/usercenter/v3/token/refresh"
    val url = if (path.startsWith("/${HttpApiManager.mConfig.env}")) path
    else HttpApiManager.mConfig.env + path
    val service = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
    val response = service.post(url, json.toString()).execute().body()?.let {
        try {
            Gson().fromJson<ApiResponse<TokenBean>>(it, object : TypeToken<ApiResponse<TokenBean>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            val jsonObject = JSONObject(it)
            val code = jsonObject.getString("code").toInt()
            val message = jsonObject.getString("message")
            ApiResponse<TokenBean>(code, message, null)
        }
    }
    response ?: throw NullPointerException("$path->body = null")
    // The token is stored only when data is present; the return value comes from success() either
    // way.
    response.data?.also { tokenBean ->
        tokenBean.updateLocal()
        // 同步新token到userInfo缓存
        val context = BaseApplication.appContext
        val WEEXHelper: WeexSharePreferenHelper = WeexSharePreferenHelper(context)
        val userInfo = WEEXHelper.getSharedPreference("userInfo", null)
        // Unparsable userInfo becomes null, so "{}" is written and the old contents are lost.
        val jsonObject = userInfo?.let { userInfoJson ->
            try {
                JSONObject(userInfoJson as String)
            }catch (e:Exception){
                null
            }
        }

        jsonObject?.let {
            it.put("token",  tokenBean.token)
        }
        WEEXHelper.put("userInfo", jsonObject?.toString() ?: "{}")

    }
    return response.success()
}

/**
 * 发起带token刷新的网络请求
 */
suspend fun <T> (suspend () -> ApiResponse<T>).postApiWithRefreshToken(
    tryCount: Int = 1
): ApiResponse<T> {
    val result = this.invoke()
    // With tryCount 1 and a failed refresh, the recursive call runs the block once more with 0 and
    // returns whatever comes back. After a successful refresh, the retry's code is not checked
    // again.
    return if (tryCount > 0 && result.code == TOKEN_EXPIRE_CODE) {
        if (refreshToken()) {
            this.invoke()
        } else {
            this.postApiWithRefreshToken(tryCount - 1)
        }
    } else {
        return result
    }
}

/**
 * 接口请求拦截器
 */
fun <T> ApiResponse<T>.interceptForLogin(): ApiResponse<T> {
    // Any of these codes, including -5, shows the server message and sends the app to its index
    // page.
    val codes = listOf(MULTI_LOGIN_CODE, -5, TOKEN_EXPIRE_CODE, INVALIDATE_ID_CODE)
    if (codes.contains(code)) {
        ToastUtils.showShort(message)
        CocoMsgBridge.callWeex("nativeToIndex")
    }
    return this
}

fun <T> ApiResponse<T>?.toFlow(): Flow<ApiResponse<T>> {
    return flow {
        // A null receiver still returns a Flow; the exception is raised only when it is collected.
        this@toFlow?.also { emit(it) } ?: throw NullPointerException("ApiResponse<T> == null")
    }
}

fun <T> Flow<ApiResponse<T>>.data(): Flow<T> {
    return this.map {
        // A response with null data fails the flow, with the whole response serialized into the
        // message.
        it.data ?: throw NullPointerException(HttpApiManager.toJSON(it))
    }
}

// The same two calls in the form that most callers use: postApiWithRefreshToken(block, n) and
// interceptForLogin(response).
@JvmName("postApiWithRefreshTokenOf")
suspend fun <T> postApiWithRefreshToken(block: suspend () -> ApiResponse<T>, tryCount: Int = 1) = block.postApiWithRefreshToken(tryCount)

@JvmName("interceptForLoginOf")
fun <T> interceptForLogin(response: ApiResponse<T>) = response.interceptForLogin()
