/*
 * Upload result handler that logs the outcome, stores the returned message as the view model's
 * share audio URL, and forwards the success flag.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.predu.core.ext.print

class UploadAudioFileCallback(private val viewModel: LearnViewModel, private val result: ((Boolean) -> Unit)) :
    (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        "success:$success,msg:$msg".print()
        viewModel.shareAudioUrl = msg
        result(success)
    }


}
