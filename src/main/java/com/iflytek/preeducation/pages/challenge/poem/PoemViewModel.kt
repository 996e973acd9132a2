/*
 * Holds poem challenges fetched from PoemRepository and hands them out one at a time through a
 * cursor. invoke cancels any unfinished fetch and starts a new IO coroutine that clears the list,
 * resets the cursor to 0, fills the list and posts loading status. getNextChallengeData is meant
 * to run after that: before any fetch the cursor is -1 and yields null. buildIsaData turns a
 * sentence into a line of words and a line of pipe-separated spellings.
 */
package com.iflytek.preeducation.pages.challenge.poem

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.SingleEmitLiveData
import com.iflytek.preeducation.view.SentenceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PoemViewModel(private val state: SavedStateHandle) : BaseViewModel() {
    val challengeQuestionCount = ObservableField<Int>()
    val challengeProgress = ObservableField<Int>()
    val volume = SingleEmitLiveData<Int>()
    private var dataFetchJob: Job? = null
    /**
     * Cursor into dataSource; -1 means no fetch has reset it yet, and the setter never lets it go
     * lower.
     */
    private var index = -1
        set(value) {
            field = value.coerceAtLeast(-1)
        }

    /**
     * 维护数据源
     */
    private val dataSource = mutableListOf<PoemData>()

    /**
     * 仓库层
     */
    private val repos by lazy { PoemRepository() }

    fun getNextChallengeData(): PoemData? {
        challengeProgress.set(index+1)
        // Post-increment: with index 0, progress becomes 1, element 0 is returned and index moves
        // to 1; past the end getOrNull gives null.
        return dataSource.getOrNull(index++)
    }

    fun buildIsaData(data: SentenceView.Data): String {
        val wordBuffer = StringBuilder()
        val spellBuffer = StringBuilder()
        data.getWords().forEach {
            // Entries whose word is in SentenceView.marks are left out of both lines.
            if (!SentenceView.marks.contains(it.word)) {
                wordBuffer.append(it.word)
                spellBuffer.append("${it.spell}|")
            }
        }
        // drop the trailing separator
        spellBuffer.length
            .takeIf { it > 1 }
            ?.apply { spellBuffer.deleteCharAt(this - 1) }
        // The result is the words, a newline, then the spellings, so spells a and b give "a|b";
        // one code point in the words and every ü in the spellings are swapped before joining.
        return "${wordBuffer.toString().replace("\u4577", "迷")}\n${spellBuffer.toString().replace("ü", "v")}"
    }

    /**
     *  数据获取相关
     */
    fun invoke() {
        "请求接口数据".print()
        dataFetchJob?.run {
            if (!isCompleted) {
                cancel()
            }
        }
        // resetPointer runs inside the new job, so the list is cleared only after any older job
        // was cancelled.
        dataFetchJob = viewModelScope.launch(Dispatchers.IO) {
            resetPointer()
            repos()
                .filterResponseError {
                    loadingLiveData.postValue(it)
                }
                .catch { e ->
                    loadingLiveData.postValue(Status.FAILURE(msg = e.message))
                }
                .collect {
                    it?.data?.run { dataSource.addAll(this) }
                    challengeQuestionCount.set(it?.data?.size ?: 0)
                    // Success is posted 500 ms after the list and the count are set.
                    delay(500)
                    loadingLiveData.postValue(Status.SUCCESS<Nothing>())
                }
        }
    }

    private fun resetPointer() {
        dataSource.clear()
        index = 0
    }
}
