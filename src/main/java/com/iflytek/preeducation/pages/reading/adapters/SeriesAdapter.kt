/*
 * Lists story series in a RecyclerView and keeps one checked position, whose holder is drawn
 * expanded while the others are collapsed. setData loads the items, gives each one a fixed image
 * by index and picks the checked item from the first item's currentSeriesCode. Binding and clicks
 * both report the checked item to checkedBlock with a 1-based index. A click on a collapsed holder
 * reaches setChecked through Holder.itemClicked, and setChecked expands that holder and collapses
 * every other attached one. Expand and collapse animate title, image and root sizes through one
 * ValueAnimator in the companion object, shared by all holders.
 */
package com.iflytek.preeducation.pages.reading.adapters

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.preeducation.base.BaseViewHolder
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.reading.model.SeriesModel
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 故事章节适配器
 */
class SeriesAdapter(
    private val rlv: RecyclerView,
    private val checkedBlock: (SeriesModel, Int) -> Unit = { _, _ -> })
    : RecyclerView.Adapter<SeriesAdapter.Holder>() {

    // Replaced as a whole by setData and indexed by adapter position.
    private val dataSource = LinkedList<SeriesModel>()
    // Index of the expanded item, or 0 when setData finds no match.
    var checkedPosition = 0

    fun setData(list: List<SeriesModel>?) {
        dataSource.clear()
        list?.let { dataSource.addAll(list) }

        // Images are matched to items by index (0 holiday, 1 classic, 2 myth, 3 idiom), so the
        // list may hold at most four items before this[index] runs past this list.
        mutableListOf(
            R.mipmap.ic_native_reading_holiday_story,
            R.mipmap.ic_native_reading_classic_story,
            R.mipmap.ic_native_reading_myth_story,
            R.mipmap.ic_native_reading_idiom_story).apply {
            dataSource.forEachIndexed { index, series ->
                series.img = this[index]
            }
        }

        // Every item is expected to carry the same currentSeriesCode, so only the first one is
        // read. On an empty list this is null and indexOfFirst returns -1.
        val currentSeriesCode = dataSource.getOrNull(0)?.currentSeriesCode
        val position = dataSource.indexOfFirst { it.seriesCode == currentSeriesCode }
        // If item 2's seriesCode matches, 2 is kept. A match at 0, or no match (-1), both give 0.
        checkedPosition = position.takeIf { it > 0 } ?: 0
        notifyDataSetChanged()
    }

    // Null when the list is empty.
    fun currentSeries() = dataSource.getOrNull(checkedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent, R.layout.view_holder_reading_section_collapse) {
            // The position is read at click time, so it follows any moves made since binding.
            val bindingAdapterPosition = it.bindingAdapterPosition
            setChecked(bindingAdapterPosition)
            checkedBlock(dataSource[bindingAdapterPosition], it.bindingAdapterPosition + 1)
        }
    }

    // 标记检测
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(dataSource[position])
        if (position == checkedPosition) {
            holder.expand()
            // Fires on every bind of the checked item, including rebinds after
            // notifyDataSetChanged, and not only on clicks.
            checkedBlock(dataSource[position], position + 1)
        } else {
            holder.collapse()
        }
    }

    // Posted so it runs after the click's frame. The clicked holder is expanded before
    // checkedPosition changes, and the sweep that follows relies on the new value to spare it.
    private fun setChecked(position: Int) = rlv.post {
        val checkedHolder = rlv.findViewHolderForAdapterPosition(position) as Holder?
        checkedHolder?.expand()
        checkedPosition = position
        // allViews covers the RecyclerView and all its descendants, so a holder can be visited
        // several times; repeated collapses are no-ops because of the expanded flag.
        rlv.allViews.forEach {
            val holder = rlv.findContainingViewHolder(it)
            if (holder != null)
                collapseHolder(holder)
        }
    }

    private fun collapseHolder(holder: RecyclerView.ViewHolder?) {
        // Ignores holders of other types and leaves the checked position expanded.
        if (holder !is Holder) return
        if (holder.bindingAdapterPosition != checkedPosition)
            holder.collapse()
    }

    override fun getItemCount() = dataSource.size

    // Target state for one transition: positions and text size in px, sizes in px.
    data class TransferBean(
        val tvX: Float = 0f,
        val tvY: Float = 0f,
        val ivX: Float = 0f,
        val ivY: Float = 0f,
        val ivWidth: Int = 0,
        val ivHeight: Int = 0,
        val tvTextSize: Float = 0f,
        val parentHeight: Int = 0)

    class Holder(parent: ViewGroup, layoutId: Int, val itemClicked: ((Holder) -> Unit)? = null)
        : BaseViewHolder<SeriesModel?>(parent, layoutId) {

        private var boundData: SeriesModel? = null

        /**
         * getAndSet makes expand and collapse no-ops when the holder is already in that state.
         */
        private val expanded = AtomicBoolean(false)

        private val tvTitle = itemView.findViewById<TextView>(R.id.titleView)
        private val ivContent = itemView.findViewById<ImageView>(R.id.ivContent)
        private val ivPoint = itemView.findViewById<ImageView>(R.id.ivPoint)
        private val rootView = itemView.findViewById<ViewGroup>(R.id.rootView)
        private val coverView = itemView.findViewById<View>(R.id.coverView)

        init {
            itemView.setOnClickListener {
                Tracker.onClick(it)
                // The animator is shared, so a running transition on any holder blocks clicks on
                // all of them.
                if (transferAnim.isRunning) return@setOnClickListener

                Sound.click {
                    if (!expanded.get())
                        // Checked after the sound callback, so an already expanded item does
                        // nothing.
                        itemClicked?.invoke(this)
                }
            }
        }

        /**
         * The pad layout variant is detected by the presence of a view with id pad, and it selects
         * the larger dimension set.
         */
        private val isPad = itemView.findViewById<View>(R.id.pad) != null

        override fun bind(data: SeriesModel?) {
            boundData = data
            itemView.tag = data

            tvTitle.text = data?.seriesName
            // Requires non-null data even though the title is read with ?.
            ivContent.setImageResource(data!!.img)
            ivPoint.visibility = if (shouldShowRedPoint(data)) View.VISIBLE else View.GONE
        }

        private fun shouldShowRedPoint(data: SeriesModel?): Boolean {
            val localVersion = MMKVUtil.getValueOfInt("native_s4_version_${data?.seriesCode}")
            // The stored value counts as at least 1. Stored 3 with version 4 shows the point;
            // stored 0 with version 1 compares 1 > 1 and hides it.
            return (data?.version ?: 0) > localVersion.coerceAtLeast(1)
        }

        private fun hideRedPoint(data: SeriesModel?) {
            ivPoint.visibility = View.GONE
            // Saves the seen version so the next bind hides the point. A null version stores 1.
            MMKVUtil.setValueOfInt("native_s4_version_${data?.seriesCode}", data?.version ?: 1)
        }

        private fun dp2px(dp: Float)
                = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            itemView.resources.displayMetrics)

        /**
         * Expanded state on a phone: image inset 5dp at 84x56dp, title centered horizontally at
         * 64dp, root 89dp tall.
         */
        private fun getExpandTransferBean(): TransferBean {
            return TransferBean(
                tvX = (rootView.width - tvTitle.width) / 2f - 1,
                tvY = dp2px(if (isPad) 106.5f else 64f),
                ivX = if (isPad) dp2px(8f) else dp2px(5f),
                ivY = if (isPad) dp2px(8f) else dp2px(5f),
                ivWidth = dp2px(if (isPad) 138.5f else 84f).toInt(),
                ivHeight = dp2px(if (isPad) 92f else 56f).toInt(),
                tvTextSize = dp2px(if (isPad) 22.5f else 14f),
                parentHeight = dp2px(if (isPad) 146f else 89f).toInt()
            )
        }

        /**
         * Collapsed state: image at the top-left corner, and root height equal to image height
         * (52dp on a phone).
         */
        private fun getCollapseTransferBean() = TransferBean(
            tvX = 0f,
            tvY = dp2px(if (isPad) 47.5f else 29f),
            ivX = 0f,
            ivY = 0f,
            ivWidth = dp2px(if (isPad) 156f else 94f).toInt(),
            ivHeight = dp2px(if (isPad) 85f else 52f).toInt(),
            tvTextSize = dp2px(if (isPad) 21f else 13f),
            parentHeight = dp2px(if (isPad) 85f else 52f).toInt()
        )

        /**
         * Posted so widths are measured before tvX is computed. The red point is hidden on every
         * call, even when the holder is already expanded.
         */
        fun expand() = itemView.post {
            hideRedPoint(boundData)
            if (expanded.getAndSet(true)) return@post
            execTransfer(getExpandTransferBean()) {
                // The cover fades out while the holder expands and fades in on collapse.
                coverView.alpha = 1 - it
            }
        }

        fun collapse() {
            if (!expanded.getAndSet(false)) return

            execTransfer(getCollapseTransferBean()) {
                coverView.alpha = it
            }
        }

        /**
         * Takes the current values as the start and moves them linearly toward the target. For
         * example, text going from 13dp to 14dp is 13.5dp at value 0.5.
         */
        private fun execTransfer(transferBean: TransferBean, update: (value: Float) -> Unit = {}) {
            val tvX = tvTitle.x
            val tvY = tvTitle.y
            val tvTextSize = tvTitle.textSize
            val ivX = ivContent.x
            val ivY = ivContent.y
            val ivWidth = ivContent.width
            val ivHeight = ivContent.height
            val parentHeight = rootView.height
            val tvXDiff = transferBean.tvX - tvX
            val tvYDiff = transferBean.tvY - tvY
            val tvTextSizeDiff = transferBean.tvTextSize - tvTextSize

            val ivXDiff = transferBean.ivX - ivX
            val ivYDiff = transferBean.ivY - ivY

            val ivWidthDiff = transferBean.ivWidth - ivWidth
            val ivHeightDiff = transferBean.ivHeight - ivHeight

            val parentHeightDiff = transferBean.parentHeight - parentHeight
            transferAnim.addUpdateListener {
                val value = it.animatedValue as Float

                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize + value * tvTextSizeDiff)
                tvTitle.x = tvX + value * tvXDiff
                tvTitle.y = tvY + value * tvYDiff

                ivContent.x = ivX + value * ivXDiff
                ivContent.y = ivY + value * ivYDiff

                // Layout params are reassigned each frame so the new size triggers a relayout.
                val layoutParams = ivContent.layoutParams
                layoutParams.height = (ivHeight + value * ivHeightDiff).toInt()
                layoutParams.width = (ivWidth + value * ivWidthDiff).toInt()
                ivContent.layoutParams = layoutParams

                val layoutParams2 = rootView.layoutParams
                layoutParams2.height = (parentHeight + value * parentHeightDiff).toInt()
                rootView.layoutParams = layoutParams2

                update(value)
            }

            // When the animator is already running, this listener joins the current run and starts
            // at its present value rather than at 0.
            if (!transferAnim.isRunning)
                transferAnim.start()
        }
    }

    companion object {
        private const val TYPE_EXPAND = 0x0
        private const val TYPE_COLLAPSE = 0x01

        /**
         * A single 200ms linear animator shared by every holder of every adapter instance.
         */
        private val transferAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Dropping all listeners at the end means each run only drives the holders added
                // for it.
                override fun onAnimationEnd(animator: Animator) = removeAllUpdateListeners()
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }
}
