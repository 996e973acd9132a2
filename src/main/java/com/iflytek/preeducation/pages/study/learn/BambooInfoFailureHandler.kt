/*
 * Handles a failed BambooInfo flow by posting a failure status with the exception's message to the
 * bamboo LiveData. The collector argument is unused.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.study.model.BambooInfo

import kotlinx.coroutines.flow.FlowCollector

internal class BambooInfoFailureHandler(private val viewModel: LearnViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BambooInfo>, e: Throwable) {
        viewModel.bambooLiveData.postValue(BaseViewModel.Status.FAILURE(msg = e.message))
    }
}
