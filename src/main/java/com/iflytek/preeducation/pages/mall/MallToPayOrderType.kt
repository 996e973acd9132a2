package com.iflytek.preeducation.pages.mall

import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.net.ApiResponse

/**
 * Gson type of the to-pay order response.
 */
class MallToPayOrderType : TypeToken<ApiResponse<Boolean>>() {}
