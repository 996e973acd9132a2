package com.iflytek.preeducation.cocos

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.iflytek.library_common.dialog.LaunchAppDialog
import org.cocos2dx.lib.Cocos2dxHelper.getActivity
import java.util.Locale

/**
 * 对应的是跳转应用商店更新的时候使用到的桥接文件
 *  如果是华为OPPO这些第三方市场的应用商店，就先调出市场应用商店，如果没有再调到腾讯应用宝
 *  其他机型的话直接跳转应用宝
 */
object CocoJumpToUpdateModule {
    /**
     * 参数1:packageName:应用包名
     */
    @JvmStatic
    fun jump(packageName: String) {
        openAppStore(packageName)
    }

    /**
     * 跳转到学习页面
     */
    @JvmStatic
    fun jumpToTraditionalpage() {
        val activity = getActivity()
        if(activity !=null){
            var intent = Intent()
            // The target class is named by string and resolved at launch inside this app's own
            // package.
            intent.setClassName(activity.packageName,"com.iflytek.preeducation.pages.study.StudyActivity")
            activity.startActivity(intent)
        }

    }

    /**
     * 跳转到其他应用
     * 参数1:packageName:应用包名
     */
    @JvmStatic
    fun jumpToOthers(packageName: String) {
        // This name applies to any package not matched below and only appears in the dialog text.
        var appName = "讯飞熊小球国学"
        if(packageName == "com.iflytek.preeducation"){
            appName = "讯飞熊小球"
        }else if(packageName == "com.iflytek.preeducation.read"){
            appName = "讯飞熊小球阅读"
        }

        val activity = getActivity()
        if (activity != null) {
            // The dialog is shown on the UI thread because the game calls in from its own thread.
            activity.runOnUiThread {
                LaunchAppDialog.launch(
                    activity.getFragmentManager(),
                    "确认打开\"$appName\"吗?"
                ) { result ->
                    if (result) {
                        try {
                            val intent: Intent? = activity.packageManager.getLaunchIntentForPackage(
                                packageName
                            )
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher entry, and the code then falls back to
                            // the store.
                            if (intent != null) {
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                activity.startActivity(intent)
                            } else {
                                openAppStore(packageName)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            openAppStore(packageName)
                        }
                    }
                }
            }
        }
    }

    internal fun openAppStore(packageName: String?) {
        val activity = getActivity()
        if (activity != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                val market = "huawei,xiaomi,oppo,vivo,honor"
                // The test is containment in one comma-joined string, so it matches by substring
                // and not by whole list entry.
                if (market.contains(Build.BRAND.lowercase(Locale.getDefault()))) {
                    intent.data =
                        Uri.parse("market://details?id=$packageName")
                    // resolveActivity is null when no installed app handles the market scheme, so
                    // the web page is opened instead.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent)
                    } else {
                        intent.data =
                            Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName")
                        activity.startActivity(intent)
                    }
                } else {
                    intent.data =
                        Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName")
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
