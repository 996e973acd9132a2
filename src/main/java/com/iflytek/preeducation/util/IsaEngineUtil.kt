/*
 * Initializes the evaluation SDK and keeps success in hasInit, so later init calls answer true at
 * once without calling AiPrepare again. forceInit reinitializes each time; a failed result sets
 * hasInit back to false, so the next init tries again.
 */
package com.iflytek.preeducation.util

import com.iflytek.api.callback.exception.AIException
import com.iflytek.library_ai.AiPrepare
import com.iflytek.predu.core.ext.print
import java.util.concurrent.atomic.AtomicBoolean

object IsaEngineUtil {

    val hasInit = AtomicBoolean(false)

    /**
     * Java-facing overload that adapts an AiInitResult callback to the lambda form.
     */
    @JvmStatic
    fun init(callback: AiPrepare.AiInitResult) {
        init { result, e ->
            callback.result(result, e)
        }
    }

    fun init(block: (result: Boolean, e: AIException?) -> Unit) {
        if (hasInit.get()){
            block.invoke(true, null)
        } else {
            forceInit(block)
        }
    }

    fun forceInit(block: (result: Boolean, e: AIException?) -> Unit) {
        print("强制重新初始化评测SDK")
        AiPrepare.init("YOUR_APP_ID", "YOUR_APP_KEY", object : AiPrepare.AiInitResult {
            override fun result(value: Boolean, e: AIException?) {
                print("评测SDK初始话结果:$value,e:${e?.message}")
                hasInit.set(value)
                block.invoke(value, e)
            }
        })
    }
}
