/*
 * Lets script code open another installed app by package name, or send the user somewhere to
 * install it. jump goes straight to openAppStore. jumpToApp maps a fixed display name to a package
 * and calls jumpToOthers. jumpToOthers tries the app's launch intent first and falls back to
 * openAppStore when there is none or launching fails. openAppStore chooses by phone brand first,
 * then by publish channel, and otherwise opens a web download page.
 */
package com.iflytek.preeducation.component

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.iflytek.preeducation.util.PublishChannel
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule

class JumpToUpdateModule : WXModule() {
    val TAG = "JumpToUpdateModule"

    @JSMethod
    fun jump(packageName: String){
        Log.d(TAG, "jump: ")
        openAppStore(packageName)
    }

    @JSMethod
    fun jumpToApp(name: String){
        // Only four exact display names are mapped; any other name falls through the when and
        // nothing happens.
        when(name){
            "讯飞熊小球拼音" -> jumpToOthers("com.iflytek.preeducationpy")
            "讯飞熊小球识字" -> jumpToOthers("com.iflytek.preeducation")
            "讯飞熊小球阅读" -> jumpToOthers("com.iflytek.preeducation.read")
            "讯飞熊小球国学" -> jumpToOthers("com.iflytek.preeducation.culture")
        }
    }

    @JSMethod
    fun jumpToOthers(packageName: String){
        try {
                val pm = mWXSDKInstance.context.packageManager
                val intent = pm.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context needs a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mWXSDKInstance.context.startActivity(intent)
                    Log.d(TAG, "onResume: 启动")
                } else {
                    Log.d(TAG, "onResume: intent is null")
                    openAppStore(packageName)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while launching is treated like a missing app, so the user is sent to
            // the store.
            openAppStore(packageName)
            Log.d(TAG, "onResume: e = ${e.message}")
        }
    }

    fun openAppStore(packageName: String){
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // The brand is lowercased and looked up in one comma-joined string, so "Xiaomi"
            // becomes "xiaomi" and takes the market URI path.
            if ("huawei,xiaomi,oppo,vivo,honor".contains(Build.BRAND.toLowerCase())) {
                intent.data = Uri.parse("market://details?id=$packageName")
                if (intent.resolveActivity(mWXSDKInstance.context.packageManager) != null) {
                    mWXSDKInstance.context.startActivity(intent)
                    Log.d(TAG, "jump: 跳转到应用商店详情页")
                } else {
                    //说明你手机没有安装应用市场
                    intent.data = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName")
                    // The https fallback is started without a resolve check; if that fails, the
                    // outer catch only logs it.
                    mWXSDKInstance.context.startActivity(intent)
                    Log.d(TAG, "jump: 四大机型进入浏览器下载")
                }
            } else if ("yxp" == PublishChannel.getChannel(mWXSDKInstance.context)) {
                Log.i(TAG, "openAppStore: youxuepaiyingyongshangdian")
                // For this channel a separate store is opened by a custom action, with extras
                // naming the package and asking for automatic download.
                val storeIntent = Intent()
                storeIntent.action = "com.noahedu.appdetail.curtainapp"
                storeIntent.putExtra("curtainapp", true)
                storeIntent.putExtra("packagename", packageName)
                storeIntent.putExtra("autoDownload", true)
                mWXSDKInstance.context.startActivity(storeIntent)
            } else {
                intent.data = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName")
                mWXSDKInstance.context.startActivity(intent)
                Log.d(TAG, "jump: 其他机型进入浏览器下载 android.os.Build.BRAND.toLowerCase() = ${android.os.Build.BRAND.toLowerCase()}")
            }
        } catch (e: Exception) {
            // Errors are only logged, so the script gets no result whether the jump worked or not.
            Log.e(TAG, "jump: e.message = ${e.message}   ${android.os.Build.BRAND.toLowerCase()}")
        }
    }
}
