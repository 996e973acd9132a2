package com.iflytek.preeducation.pages.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.iflytek.preeducation.base.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReadingMapViewModel(
    private val repo: ReadingMapSourceRepo = ReadingMapSourceRepo()
) : BaseViewModel() {

    val seriesLiveData = MutableLiveData<Status>()
    val lessonsLiveData = MutableLiveData<Status>()


    /**
     * postValue is used because the flow is collected on an IO thread. Each call starts a new job
     * that the caller can cancel.
     */
    operator fun invoke(): Job = viewModelScope.launch(Dispatchers.IO) {
        repo.getHomeCategoryList()
            .catch { e ->
                seriesLiveData.postValue(Status.FAILURE(msg = e.message))
            }
            .collect { response ->
                seriesLiveData.postValue(response.toStatus())
            }
    }

    /**
     * Failures, thrown or answered with an error code, reach lessonsLiveData as FAILURE. Its
     * message may be null when the exception carries none.
     */
    fun fetchLessons(code: String, pad: Boolean): Job = viewModelScope.launch(Dispatchers.IO) {
        repo.getReadingList(code, pad)
            .catch { e ->
                lessonsLiveData.postValue(Status.FAILURE(msg = e.message))
            }
            .collect { response ->
                lessonsLiveData.postValue(response.toStatus())
            }
    }

    // Picks one of the bundled tip images, numbered 1 to 40
    fun getRandomTipsUrl(): String {
        // nextInt excludes its upper bound, so 41 yields at most 40.
        return "tips/ic_native_reading_tips_${Random.nextInt(1, 41)}.png"
    }

}
