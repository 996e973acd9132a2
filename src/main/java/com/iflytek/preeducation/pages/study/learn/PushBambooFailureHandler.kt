/*
 * On flow failure, calls resultBlock with null on the main dispatcher. The exception is discarded,
 * so callers only see a missing response.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.pages.study.model.BambooResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PushBambooFailureHandler(private val resultBlock: (BambooResponse?) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<BambooResponse>, e: Throwable) {
        withContext(Dispatchers.Main) {
            resultBlock(null)
        }
    }
}
