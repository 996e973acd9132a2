/*
 * Captures the full generic reply type so Gson can decode the nested data.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.net.ApiResponse

class GetPopInfoResponseType : TypeToken<ApiResponse<PopInfo>>()
