/*
 * Declares two suspending calls, each returning a Flow of ApiResponse: the list of series, and the
 * lessons for one series code.
 */
package com.iflytek.preeducation.pages.reading

import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.pages.reading.model.SeriesModel
import kotlinx.coroutines.flow.Flow

interface ReadingServerApi {

    suspend fun getHomeCategoryList(): Flow<ApiResponse<List<SeriesModel>>>

    /**
     * seriesCode may be null here, though fetchLessons passes a non-null code.
     */
    suspend fun getReadingList(
        seriesCode: String?,
        pad: Boolean
    ): Flow<ApiResponse<List<LessonModel>>>

}
