package com.iflytek.preeducation.base

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * Pairs a registered launcher with the callback of the latest launch. A new launch replaces the
 * previous callback.
 */
class PermissionRequireLauncher(
    private val p: ActivityResultLauncher<String>
) : ActivityResultLauncher<String>() {
    var resultBlock: ((Boolean) -> Unit)? = null
        private set

    fun launch(input: String?, result: (Boolean) -> Unit) {
        resultBlock = result
        p.launch(input)
    }

    override fun getContract(): ActivityResultContract<String, *> = p.contract

    /**
     * This path does not set resultBlock, so any earlier callback receives the result.
     */
    override fun launch(input: String?, options: ActivityOptionsCompat?) {
        p.launch(input, options)
    }

    override fun unregister() {
        p.unregister()
    }

}
