/*
 * Connects Cocos scripts with the Android host and open Weex pages through static companion
 * methods. Cocos calls in to open the Cocos activity, forward events to a Weex page, update child
 * offline settings and read BuildConfig fields by reflection. Replies go back as JSON built from a
 * callback id and payload, evaluated on the GL thread inside cc.receiveNativeData.
 */
package com.iflytek.preeducation.cocos

import android.content.Intent
import android.util.Log

import app.jaltero.framework.activity.PageActivity
import app.jaltero.framework.extend.module.eeui_2

import com.google.gson.Gson
import com.iflytek.preeducation.ext.sendToWeex
import com.iflytek.preeducation.logic.ChildManager

import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

class CocoMsgBridge {

    /**
     * Gson writes this as an object with cocosCallbackId and payload keys, passed to
     * cc.receiveNativeData.
     */
    data class CocosCallback<T>(
            val cocosCallbackId: String,
            val payload: T
    )

    companion object {

        @JvmStatic
        fun goHome() {
            // Does nothing when no Cocos activity is current; that activity otherwise launches
            // CocosTestActivity.
            Cocos2dxHelper.getActivity()?.run {
                startActivity(Intent(this, CocosTestActivity::class.java))
            }
        }

        @JvmStatic
        fun callWeex(event: String? = null, msg: String? = null) {
            // Does nothing when no PageActivity is open. The event goes to the first match only.
            eeui_2.getActivityList().firstOrNull {
                it is PageActivity
            }?.run {
                (this as PageActivity).mWXSDKInstance?.run {
                    msg.sendToWeex(event, this)
                }
            }
        }

        @JvmStatic
        fun onForceOfflineChanged(
            mode: Boolean,
            offlineTime: String,
            onlineTime: String,
            settingTime: String
        ) {
            Cocos2dxHelper.getActivity()?.run {
                // settingTime is read as milliseconds and cut to whole seconds, so "90500" becomes
                // 90; unparseable text gives 0.
                val timer = try {
                    settingTime.toLong() / 1000
                } catch (e: Exception) {
                    0L
                }
                // onlineTime goes before offlineTime here, the reverse of this method's parameter
                // order.
                ChildManager.updateSetting(this, mode, onlineTime, offlineTime, timer)
            }
        }

        /**
         * Reads a static field via a null receiver; the String cast throws if the field has
         * another type, while VERSION_CODE below uses toString.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun getAppVersion(): String =
            Class.forName("com.iflytek.preeducation.BuildConfig").getField("VERSION_NAME").get(null) as String

        @JvmStatic
        fun getAppType(): String =
            Class.forName("com.iflytek.preeducation.BuildConfig").getField("FLAVOR_kind").get(null) as String

        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun getAppVersionCode(): String {
            return Class.forName("com.iflytek.preeducation.BuildConfig").getField("VERSION_CODE").get(null).toString()
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun getWeexVersion(): String {
            return Class.forName("com.iflytek.preeducation.BuildConfig").getField("weexVersion").get(null) as String
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun getGatewayNetworkRequestSwitch(): String {
            return Class.forName("com.iflytek.preeducation.BuildConfig")
                .getField("gateway_network_request_switch").get(null) as String
        }

        /**
         * @param msg 需要发的Cocos消息，为空则不发送
         *
         * @return Unit?
         * 已发送或出现异常时为Unit，
         * msg为空或没有Activity时为null
         */
        fun sendMsgToCoco(callbackId: String, msg: Any?) = try {
            // Null msg yields null without sending; the takeIf also yields null when no Cocos
            // activity exists, so nothing is queued.
            msg?.let {
                CocosCallback(callbackId, it).takeIf {
                    Cocos2dxHelper.getActivity() != null
                }?.let {
                    // The block runs later on the GL thread, so the outer catch covers only
                    // building and posting, not evaluation.
                    Cocos2dxHelper.runOnGLThread {
                        val msgTemp = "cc.receiveNativeData(${Gson().toJson(it)})"
                        Log.i("CocoMsgBridge", msgTemp)
                        try {
                            Cocos2dxJavascriptJavaBridge.evalString(msgTemp)
                        } catch (e: Error) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**直接给cocos发消息，不做跳转和回调*/
        fun sendMsgToCocoForGT(msg: String) {
            Cocos2dxHelper.runOnGLThread {
                // msg is spliced in verbatim, so it must already be valid JavaScript expression
                // text such as JSON.
                val msgTemp = "cc.receiveNativeData($msg)"
                Cocos2dxJavascriptJavaBridge.evalString(msgTemp)
            }
        }

        fun msgFromWeex(msg: String) {
            Cocos2dxHelper.runOnGLThread {
                // Gson encodes the String as an escaped literal, so {"a":1} arrives as the string
                // "{\"a\":1}", not an object.
                val strInfo = "cc.receiveWeexData(${Gson().toJson(msg)})"
                try {
                    Cocos2dxJavascriptJavaBridge.evalString(strInfo)
                } catch (e: Error) {
                    e.printStackTrace()
                }
            }
        }
    }
}
