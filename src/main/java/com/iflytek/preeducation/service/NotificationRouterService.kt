package com.iflytek.preeducation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.jaltero.framework.activity.HomeActivity
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.ext.getKind
import com.iflytek.preeducation.ext.route
import org.json.JSONObject

/**
 * 处理通知点击事件
 */
class NotificationRouterService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // HomeActivity is started before any routing, so a tap with missing or bad data still
        // opens the app.
        startActivity(Intent(this@NotificationRouterService, HomeActivity::class.java))
        intent?.let {
            try {
                // Malformed JSON, or JSON without "page", throws and is caught below, leaving only
                // the home screen.
                val dataJson = intent.getStringExtra("data")
                    ?.let { JSONObject(it) }
                dataJson?.getString("page")
                    ?.let {
                        // For the "pyapp" kind, "weex" pages go to the Cocos side instead of the
                        // router.
                        if(this@NotificationRouterService.getKind() == "pyapp" && it.startsWith("weex")){
                            CocoMsgBridge.sendMsgToCocoForGT("{\"pushUrl\":\"$it\"}")
                        }else{
                            this@NotificationRouterService.route(it)
                        }
                    }
            } catch (e: Exception) {
                print(e)
            }
        }
        // Each tap is handled once: the service then stops, and is not restarted after being killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    // A service is no activity: the home page and each page routed from here start in a new task.
    override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
