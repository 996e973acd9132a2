/*
 * Configures and starts the AI evaluation SDK. The mutable fields hold endpoint, identity and
 * transport settings; init copies them, together with appId and appKey, into EduAIInitParams and
 * hands off to initEduAIAbility, which calls the SDK and reports through AiInitResult. The fields
 * are read only when init builds the params, so changes must be made before init to take effect.
 */
package com.iflytek.library_ai

import android.util.Log
import com.iflytek.api.Ai
import com.iflytek.api.base.EduAIInitParams
import com.iflytek.api.callback.EduAIInitCallback
import com.iflytek.api.callback.exception.AIException
import com.iflytek.library_base.BaseApplication

/**
 * AI算法能力
 */
object AiPrepare {

    val TAG = "print#(AiPrepare)"

    val debug = false // 是否采用测试地址 正式地址为false

    var env = if (debug) "test-" else ""

    var uid = "this is uid"

    var channel = "this is channel"

    var authPath = "https://ai-platform.example/auth"

    var httpPath = "https://ai-platform.example/"

    var grpcPath = "ai-platform.example"

    var grpcPort = 96

    var isTls = false

    fun init(appId: String = "", appKey: String = "", aiInitResult: AiInitResult) {
        Log.d(TAG, "init: authPath = $authPath httpPath = $httpPath  grpcPath = $grpcPath")
        val params = EduAIInitParams.Builder().setAppId(appId).setAppKey(appKey)
                .setAuthUrl(authPath).setHttpUrl(httpPath).setGrpcUrl(grpcPath)
                .setgRPCPort(grpcPort).setEncryption(isTls).setUid(uid).setChannelNo(channel).build()

        // Counts failed attempts so far; the count travels as an argument through each retry
        // rather than living in a field, so separate init calls keep separate counts.
        var failedCount = 0
        initEduAIAbility(params, aiInitResult, failedCount)
    }

    private fun initEduAIAbility(eduAIInitParams: EduAIInitParams, aiInitResult: AiInitResult, failedCount: Int) {
        Log.d(TAG, "initEduAIAbility: ")
        var failures = failedCount
        Ai.getInstance().initEduAIAbility(BaseApplication.appContext, eduAIInitParams,
                object : EduAIInitCallback {
                    override fun onSuccess() {
                        Log.d(TAG, "onSuccess: 初始化成功")
                        aiInitResult.result(true)
                    }

                    override fun onError(e: AIException?) {
                        Log.e(TAG, "onError: 初始化失败 code = ${e?.code} , message = ${e?.message}")
                        // Only code 999999 is retried. A first failure makes failures = 1 < 2, so it
                        // retries; a second failure makes failures = 2 and reports false. That is at most
                        // two attempts.
                        failures++
                        // 错误码999999时重试一次
                        if ("999999" == e?.code && failures < 2) {
                            // The retry reuses the params already built, so field changes made
                            // after init do not reach it.
                            initEduAIAbility(eduAIInitParams, aiInitResult, failures)
                        } else {
                            aiInitResult.result(false, e)
                        }
                    }
                })
    }

    interface AiInitResult {
        /**
         * e stays null on success and carries the SDK exception on failure.
         */
        fun result(value: Boolean, e: AIException? = null)
    }

}
