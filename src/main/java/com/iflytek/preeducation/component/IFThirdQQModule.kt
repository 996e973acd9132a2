/*
 * Exposes QQ sharing to Weex JavaScript. isInstallQQ reports whether the QQ or TIM package is
 * present. qqShare validates its input, stores the JS callback in currentCallback, then prepares
 * the share on a background thread so a remote image can be downloaded and cached as a JPEG, and
 * posts the SDK call to the main looper. The result reaches handleShareResult from the IUiListener
 * built for each share or from local broadcasts; either JS method registers the receiver on first
 * use, and each result is delivered once. onActivityDestroy unregisters the receiver and drops any
 * pending callback.
 */
package com.iflytek.preeducation.component

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.jaltero.framework.message.MessageCreater

import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * QQ 分享模块
 * 使用腾讯 QQ SDK 进行分享
 */
class IFThirdQQModule : WXModule() {

    companion object {
        private const val TAG = "IFThirdQQModule"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        
        /**
         * 当前分享的回调监听器
         */
        @Volatile
        @JvmStatic
        var currentShareListener: IUiListener? = null
            /**
             * Only code in the same Kotlin module can replace the listener. It is set just before
             * each share is posted, and clearCurrentShareListener resets it to null when the
             * listener gets a complete, error or cancel event.
             */
            internal set

        /**
         * 清除当前分享的监听器
         */
        fun clearCurrentShareListener() {
            currentShareListener = null
        }

        /**
         * 广播Action定义
         */
        private const val ACTION_QQ_SHARE_SUCCESS = "com.iflytek.qq_share_success"
        /**
         * Both actions are received only through LocalBroadcastManager, so a sender must broadcast
         * them locally in the same process. The failure intent may carry an "error" string extra.
         */
        private const val ACTION_QQ_SHARE_FAILED = "com.iflytek.qq_share_failed"
    }

    /**
     * Created lazily by getTencent and reused for every later share made by this module instance.
     */
    private var mTencent: Tencent? = null

    /**
     * Holds the JS callback of the share in flight. qqShare overwrites it, and handleShareResult
     * sets it to null after one invoke.
     */
    private var currentCallback: com.taobao.weex.bridge.JSCallback? = null
    
    /**
     * 广播接收器（用于接收分享结果）
     */
    private var shareBroadcastReceiver: BroadcastReceiver? = null
    
    /**
     * 标记广播接收器是否已注册
     */
    private var isReceiverRegistered = false

    /**
     * 获取 Tencent 实例
     */
    private fun getTencent(): Tencent? {
        // If the Weex instance has no context, this returns null without creating an instance, and
        // shareToQQ then reports an SDK init failure.
        val context = mWXSDKInstance.context ?: return null
        // setIsPermissionGranted runs before createInstance, and both run only on the first call
        // that has a context, because later calls return the cached mTencent.
        if (mTencent == null) {
            // 设置QQ隐私协议授权
            Tencent.setIsPermissionGranted(true)
            Log.d(TAG, "设置QQ隐私协议授权成功")
            mTencent = Tencent.createInstance(QQ_APP_ID, context)
        }
        return mTencent
    }

    /**
     * 初始化广播接收器
     */
    private fun registerShareBroadcastReceiver() {
        // Repeated JS calls reuse the first registration. The flag is set only after
        // registerReceiver succeeds, so a failed registration is tried again on the next call.
        if (isReceiverRegistered) {
            return
        }

        val context = mWXSDKInstance.context ?: return

        shareBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Log.d(TAG, "BroadcastReceiver.onReceive: action=${intent?.action}")
                when (intent?.action) {
                    ACTION_QQ_SHARE_SUCCESS -> {
                        Log.d(TAG, "收到分享成功广播")
                        handleShareResult(true, "分享成功")
                    }
                    ACTION_QQ_SHARE_FAILED -> {
                        // A failure broadcast without an "error" extra still produces a failure
                        // result, using the default text.
                        val errorMessage = intent.getStringExtra("error") ?: "分享失败"
                        Log.d(TAG, "收到分享失败广播: $errorMessage")
                        handleShareResult(false, errorMessage)
                    }
                    else -> {
                        Log.w(TAG, "收到未知广播: ${intent?.action}")
                    }
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(ACTION_QQ_SHARE_SUCCESS)
            addAction(ACTION_QQ_SHARE_FAILED)
        }

        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(shareBroadcastReceiver!!, filter)
            isReceiverRegistered = true
        } catch (e: Exception) {
            Log.e(TAG, "注册广播接收器失败", e)
        }
    }

    /**
     * 处理分享结果
     */
    private fun handleShareResult(success: Boolean, message: String) {
        Log.d(TAG, "handleShareResult: success=$success, message=$message, callback=${currentCallback != null}")
        // A result is delivered at most once. The callback is cleared after invoke, so a later
        // broadcast or listener event for the same share only logs a warning.
        currentCallback?.let {
            val result = if (success) {
                // Every message built by this module uses 10001 for success and 10002 for failure.
                // Here the text is passed as both the message and the data.
                MessageCreater.createInvokeMessage("10001", message, message)
            } else {
                MessageCreater.createInvokeMessage("10002", message, message)
            }
            Log.d(TAG, "调用 JavaScript 回调: $result")
            it.invoke(result)
            currentCallback = null
        } ?: run {
            Log.w(TAG, "handleShareResult: currentCallback 为 null，无法回调")
        }
    }

    /**
     * 判断是否安装手机QQ
     */
    @JSMethod(uiThread = true)
    fun isInstallQQ(jsCallback: com.taobao.weex.bridge.JSCallback?) {
        Log.d(TAG, "isInstallQQ 被调用")
        val context = mWXSDKInstance.context
        if (context == null) {
            Log.e(TAG, "isInstallQQ: context 为空")
            // A missing context returns 10002 with data "0", the same data value that means not
            // installed.
            jsCallback?.invoke(MessageCreater.createInvokeMessage("10002", "上下文为空", "0"))
            return
        }
        Log.d(TAG, "isInstallQQ: context 获取成功")
        // 注册广播接收器（如果还未注册）
        registerShareBroadcastReceiver()

        // The code is 10001 even when QQ is missing. JS must read the data field, "1" or "0", to
        // learn the install state.
        val installed = isQQInstalled(context)
        Log.d(TAG, "isInstallQQ: QQ安装状态=$installed")
        val result = MessageCreater.createInvokeMessage(
            "10001",
            if (installed) "已经安装QQ" else "没有安装QQ",
            if (installed) "1" else "0"
        )
        jsCallback?.invoke(result)
    }
    
    /**
     * QQ分享
     * @param url 分享的地址
     * @param title 分享的标题
     * @param desc 分享的描述
     * @param imgUrl 分享的图片 https或者本地图片
     * @param type 分享类型：空间(1)、好友（其他值）
     */
    @JSMethod(uiThread = true)
    fun qqShare(url: String?, title: String?, desc: String?, imgUrl: String?, type: Int, jsCallback: com.taobao.weex.bridge.JSCallback?) {
        Log.d(TAG, "qqShare 被调用: url=$url, title=$title, desc=$desc, imgUrl=$imgUrl, type=$type")
        val context = mWXSDKInstance.context ?: run {
            Log.e(TAG, "qqShare: context 为空")
            jsCallback?.invoke(MessageCreater.createInvokeMessage("10002", "上下文为空", null))
            return
        }
        Log.d(TAG, "qqShare: context 获取成功")
        // 注册广播接收器（如果还未注册）
        registerShareBroadcastReceiver()
        // The receiver is registered before validation, so a call with an empty url still sets up
        // result delivery for later shares.
        if (url.isNullOrEmpty()) {
            jsCallback?.invoke(
                MessageCreater.createInvokeMessage(
                    "10002",
                    "分享链接不能为空",
                    "分享链接不能为空"
                )
            )
            return
        }
        if (!isQQInstalled(context)) {
            jsCallback?.invoke(MessageCreater.createInvokeMessage("10002", "未安装QQ", "未安装QQ"))
            return
        }
        // The callback is stored only after every check passes. Early failures answer through
        // jsCallback directly and leave an earlier pending callback untouched.
        currentCallback = jsCallback
        // 在后台线程中准备分享内容（网络图片需要下载），分享接口在主线程中调用
        Thread {
            // Runs off the UI thread because loadImage may block on a download for up to 10 s
            // connect plus 10 s read.
            try {
                shareToQQ(context, url, title ?: "", desc ?: "", imgUrl, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are posted to the main looper, so handleShareResult runs on the UI
                // thread, as it does on the other failure paths.
                mainHandler.post { handleShareResult(false, "分享失败: ${e.message}") }
            }
        }.start()
    }


    
    /**
     * 检查QQ是否已安装
     */
    private fun isQQInstalled(context: Context): Boolean {
        // getPackageInfo throws when a package is absent. QQ is tried first, TIM is tried only
        // after that throws, and any other failure yields false.
        return try {
            val packageManager = context.packageManager
            try {
                val packageInfo = packageManager.getPackageInfo("com.tencent.mobileqq", 0)
                packageInfo != null
            } catch (e: Exception) {
                try {
                    val packageInfo2 = packageManager.getPackageInfo("com.tencent.tim", 0)
                    packageInfo2 != null
                } catch (_: Exception) {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 使用QQ SDK进行分享
     */
    private fun shareToQQ(
        context: Context,
        url: String,
        title: String,
        desc: String,
        imgUrl: String?,
        type: Int
    ) {
        // 获取Activity上下文（QQ分享需要Activity上下文）
        val activity = context as? Activity ?: run {
            // The SDK share calls need an Activity. The failure is posted rather than called
            // directly because this runs on the background thread.
            mainHandler.post { handleShareResult(false, "无法获取Activity") }
            return
        }

        // 获取Tencent实例
        val tencent = getTencent() ?: run {
            mainHandler.post { handleShareResult(false, "QQ SDK初始化失败") }
            return
        }

        // 构建分享参数
        val bundle = Bundle()
        // These bundle keys are the ones the Tencent share calls read. Title and summary are never
        // null here because qqShare replaces null with "".
        bundle.putString("title", title)
        bundle.putString("summary", desc)
        bundle.putString("targetUrl", url)
        bundle.putString("appName", "熊小球")

        // 处理图片
        if (!imgUrl.isNullOrEmpty()) {
            // Image handling is best effort. Any exception leaves the bundle without an image, and
            // the share goes ahead without it.
            try {
                // 加载图片（网络图片会先下载）
                val bitmap = loadImage(imgUrl)
                if (bitmap != null) {
                    // 保存到本地临时文件
                    val imagePath = saveBitmapToLocal(context, bitmap)
                    if (!imagePath.isNullOrEmpty()) {
                        if (type == 1) {
                            // QZone分享，使用imageUrl数组
                            bundle.putStringArrayList("imageUrl", arrayListOf(imagePath))
                        } else {
                            // 好友分享，使用imageUrl字符串
                            bundle.putString("imageUrl", imagePath)
                        }
                    }
                } else if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                    // 直接使用网络图片URL
                    if (type == 1) {
                        bundle.putStringArrayList("imageUrl", arrayListOf(imgUrl))
                    } else {
                        bundle.putString("imageUrl", imgUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 创建分享监听器
        val listener = object : IUiListener {
            // onComplete, onError and onCancel each finish the share and clear the static
            // listener.
            override fun onComplete(response: Any?) {
                Log.d(TAG, "QQ分享成功回调: $response")
                handleShareResult(true, "分享成功")
                clearCurrentShareListener()
            }

            override fun onError(error: UiError?) {
                Log.e(TAG, "QQ分享失败回调: ${error?.errorMessage}")
                handleShareResult(false, "分享失败: ${error?.errorMessage ?: "未知错误"}")
                clearCurrentShareListener()
            }

            override fun onCancel() {
                Log.d(TAG, "QQ分享取消回调")
                handleShareResult(false, "分享取消")
                clearCurrentShareListener()
            }

            // A warning does not finish the share, so currentCallback stays pending.
            override fun onWarning(code: Int) {
                Log.w(TAG, "QQ分享警告回调: code=$code")
            }
        }
        
        // 保存当前的监听器
        currentShareListener = listener

        // 根据类型调用不同的分享接口
        mainHandler.post {
            // The SDK is invoked on the main thread. An exception thrown there is reported
            // directly, since this block already runs on the main looper.
            try {
                if (type == 1) {
                    // 分享到QQ空间
                    tencent.shareToQzone(activity, bundle, listener)
                } else {
                    // 分享到QQ好友
                    tencent.shareToQQ(activity, bundle, listener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handleShareResult(false, "分享失败: ${e.message}")
            }
        }

        // This is logged once the call has been queued, possibly before the posted block runs.
        Log.d(TAG, "已调用QQ分享")
    }

    /**
     * 保存Bitmap到本地临时文件
     */
    private fun saveBitmapToLocal(context: Context, bitmap: Bitmap): String? {
        // Each share writes a new file in the cache directory, named by the current millisecond,
        // at JPEG quality 90. Any I/O failure returns null, and the share then goes ahead without
        // an image.
        return try {
            val cacheDir = context.cacheDir
            val file = File(cacheDir, "qq_share_${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加载图片（同步方式，用于QQ分享）
     */
    private fun loadImage(imgUrl: String): Bitmap? {
        // The choice between download and file path is a case-sensitive prefix test. decodeFile
        // returns null for a missing or undecodable file, and that null leads to the URL fallback
        // or to no image.
        return try {
            if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                // 网络图片，需要下载
                loadImageFromUrl(imgUrl)
            } else {
                // 本地图片路径
                BitmapFactory.decodeFile(imgUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从URL加载图片（同步方式）
     */
    private fun loadImageFromUrl(urlString: String): Bitmap? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            // Both timeouts are 10 s. A timeout throws, and the catch returns null, which makes
            // shareToQQ pass the remote URL as is.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.connect()
            val inputStream = connection.inputStream
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            connection.disconnect()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Bound to the main looper, so blocks posted from the share thread run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * 清理资源，注销广播接收器
     */
    override fun onActivityDestroy() {
        super.onActivityDestroy()
        // Unregistering is attempted only for a receiver that was registered. The flag is reset
        // only when unregisterReceiver succeeds.
        if (isReceiverRegistered && shareBroadcastReceiver != null) {
            val context = mWXSDKInstance.context
            if (context != null) {
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(shareBroadcastReceiver!!)
                    isReceiverRegistered = false
                } catch (e: Exception) {
                    Log.e(TAG, "注销广播接收器失败", e)
                }
            }
        }
        shareBroadcastReceiver = null
        // With the callback cleared, a share result that arrives after destruction is only logged
        // by handleShareResult.
        currentCallback = null
    }

}
