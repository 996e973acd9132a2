/*
 * Gets the device OAID through MdidSdkHelper and caches it in MMKV under OAID_KEY. init prepares
 * the SDK by loading its native library, setting a 5000 global timeout and installing a
 * certificate read from app assets. getOAID and getOAIDSyncWithTimeout call InitSdk only when the
 * cache is empty, and store a supported, non-empty ID so later calls return it at once.
 * getOAIDSync never calls the SDK and only reads the cache.
 */
package com.iflytek.library_base.utils

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.print
import java.io.InputStreamReader

/**
 * 描    述：OAID提供者
 */
object OAIDProvider {
    /**
     * Serves as the MMKV key for the cached ID, and is the same string init passes to
     * System.loadLibrary.
     */
    private const val OAID_KEY = "msaoaidsec"

    /**
     * onSuccess receives either the ID or an empty string for an unsupported device. onError
     * receives a message when InitSdk throws or when the caller's own onSuccess throws.
     */
    interface OAIDCallback {
        fun onSuccess(oaid: String)
        fun onError(error: String)
    }

    fun init(ctx: Context,certName:String) {
        System.loadLibrary("msaoaidsec")
        OAID_KEY.print()
        MdidSdkHelper.setGlobalTimeout(5000)
        val cert = readCertContent(ctx,certName)
        // The InitCert result is only logged, so init returns normally whatever the certificate
        // outcome is.
        val initCertRet = MdidSdkHelper.InitCert(ctx, cert)
        "oaid 证书加载：$initCertRet".print()
    }

    fun getOAID(ctx: Context, callback: OAIDCallback) {
        // Any non-empty cached value ends the call at once, with onSuccess run on the caller's
        // thread before getOAID returns.
        val cacheOAID = MMKVUtil.getValueOfString(OAID_KEY)
        if (cacheOAID.isNotEmpty()) {
            callback.onSuccess(cacheOAID)
            return
        }
        
        try {
            // 打开oaid的可选功能开关
            MdidSdkHelper.InitSdk(ctx, true, true, true, true) { supplier ->
                val oaid = supplier.oaid
                // Only a supported, non-null, non-empty ID is cached. Otherwise onSuccess gets an
                // empty string and nothing is stored, so the next call asks the SDK again.
                if (supplier.isSupported && oaid != null && oaid.isNotEmpty()) {
                    MMKVUtil.setValueOfString(OAID_KEY, oaid)
                    // If the caller's onSuccess throws, the exception is caught here and reported
                    // through onError, so one request can reach both callbacks.
                    try {
                        callback.onSuccess(oaid)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onError("回调执行异常: ${e.message}")
                    }
                    } else {
                    try {
                        callback.onSuccess("")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onError("回调执行异常: ${e.message}")
                    }
                    }
                }
            } catch (e: Exception) {
            e.printStackTrace()
            callback.onError("OAID获取异常: ${e.message}")
        }
    }

    /**
     * 从缓存中同步获取OAID，无缓存时返回null
     */
    fun getOAIDSync(): String? {
        // An empty cached value and a failing MMKV read both give null.
        return try {
            val cacheOAID = MMKVUtil.getValueOfString(OAID_KEY)
            if (cacheOAID.isNotEmpty()) {
                cacheOAID
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 同步获取OAID（带超时控制）
     * 如果超时则返回null
     */
    fun getOAIDSyncWithTimeout(ctx: Context, timeoutMs: Long = 3000): String? {
        val cacheOAID = MMKVUtil.getValueOfString(OAID_KEY)
        if (cacheOAID.isNotEmpty()) {
            return cacheOAID
        }
        
        // result and isCompleted are shared between the SDK callback and this thread, and both are
        // written under lock.
        var result: String? = null
        var isCompleted = false
        val lock = Object()
        try {
            MdidSdkHelper.InitSdk(ctx, true, true, true, true) { supplier ->
                synchronized(lock) {
                    val oaid = supplier.oaid
                    if (supplier.isSupported && oaid != null && oaid.isNotEmpty()) {
                        MMKVUtil.setValueOfString(OAID_KEY, oaid)
                        result = oaid
                    } else {
                        result = ""
                    }
                    // isCompleted is set before notifyAll, so a caller that reaches the wait later
                    // skips waiting entirely.
                    isCompleted = true
                    lock.notifyAll()
                }
            }
            
            // 等待异步回调完成（带超时）
            synchronized(lock) {
                // Suppose timeoutMs is 3000 and the callback fires at 5000. wait returns after
                // 3000 with result still null. The late callback still caches the ID, so a later
                // call returns it from the cache.
                if (!isCompleted) {
                    lock.wait(timeoutMs)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Gives the ID, an empty string when the device is unsupported, or null on timeout or
        // exception.
        return result
    }

    private fun readCertContent(ctx: Context, certName: String): String {
        // The certificate is read by file name from the APK assets, and a missing file makes open
        // throw out of init.
        val inputStream = ctx.assets.open(certName)
        return InputStreamReader(inputStream, Charsets.UTF_8).use { it.readText() }
    }

    /**
     * Any code not listed gets the final fallback text.
     */
    private fun Int.toMsg(): String {
        return when(this){
            1008611 -> "不支持的设备厂商"
            1008612 -> "不支持的设备"
            1008613 -> " 加载配置文件出错"
            1008614 -> "获取接口是异步的"
            1008615 -> "sdk 调用出错"
            1008610 -> "成功"
            1008616 -> "证书未初始化或证书无效"
            else -> "位置错误"
        }
    }
}
