/*
 * A suspend block that takes a CoroutineScope and passes null to resultBlock. The scope is unused.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.pages.study.model.BambooResponse

import kotlinx.coroutines.CoroutineScope

internal class PushBambooWithContextBlock(private val resultBlock: (BambooResponse?) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        resultBlock(null)
    }
}
