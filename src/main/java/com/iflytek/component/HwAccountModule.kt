/*
 * Lets Weex scripts sign in silently, sign out and revoke authorization by passing each call to
 * the HwAccount singleton and replying on the module's success channel. Activity results that
 * reach this module go to the silent sign-in result handler, so that flow can finish after the
 * activity it launched returns.
 */
package com.iflytek.component

import android.content.Intent
import android.util.Log
import com.iflytek.hmscore.HwAccount
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class HwAccountModule : WXModule() {

    private val TAG = "HwAccountModule"

    /**
     * Set once at construction and never reassigned here, so every activity result goes to the
     * sign-in handler.
     */
    private var onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit =
        HwAccount.getInstance().silentSignInByHwIdResult


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onResult(requestCode, resultCode, data)
    }

    @JSMethod
    fun silentSignInByHwId(jsCallback: JSCallback) {
        HwAccount.getInstance().silentSignInByHwId {
            Log.d(TAG, "silentSignInByHwId: $it")
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, it)
        }
    }

    @JSMethod
    fun signOutHwAccount(jsCallback: JSCallback) {
        // Sign-out and revocation results are sent to the script as their toString form.
        HwAccount.getInstance().signOut {
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, it.toString())
        }
    }

    @JSMethod
    fun cancelAuthorization(jsCallback: JSCallback) {
        HwAccount.getInstance().cancelAuthorization {
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, it.toString())
        }
    }

    @JSMethod
    fun registerLauncher() {
    }
}
