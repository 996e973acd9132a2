/*
 * Turns the injected api function into a Paging source of FeedBean items, keyed by page number. A
 * response with code 0 becomes a page that links forward only, and an empty payload ends paging. A
 * non-zero code or any thrown exception becomes a load error.
 */
package com.iflytek.preeducation.pages.study.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.pages.study.model.TabPageBean

class HomePagingSource (
    private val api:  (page:Int) -> ApiResponse<TabPageBean<FeedBean>>
) : PagingSource<Int, FeedBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedBean> {
        // The first load has no key, so paging starts at page 1.
        val page = params.key ?: 1
        try {
            val response = api(page)
            if(response.code == 0){
                val data = response.data?.payload ?: emptyList()

                return LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = if (data.isEmpty()) null else page + 1
                )
            }else{
                throw RuntimeException(response.message)
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FeedBean>): Int? {
        // With no refresh key, a refresh always reloads from page 1.
        return null
    }
}
