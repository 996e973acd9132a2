/*
 * Lets Weex scripts use in-app payment through the HwPayUtils singleton: checking the environment,
 * buying, listing owned purchases and consuming them. Before starting a request, isEnvReady and
 * createPurchaseIntent point onResult at the matching HwPayUtils result handler. onActivityResult
 * passes every result to whichever handler was set last, so only the latest request gets the
 * result.
 */
package com.iflytek.component

import android.content.Intent
import android.util.Log
import app.jaltero.framework.message.MessageCreater
import com.google.gson.Gson
import com.iflytek.hmscore.HwPayUtils
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class HwPayModule : WXModule() {

    private val TAG = "HwPayModule"

    /**
     * Starts as the environment-check handler until createPurchaseIntent replaces it.
     */
    private var onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit =
        HwPayUtils.getInstance().isEnyReadyResult


    @JSMethod
    fun isEnvReady(jsCallback: JSCallback) {
        // Reset here because an earlier purchase may have left the purchase handler in place.
        onResult =  HwPayUtils.getInstance().isEnyReadyResult
        HwPayUtils.getInstance().isEnvReady({
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, "isReady")
        }, {
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onResult(requestCode, resultCode, data)
    }

    @JSMethod
    fun createPurchaseIntent(
        developPayload: String,
        productId: String,
        priceType: Int,
        successBack: JSCallback,
        failBack: JSCallback,
    ) {
        // Set before the request so that any activity result arriving after this call reaches the
        // purchase handler instead of the environment-check one.
        onResult = HwPayUtils.getInstance().purchaseIntentResult

        HwPayUtils.getInstance().createPurchaseIntent(
            developPayload,
            productId,
            priceType,
            {
                Log.e(TAG, "onClick: 支付失败：$it")
                // Failures go to failBack, but through the success channel, so the script can only
                // tell them apart by which callback fires.
                ModuleHelp.MODULE_HELP.sendSuccessContent(failBack, it)
            },
            { inAppPurchaseDataSignature, inAppPurchaseData, signatureAlgorithm ->
                Log.d(TAG, "onClick: 支付成功")
                Log.d(TAG, "onClick: inAppPurchaseDataSignature = $inAppPurchaseDataSignature")
                Log.d(TAG, "onClick: inAppPurchaseData = $inAppPurchaseData")
                Log.d(TAG, "onClick: signatureAlgorithm = $signatureAlgorithm")

                // Gson turns the three signature values into JSON as a PayResult, and
                // MessageCreater wraps that JSON under the name payResult. successBack receives
                // the string form of the result.
                val payResult =
                    MessageCreater.createContentJson(
                        "payResult",
                        Gson().toJson(
                            PayResult(
                                inAppPurchaseDataSignature,
                                inAppPurchaseData,
                                signatureAlgorithm,
                            )
                        )
                    )
                Log.d(TAG, "createPurchaseIntent: payResult = $payResult")

                ModuleHelp.MODULE_HELP.sendSuccessContent(
                    successBack,
                    payResult.toString()
                )
            }
        )
    }

    @JSMethod
    fun startIapActivityReq() {
        HwPayUtils.getInstance().startIapActivityReq()
    }

    @JSMethod
    fun obtainOwnedPurchases(priceType: Int, successBack: JSCallback) {
        HwPayUtils.getInstance().obtainOwnedPurchases(priceType) {
            // HttpApiManager converts the owned-purchase result into a JSON string before it is
            // returned.
            ModuleHelp.MODULE_HELP.sendSuccessContent(successBack, HttpApiManager.toJSON(it))
        }
    }

    @JSMethod
    fun consumeOwnedPurchaseReq(purchaseToken: String, successBack: JSCallback) {
        HwPayUtils.getInstance().consumeOwnedPurchaseReq(purchaseToken) {
            ModuleHelp.MODULE_HELP.sendSuccessContent(successBack, it.toString())
        }
    }

    @JSMethod
    fun registerLauncher() {
    }
}
