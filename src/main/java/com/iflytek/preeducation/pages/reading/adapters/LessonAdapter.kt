/*
 * Feeds a RecyclerView with one header row followed by lesson rows, using LessonWrap to pair each
 * row's view type with its model. setPlaceHolderData shows a header plus three empty lesson rows
 * until some series has been cached. setData replaces the rows for the current series, caches the
 * list by series code and picks an anchor row that shines and is reported through anchorBlock.
 * Callers must set currentSeriesCode before setData, because lists from another series are
 * dropped.
 */
package com.iflytek.preeducation.pages.reading.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.iflytek.preeducation.base.BaseViewHolder
import com.iflytek.preeducation.pages.reading.model.LessonModel

import java.util.LinkedList

class LessonAdapter(
    private val unlockBlock: (LessonModel) -> Unit,
    private val anchorBlock: (Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<LessonModel?>>() {

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 4
        /**
         * Shared mutable value written by setData and read by LessonViewHolder when it builds the
         * analytics serial number.
         */
        var seriesIndex = 1
    }

    val dataSource = LinkedList<LessonWrap>()
    /**
     * Index into dataSource of the row that shines; -1 while placeholders show, so no row matches.
     */
    private var anchorPosition = 1
    /**
     * Filled by setData and read through getCache.
     */
    private val lessonsCache = HashMap<String?, List<LessonModel>>()

    fun setPlaceHolderData() {
        // Once any series is cached, placeholders never replace loaded rows.
        if (lessonsCache.isNotEmpty()) return
        anchorPosition = -1
        dataSource.clear()
        dataSource.add(LessonWrap(TYPE_HEADER, null))
        dataSource.add(LessonWrap(TYPE_ITEM, null))
        dataSource.add(LessonWrap(TYPE_ITEM, null))
        dataSource.add(LessonWrap(TYPE_ITEM, null))
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<LessonModel>?, index: Int) {
        seriesIndex = index
        // The whole list is ignored if any lesson has another series code, but seriesIndex has
        // already been updated; an empty list passes and leaves only the header.
        if (data?.any { it.seriesCode != currentSeriesCode } == true) return
        // A list in which every seriesCode is null is shown but not cached.
        data?.firstOrNull { it.seriesCode != null }?.also {
            lessonsCache[it.seriesCode] = data
        }
        dataSource.clear()
        anchorPosition = -1
        dataSource.add(LessonWrap(TYPE_HEADER, null))
        // showType 4 becomes a footer poster row; every other value becomes a lesson row.
        data?.map {
            LessonWrap(
                if (it.showType == 4) TYPE_FOOTER else TYPE_ITEM,
                it
            )
        }?.also {
            dataSource.addAll(it)
        }
        // Counting starts at the header (0), so the first lesson is position 1.
        var position = 0
        run loop@{
            dataSource.forEach {
                // The anchor is the first lesson whose id equals its recentLesson.
                if (it.data != null && it.data.id == it.data.recentLesson) {
                    anchorPosition = position
                    return@loop
                }
                position++
            }
        }
        // With no match, -1 is clamped to 1 so the first row after the header shines; a match at 3
        // stays 3.
        anchorPosition = Math.max(anchorPosition, 1)
        notifyDataSetChanged()
        // Passes the lesson index without the header, e.g. anchor 3 gives 2.
        anchorBlock(Math.max(anchorPosition, 1) - 1)
    }

    var currentSeriesCode: String? = null
    fun getCache(seriesCode: String?): List<LessonModel>? {
        return lessonsCache[seriesCode]
    }

    override fun getItemViewType(position: Int): Int {
        return dataSource[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LessonModel?> {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(parent)
            TYPE_FOOTER -> FooterViewHolder(parent)
            else -> LessonViewHolder(parent).also {
                it.block = unlockBlock
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LessonModel?>, position: Int) {
        holder.bind(dataSource[position].data)
        if (holder is LessonViewHolder) {
            // Called on every bind, so recycled holders that leave the anchor row stop their
            // animation.
            holder.showShine(position == anchorPosition)
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    data class LessonWrap(
        val type: Int = 0,
        val data: LessonModel? = null
    )
    
}
