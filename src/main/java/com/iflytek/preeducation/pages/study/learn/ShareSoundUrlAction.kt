/*
 * Stores the received response, which may be null, as the view model's recitationBamboos. It then
 * saves stage "3" and passes block on as the completion callback.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.pages.study.model.BambooResponse

internal class ShareSoundUrlAction(private val viewModel: LearnViewModel, private val block: (success: Boolean) -> Unit) : (BambooResponse?) -> Unit {
    override fun invoke(result: BambooResponse?) {
        viewModel.recitationBamboos = result
        viewModel.saveStage(stage = "3", block)
    }
}
