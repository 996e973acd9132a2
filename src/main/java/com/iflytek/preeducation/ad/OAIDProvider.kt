/*
 * Obtains the device OAID through the MdidSdkHelper SDK and caches it with MMKVUtil. init loads
 * the native library, sets a five-second global timeout and installs a certificate read from
 * assets. getOAID suspends until a non-empty cached value, the SDK listener or a failing return
 * code resumes it, and it yields the ID or an empty string. A supported, non-empty ID is written
 * back under OAID_KEY, so later calls skip the SDK.
 */
package com.iflytek.preeducation.ad

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.print
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * oaid 请求管理类
 **/

object OAIDProvider {
    /**
     * Serves both as the native library name loaded in init and as the MMKV key of the cached
     * OAID.
     */
    private const val OAID_KEY = "msaoaidsec"


    fun init(ctx: Context, certName: String) {
        System.loadLibrary(OAID_KEY)
        OAID_KEY.print()
        //超过5秒超时返回
        MdidSdkHelper.setGlobalTimeout(5000)
        // 证书加载
        (("oaid 证书加载：") + MdidSdkHelper.InitCert(ctx, readCertContent(ctx, certName))).print()
    }

    suspend fun getOAID(ctx: Context): String = suspendCoroutine {
        val oAIDLocal = MMKVUtil.getValueOfString(OAID_KEY)
        if (oAIDLocal.isNotEmpty()) {
            it.resume(oAIDLocal)
        } else {
            try {
                val code = MdidSdkHelper.InitSdk(
                    /* context = */ ctx,
                    /* isGetOaid = */ true,
                    /* isGetVaid = */ true,
                    /* isGetAaid = */ true,
                    /* isGetOtherId = */ true,
                    /* listener = */ object : IIdentifierListener {
                        override fun onSupport(supplier: IdSupplier) {
                            val oaid = supplier.oaid
                            if (supplier.isSupported && oaid != null && oaid.isNotEmpty()) {
                                MMKVUtil.setValueOfString(OAID_KEY, oaid)
                                try {
                                    // Resuming the same continuation twice throws
                                    // IllegalStateException, so each resume is guarded, since the
                                    // listener and the return-code check can both try to resume.
                                    it.resume(oaid)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    it.resume("")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    }
                )
                // Per toMsg, 1008610 means success and 1008614 means the result comes
                // asynchronously, so the listener supplies the value; any other code ends the wait
                // with an empty string.
                if (code != 1008610 && code != 1008614) {
                    ("oaid 获取失败：" + code.toMsg()).print()
                    try {
                        it.resume("")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception from InitSdk also ends the wait with an empty string.
                it.resume("")
            }
        }
    }

    //读取assets目录下文件
    private fun readCertContent(ctx: Context, certName: String): String {
        // use closes the reader after the whole asset is read as UTF-8; a missing asset makes open
        // throw, and init does not catch it.
        return InputStreamReader(ctx.assets.open(certName), Charsets.UTF_8).use { it.readText() }
    }

    //返回值说明
    private fun Int.toMsg(): String {
        return when (this) {
            1008611 -> {
                "不支持的设备厂商"
            }
            1008612 -> {
                "不支持的设备"
            }
            1008613 -> {
                " 加载配置文件出错"
            }
            1008614 -> {
                "获取接口是异步的"
            }
            1008615 -> {
                "sdk 调用出错"
            }
            1008616 -> {
                "证书未初始化或证书无效"
            }
            1008610 -> {
                "成功"
            }
            else -> "位置错误"
        }
    }


}
