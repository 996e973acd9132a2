/*
 * Takes each BambooInfo emitted by a flow and posts it to the view model's bamboo LiveData,
 * wrapped as a success status.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.study.model.BambooInfo

import kotlinx.coroutines.flow.FlowCollector

internal class BambooInfoCollector(private val viewModel: LearnViewModel) : FlowCollector<BambooInfo> {
    override suspend fun emit(bambooInfo: BambooInfo) {
        viewModel.bambooLiveData.postValue(BaseViewModel.Status.SUCCESS(bambooInfo))
    }
}
