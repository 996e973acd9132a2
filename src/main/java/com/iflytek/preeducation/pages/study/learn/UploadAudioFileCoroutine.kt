/*
 * Uploads an audio file to the homeaudio folder with the application context.
 * UploadAudioFileCallback handles the result.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.library_base.BaseApplication
import com.iflytek.preeducation.oss.FileUploader

class UploadAudioFileCoroutine(private val filePath: String?, private val viewModel: LearnViewModel, private val result: ((Boolean) -> Unit)) {
    suspend operator fun invoke() {
        // With a null path nothing is uploaded and result is never called.
        if (filePath == null) return
        FileUploader.uploadFile(
            BaseApplication.appContext,
            filePath,
            "global_overseas/homeaudio",
            uploadResult = UploadAudioFileCallback(viewModel, result)
        )
    }

}
