/*
 * Posts each string emitted by a flow to the view model's loading LiveData as a success status.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val viewModel: LearnViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.loadingLiveData.postValue(BaseViewModel.Status.SUCCESS(value))
    }
}
