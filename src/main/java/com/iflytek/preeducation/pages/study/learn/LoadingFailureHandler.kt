/*
 * Handles a failed loading flow by posting a failure status with the exception message to the
 * loading LiveData. The collector is ignored.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFailureHandler(private val viewModel: LearnViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        viewModel.loadingLiveData.postValue(BaseViewModel.Status.FAILURE(msg = e.message))
    }
}
