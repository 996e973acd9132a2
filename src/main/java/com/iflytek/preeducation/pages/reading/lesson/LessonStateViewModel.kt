/*
 * Loads a lesson's data and records the lesson as recent, each on the IO dispatcher in
 * viewModelScope so the work is cancelled with the model. Only the load reports to observers,
 * through pageLiveData.
 */
package com.iflytek.preeducation.pages.reading.lesson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.reading.model.LessonModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class LessonStateViewModel(private val repo: LessonStateRepo = LessonStateRepo()) : BaseViewModel() {

    val pageLiveData = MutableLiveData<Status>()

     /**
      * Calling the model as a function starts the load; every item the flow emits posts SUCCESS,
      * so observers may see several updates. postValue is used because this runs off the main
      * thread.
      */
     operator fun invoke(data: LessonModel):Job = viewModelScope.launch(Dispatchers.IO) {
        repo.getHomeCategoryList(data.id.toString())
            .catch {
                pageLiveData.postValue(Status.FAILURE(msg = it.message))
            }.collect {
                pageLiveData.postValue(Status.SUCCESS(it.data))
            }
    }

    fun saveRecent(data: LessonModel): Job  = viewModelScope.launch(Dispatchers.IO) {
        // Results here are only printed and never reach pageLiveData.
        repo.saveRecent(data.seriesCode ?: "",data.id)
            .catch {
                "任务出错:${it.message}".print()
            }.collect {
                "任务完成$it".print()
            }
    }
}
