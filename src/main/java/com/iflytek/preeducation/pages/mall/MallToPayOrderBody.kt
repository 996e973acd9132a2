/*
 * Function object that appends the held jsonParams into each request JSONObject passed to invoke.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.ext.append
import org.json.JSONObject

class MallToPayOrderBody(private val jsonParams: JSONObject) : (JSONObject) -> Unit {
    override fun invoke(httpPost: JSONObject) {
        httpPost.append(jsonParams)
    }
}
