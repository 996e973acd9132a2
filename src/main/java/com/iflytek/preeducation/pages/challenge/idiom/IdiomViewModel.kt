/*
 * Loads the idiom question list on the IO dispatcher, then hands out questions one by one,
 * decoding each stored questionContent JSON into a QuestionContent; dataSource and index are
 * shared, so invoke must finish before getNextChallengeData returns anything.
 */
package com.iflytek.preeducation.pages.challenge.idiom

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.iflytek.preeducation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class IdiomViewModel(private val state: SavedStateHandle) : BaseViewModel() {

    private val repos by lazy { IdiomRepository() }
    val challengeQuestionCount = ObservableField<Int>()
    val challengeProgress = ObservableField<Int>()
    private val dataSource = mutableListOf<IdiomData>()
    private var index: Int = 0

    operator fun invoke(): Job = viewModelScope.launch(Dispatchers.IO) {
        repos.invoke().filterResponseError { loadingLiveData.postValue(it) }
            .catch {
                loadingLiveData.postValue(Status.FAILURE(msg = it.message))
            }.collect {
                // With no data, the old list and index stay, but the count is still refreshed and
                // success is still posted.
                it?.data?.let { source ->
                    dataSource.clear()
                    dataSource.addAll(source)
                    index = 0
                }
                challengeQuestionCount.set(dataSource.size)
                loadingLiveData.postValue(Status.SUCCESS<Nothing>())
            }
    }

    /**
     * Progress is one-based: at index 0 it becomes 1 and the first item is returned; past the end
     * null is returned while index and progress keep rising.
     */
    fun getNextChallengeData(): QuestionContent? {
        challengeProgress.set(index + 1)
        val source = dataSource.getOrNull(index++)
        return source?.let { Gson().fromJson(it.questionContent, QuestionContent::class.java) }
    }
}
