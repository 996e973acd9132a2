/*
 * Stores each emitted string from the save flow as the star count on the view model, then reports
 * success.
 */
package com.iflytek.preeducation.pages.study.learn

import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.toIntOrDefault

import kotlinx.coroutines.flow.FlowCollector

internal class SaveStageCollector(
    private val viewModel: LearnViewModel,
    private val resultBlock: ((Boolean) -> Unit)
) :

    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.starOfStudyResult = value.toIntOrDefault(0)
        "获得星星数量:${viewModel.starOfStudyResult}".print()
        // Runs after the star count is stored, so the callback can read starOfStudyResult.
        resultBlock.invoke(true)
    }
}
