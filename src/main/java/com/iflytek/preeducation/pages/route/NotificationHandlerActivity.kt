/*
 * Handles a tapped push notification: the "data" extra is either sent to the Cocos bridge as a
 * pushUrl or passed to route(), but only when a logged-in user's token is stored. The activity
 * shows its layout briefly and closes itself one second after creation in every case.
 */
package com.iflytek.preeducation.pages.route

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.getStringSafety
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.ext.getKind
import com.iflytek.preeducation.ext.route
import com.iflytek.preeducation.pages.R
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

//启动app 接收推送通知并处理
class NotificationHandlerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_handler)
        intent?.getStringExtra("data")?.let {
            onNotification(it)
        }
        // Finishing is scheduled after the handling call returns, so the activity closes even when
        // there is no payload or no login.
        lifecycleScope.launch {
            delay(1000)
            finish()
        }
    }

    /**
     * runCatching swallows any exception from the bridge or from routing, so a malformed payload
     * cannot crash the launch.
     */
    private fun onNotification(data: String) = runCatching {
        val userinfo = try {
            // A missing or unparsable "userInfo" preference becomes an empty object, so the token
            // check fails and nothing is dispatched.
            JSONObject(WeexSharePreferenHelper(BaseApplication.appContext).getSharedPreference("userInfo", "{}") as String)
        } catch (e: Exception) {
            JSONObject()
        }
        //只处理登录成功的
        if (userinfo.getStringSafety("token").isNotEmpty()) {
            // For example, kind "pyapp" with data "weex/..." goes to Cocos as
            // {"pushUrl":"weex/..."}; any other kind or prefix is routed directly.
            if (getKind() == "pyapp" && data.startsWith("weex")) {
                CocoMsgBridge.sendMsgToCocoForGT(JSONObject().put("pushUrl", data).toString())
            } else {
                route(data)
            }
        }
    }
}
