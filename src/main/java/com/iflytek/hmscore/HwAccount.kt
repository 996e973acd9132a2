/*
 * Wraps account sign-in, sign-out and revoking authorization behind one shared instance from
 * getInstance. Silent sign-in runs first. If it fails with an ApiException, the interactive
 * sign-in activity is launched, and its result must be fed back through silentSignInByHwIdResult.
 * Both paths end by passing the stored callback either the account JSON or an error code string.
 */
package com.iflytek.hmscore

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.iflytek.library_base.BaseApplication

class HwAccount : LifecycleObserver {
    private val TAG = HwAccount::class.java.simpleName


    /**
     * Each silentSignInByHwId call replaces this, so only the latest caller is answered.
     */
    var callback: ((String) -> Unit)? = null


    private val mAuthParam by lazy {
        AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setEmail()
                .setIdToken()
                .createParams()
    }

    /**
     * Built on first use with whatever BaseApplication.mActivity holds at that moment, and never
     * rebuilt afterwards.
     */
    private val mAuthService: AccountAuthService by lazy {
        AccountAuthManager.getService(BaseApplication.mActivity, mAuthParam)
    }

    /**
     * Only requestCode 666, the code passed to startActivityForResult below, is handled; other
     * codes invoke nothing. A failed parse yields "100", while a non-OK result or null data yields
     * "101".
     */
    val silentSignInByHwIdResult: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit) =
            { requestCode, resultCode, data ->
                if (requestCode == 666) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
                        if (authAccountTask.isSuccessful) {
                            dealWithResultOfSignIn(authAccountTask.result)
                        } else {
                            callback?.invoke("100")
                        }
                    } else {
                        callback?.invoke("101")
                    }

                }
            }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.d(TAG, "onCreate: ")
    }

    /**
     * 静默登陆
     */
    fun silentSignInByHwId(result: (result: String) -> Unit) {
        callback = result
        val task = mAuthService.silentSignIn()
        task.addOnSuccessListener {
            dealWithResultOfSignIn(it)
        }
        task.addOnFailureListener {
            Log.d(TAG, "silentSignInByHwId: 静默登陆失败，显示登陆")
            //未登录，自动触发登录操作
            if (it is ApiException) {
                val intent = mAuthService.signInIntent
                intent.putExtra("intent.extra.isfullscreen", true)
                intent.putExtra("intent.extra.isfullscreen", true)
                BaseApplication.mActivity.startActivityForResult(intent, 666)
            }
        }
    }

    /**
     * If no callback is set, the account JSON is dropped after logging.
     */
    private fun dealWithResultOfSignIn(authAccount: AuthAccount) {
        Log.i(TAG, "dealWithResultOfSignIn: callback = $callback")
        Log.i(TAG, "display name:" + authAccount.displayName)
        Log.i(TAG, "photo uri string:" + authAccount.avatarUriString)
        Log.i(TAG, "photo uri:" + authAccount.avatarUri)
        Log.i(TAG, "email:" + authAccount.email)
        Log.i(TAG, "openid:" + authAccount.openId)
        Log.i(TAG, "unionid:" + authAccount.unionId)
        callback?.invoke(authAccount.toJson())
    }

    /**
     * 登出账号。
     */
    fun signOut(callback: (result: Boolean) -> Unit) {
        mAuthService.signOut().addOnSuccessListener {
            callback.invoke(true)
        }.addOnFailureListener {
            callback.invoke(false)
        }
    }

    /**
     * 帐号取消授权接口
     */
    fun cancelAuthorization(callback: (result: Boolean) -> Unit) {
        mAuthService.cancelAuthorization().addOnSuccessListener {
            callback.invoke(true)
        }.addOnFailureListener {
            callback.invoke(false)
        }
    }


    companion object {
        /**
         * The default Kotlin lazy is synchronized, so one instance is created on first access.
         */
        private val INSTANCE: HwAccount by lazy {
            HwAccount()
        }
        fun getInstance() = INSTANCE

    }
}
