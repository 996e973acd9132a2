/*
 * Flow catch handler that prints the thrown error and reports false to the result callback,
 * emitting nothing downstream.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.predu.core.ext.print

import kotlinx.coroutines.flow.FlowCollector

internal class SaveStageCatch(private val resultBlock: ((Boolean) -> Unit)) :
    suspend FlowCollector<String>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        throwable.print()
        resultBlock.invoke(false)
    }
}
