/*
 * Receives QQ share callbacks and closes itself once the outcome is known. A callback arrives
 * either as a URL-scheme intent in onCreate or onNewIntent, or as a result in onActivityResult.
 * handleIntent hands scheme data to Tencent.handleResultData with a listener that turns success,
 * error or cancel into a local broadcast through sendShareResult and then finishes. A five-second
 * timer closes the activity if no callback comes. onActivityResult forwards to
 * Tencent.onActivityResultData instead, preferring a listener fetched by reflection from
 * IFThirdQQModule over one that only logs and finishes; both paths run only while mTencent is set.
 */
package com.iflytek.preeducation.qqapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.applog.tracker.Tracker
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQEntryActivity : Activity() {
    /**
     * Created in onCreate and only tested for null afterwards; the SDK calls in handleIntent and
     * onActivityResult are static on Tencent and do not use this instance.
     */
    private var mTencent: Tencent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "QQEntryActivity onCreate 被调用")
        // 设置QQ隐私协议授权
        Tencent.setIsPermissionGranted(true)
        Log.d(TAG, "设置QQ隐私协议授权成功")
        // 初始化Tencent实例
        mTencent = Tencent.createInstance(QQ_APP_ID, this)
        
        try {
            val intent = getIntent()
            Log.d(TAG, "QQEntryActivity onCreate: intent=$intent")
            Log.d(TAG, "QQEntryActivity onCreate: intent.data=${intent.data}")
            Log.d(TAG, "QQEntryActivity onCreate: intent.action=${intent.action}")
            
            // 如果没有URL Scheme数据，直接关闭Activity
            if (intent.data == null && intent.getDataString() == null) {
                Log.d(TAG, "没有URL Scheme数据，直接关闭")
                finish()
                return
            }
            
            Log.d(TAG, "检测到URL Scheme回调，尝试处理")
            // 处理QQ回调
            handleIntent(intent)
        } catch (e: Exception) {
            Log.e(TAG, "QQEntryActivity onCreate 异常", e)
            e.printStackTrace()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see this callback rather than the launch
        // intent; there is no early exit here, and handleIntent decides whether to finish.
        setIntent(intent)
        handleIntent(intent)
    }
    
    /**
     * 处理Intent回调
     * 当QQ App通过URL Scheme回调时，需要调用handleResultData处理
     */
    private fun handleIntent(intent: Intent) {
        val dataString = intent.getDataString()
        val dataUri = intent.data
        val scheme = intent.scheme
        Log.d(TAG, "handleIntent: data=$dataString, dataUri=$dataUri, scheme=$scheme, action=${intent.action}")
        Log.d(TAG, "handleIntent: intent.extras=${intent.extras}")
        Log.d(TAG, "handleIntent: intent.data=${intent.data}")
        
        // 创建IUiListener（用于处理QQ分享回调），结果通过广播发送
        val listener = object : IUiListener {
            override fun onComplete(response: Any?) {
                Log.d(TAG, "handleIntent - QQ分享成功: $response")
                sendShareResult(true, "分享成功")
                finish()
            }
            
            override fun onError(error: UiError?) {
                Log.e(TAG, "handleIntent - QQ分享失败: ${error?.errorMessage}")
                sendShareResult(false, error?.errorMessage ?: "分享失败")
                finish()
            }
            
            override fun onCancel() {
                Log.d(TAG, "handleIntent - QQ分享取消")
                sendShareResult(false, "分享取消")
                finish()
            }
            
            override fun onWarning(code: Int) {
                Log.w(TAG, "handleIntent - QQ分享警告: code=$code")
            }
        }
        
        // 处理QQ回调
        // 检查Intent是否包含URL Scheme回调数据
        if (mTencent != null && (dataString != null || dataUri != null || scheme == "tencent" + QQ_APP_ID)) {
            Log.d(TAG, "尝试通过 handleResultData 处理URL Scheme回调")
            try {
                Tencent.handleResultData(intent, listener)
                Log.d(TAG, "handleResultData 调用成功，等待回调")
                
                // 设置超时，如果5秒内没有回调，关闭Activity
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                handler.postDelayed({
                    if (!isFinishing) {
                        Log.w(TAG, "handleResultData 回调超时，关闭Activity")
                        finish()
                    }
                }, 5000)
            } catch (e: Exception) {
                Log.e(TAG, "handleResultData 调用失败", e)
                finish()
            }
        } else {
            // 如果没有回调数据，直接关闭Activity（避免空白页面）
            Log.d(TAG, "handleIntent: 没有回调数据，直接关闭")
            finish()
        }
    }
    
    /**
     * 发送分享结果广播
     */
    private fun sendShareResult(success: Boolean, message: String?) {
        // Receivers tell success from failure by the action alone; the message travels under the
        // "error" extra in both cases, for example "分享成功" on success.
        val action = if (success) {
            "com.iflytek.qq_share_success"
        } else {
            "com.iflytek.qq_share_failed"
        }
        val intent = Intent(action)
        intent.putExtra("error", message)
        Log.d(TAG, "发送广播: action=$action, message=$message")
        try {
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            Log.d(TAG, "广播发送成功")
        } catch (e: Exception) {
            Log.e(TAG, "广播发送失败", e)
        }
    }
    
    /**
     * 处理Activity回调
     * 优先交给IFThirdQQModule的listener处理，否则使用本地listener
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "QQEntryActivity.onActivityResult: requestCode=$requestCode, resultCode=$resultCode, data=$data")
        if (data != null) {
            Log.d(TAG, "QQEntryActivity.onActivityResult: data.getData()=${data.data}")
            Log.d(TAG, "QQEntryActivity.onActivityResult: data.getExtras()=${data.extras}")
        }
        
        if (mTencent != null) {
            // 从IFThirdQQModule获取当前的shareListener（如果有）
            var shareListener: IUiListener? = null
            // invoke(null) needs getCurrentShareListener to be static; a missing class or method,
            // an invocation error or a result that is not an IUiListener all leave shareListener
            // null.
            try {
                val moduleClass = Class.forName("com.iflytek.preeducation.component.IFThirdQQModule")
                val getShareListenerMethod = moduleClass.getDeclaredMethod("getCurrentShareListener")
                val listenerObj = getShareListenerMethod.invoke(null)
                if (listenerObj is IUiListener) {
                    shareListener = listenerObj
                }
            } catch (e: Exception) {
                Log.w(TAG, "无法获取QQ分享listener: ${e.message}")
            }
            
            // 创建一个listener来处理回调（如果IFThirdQQModule的listener不可用，使用本地listener）
            val listener = shareListener ?: object : IUiListener {
                override fun onComplete(response: Any?) {
                    Log.d(TAG, "QQEntryActivity.onActivityResult - QQ分享成功: $response")
                    finish()
                }
                
                override fun onError(error: UiError?) {
                    Log.e(TAG, "QQEntryActivity.onActivityResult - QQ分享失败: ${error?.errorMessage}")
                    finish()
                }
                
                override fun onCancel() {
                    Log.d(TAG, "QQEntryActivity.onActivityResult - QQ分享取消")
                    finish()
                }
                
                override fun onWarning(code: Int) {
                    Log.w(TAG, "QQEntryActivity.onActivityResult - QQ分享警告: code=$code")
                }
            }
            
            // 处理QQ回调
            if (shareListener != null) {
                Log.d(TAG, "使用IFThirdQQModule的listener处理回调")
                Tencent.onActivityResultData(requestCode, resultCode, data, shareListener)
            } else {
                Log.d(TAG, "IFThirdQQModule的listener为null，使用本地listener")
                Tencent.onActivityResultData(requestCode, resultCode, data, listener)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is passed to the tracker first, and its return value is ignored, so dispatch
        // to the views is decided only by super.
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    companion object {
        private const val TAG = "QQEntryActivity"
        /**
         * Passed to createInstance and appended to "tencent" to form the scheme that handleIntent
         * accepts.
         */
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
