/*
 * Hands each emitted BambooResponse to resultBlock after switching to the main dispatcher, so the
 * callback runs on the main thread.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.pages.study.model.BambooResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PushBambooCollector(private val resultBlock: (BambooResponse?) -> Unit) : FlowCollector<BambooResponse> {
    override suspend fun emit(value: BambooResponse) {
        withContext(Dispatchers.Main) {
            resultBlock(value)
        }
    }
}
