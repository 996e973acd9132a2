/*
 * A suspend block that takes a CoroutineScope and passes the response captured at construction to
 * resultBlock. It runs on the caller's dispatcher.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.pages.study.model.BambooResponse

import kotlinx.coroutines.CoroutineScope

internal class PushBambooWithContextItemBlock(private val resultBlock: (BambooResponse?) -> Unit,
                                              private val response: BambooResponse) {
    suspend operator fun invoke(scope: CoroutineScope) {
        resultBlock(response)
    }
}
