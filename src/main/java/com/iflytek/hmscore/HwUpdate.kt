/*
 * Checks for a newer app version through the Huawei update SDK and reports the outcome as a
 * string. checkUpdate stores the dialog flag and the result callback in this singleton, then
 * starts a check whose answer arrives in checkUpdateCallBack. onUpdateInfo turns the returned
 * status into "7", "3" or a Chinese error message, may show the SDK update dialog, and ends the
 * process when a forced update is cancelled. Because the flag and callback are shared fields, a
 * later checkUpdate replaces them for a check still in flight.
 */
package com.iflytek.hmscore

import android.content.Intent
import android.util.Log
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_base.info.DeviceInfo
import java.io.Serializable
import kotlin.system.exitProcess

/**
 * 华为应用更新检测
 */
object HwUpdate {

    private val TAG = "print#HwUpdate"
    /**
     * Receives "7" when an update is available, "3" when there is none, or an error message for
     * any other status.
     */
    var callback: ((String) -> Unit)? = null
    var show = false//是否弹窗，如果为true，表示自动弹窗显示

    val checkUpdateCallBack = object : CheckUpdateCallBack {
        override fun onUpdateInfo(intent: Intent?) {
            Log.d(TAG, "onUpdateInfo: ")
            if (intent != null) {
                // A missing status reads as -99, which matches no case below and reports "未知错误";
                // status 7 without an ApkUpgradeInfo extra also falls to that else branch and
                // reports the same text.
                val status = intent.getIntExtra("status", -99)
                Log.d(TAG, "onUpdateInfo: status = $status")
                val rtnCode = intent.getIntExtra("failcause", -99)
                Log.d(TAG, "onUpdateInfo: rtnCode = $rtnCode")
                val rtninfo = intent.getStringExtra("failreason")
                //compulsoryUpdateCancel用来判断强制更新被过滤，表示更新提示框取消强制更新
                val compulsoryUpdateCancel = intent.getBooleanExtra("compulsoryUpdateCancel", false)
                val info: Serializable? = intent.getSerializableExtra("updatesdk_update_info")
                if (status == 7 && info is ApkUpgradeInfo) {
                    callback?.invoke("7")
                    // 获取服务器返回信息，弹出应用升级版本信息提示框，由用户选择是否升级
                    if (show) {
                        JosApps.getAppUpdateClient(BaseApplication.appContext)
                            .showUpdateDialog(BaseApplication.appContext, info, true)
                    }
                } else if (status == 3) {
                    callback?.invoke("3")
                    //没有最新版本
                } else {
                    callback?.invoke(when (status) {
                        1 -> "参数错误"
                        2 -> "网络连接错误"
                        4 -> "用户取消了升级"
                        5 -> "升级时应用安装失败"
                        6 -> "查询更新信息失败"
                        8 -> "华为应用市场被禁用"
                        9 -> "应用正在应用市场中更新"
                        else -> "未知错误"
                    })
                }
                // Checked after whichever status branch ran, so the callback has already fired
                // before the process exits.
                if (compulsoryUpdateCancel) {
                    //此处强制更新点取消后的处理，如退出应用
                    exitProcess(0)
                }
            }
        }

        override fun onMarketInstallInfo(intent: Intent?) {
            //HUAWEI AppGallery安装状态回调
            Log.d(TAG, "onMarketInstallInfo: ")
        }

        override fun onMarketStoreError(errorCode: Int) {
            Log.e(TAG, "onMarketStoreError:  errorCode = $errorCode")
        }

        override fun onUpdateStoreError(errorCode: Int) {
            Log.e(TAG, "onUpdateStoreError:  errorCode = $errorCode")
        }
    }

    /**
     * 仅仅调用检测，并不真正更新
     */
    fun checkUpdate(show: Boolean, callback: (String) -> Unit) {
        this.show = show
        this.callback = callback
        // On devices that are neither Huawei nor Honor no check starts, so the callback is never
        // invoked.
        if (DeviceInfo.deviceInfo.isHuaWei() || DeviceInfo.deviceInfo.isHonor()) {
            JosApps.getAppUpdateClient(BaseApplication.appContext)
                .checkAppUpdate(BaseApplication.appContext, checkUpdateCallBack)
        }
    }

}
