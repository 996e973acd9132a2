/*
 * Command object that applies parsed request parameters onto an outgoing JSON request body through
 * append.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.ext.append
import org.json.JSONObject

class BatchSubmitOrderHuaWeiAppend(private val jsonParams: JSONObject) : (JSONObject) -> Unit {
  override fun invoke(httpPost: JSONObject) {
    httpPost.append(jsonParams)
  }
}
