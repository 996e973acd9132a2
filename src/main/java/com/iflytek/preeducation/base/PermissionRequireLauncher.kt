/*
 * Wraps an ActivityResultLauncher so each launch can carry its own result callback. launch(input,
 * result) stores the block in resultBlock, and the owner's registered result callback reads it
 * back.
 */
package com.iflytek.preeducation.base

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class PermissionRequireLauncher(
    private val launcher: ActivityResultLauncher<String>
) : ActivityResultLauncher<String>() {
    var resultBlock: ((Boolean) -> Unit)? = null
        private set

    fun launch(input: String?, result: (Boolean) -> Unit) {
        // Each launch replaces the previous block, so only the latest caller receives the result.
        resultBlock = result
        launcher.launch(input)
    }

    override fun getContract(): ActivityResultContract<String, *> = launcher.contract

    override fun launch(input: String?, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    override fun unregister() {
        launcher.unregister()
    }

}
