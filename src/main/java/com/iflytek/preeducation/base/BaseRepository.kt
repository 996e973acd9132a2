package com.iflytek.preeducation.base

import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.http.request

/**
 * Open base class of the repositories: the request of a path as a block, which the repository
 * hands to postApiWithRefreshToken and interceptForLogin.
 */
open class BaseRepository {
    protected inline fun <reified T> fetchData(param: Any?, path: String): suspend () -> ApiResponse<T> =
        path.request(param)
}
