/*
 * Base for view models that publish a sealed Status (success with data, progress, or failure)
 * through loadingLiveData. filterResponseError lets only successful ApiResponse items continue
 * down a Flow and reports each other one to a consumer as FAILURE, toStatus converts one response,
 * and clearLoginData blanks the stored session keys.
 */
package com.iflytek.preeducation.base

import androidx.lifecycle.ViewModel
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.net.ApiResponse
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

abstract class BaseViewModel : ViewModel() {
    sealed class Status {

        data class SUCCESS<out T>(val data: T? = null) : Status()
        data class PROGRESS(val progress: Float, val total: Float) : Status()
        data class FAILURE(val errorCode: Int = -1, val msg: String?) : Status()
    }

    val loadingLiveData by lazy { SingleEmitLiveData<Status>() }

    protected fun Int.secondsToMs(): Long = this * 1000L

    /**
     * Multiplying by 1000L widens the result to Long; 5 gives 300000.
     */
    protected fun Int.minutesToMs(): Long = this * 60 * 1000L

    /**
     * 统一外层错误处理
     */
    protected fun <T> Flow<ApiResponse<T>>.filterResponseError(consumer: (Status.FAILURE) -> Unit) =
        filter { response ->
            val success = response?.success() == true
            if (!success) {
                // A null response still produces FAILURE, with code -1 and message "Error", before
                // the filter drops it.
                consumer.invoke(Status.FAILURE(response?.code ?: -1, response?.message ?: "Error"))
            }
            success
        }

    fun ApiResponse<*>.toStatus() = if (success()) Status.SUCCESS(data) else Status.FAILURE(msg = message)

    fun clearLoginData() {
        WeexSharePreferenHelper(BaseApplication.appContext).run {
            put("token", "")
            put("refreshToken", "")
            put("nickName", "")
            put("childId", "")
            put("userInfo", "")
        }
    }
}
