/*
 * Shows the reading map, with a vertical list of series above a horizontal list of lessons. The
 * root view is cached, so adapters, click handlers, LiveData observers and fragment-result
 * listeners are bound only on the first onViewCreated, which then calls vm.invoke(). Choosing a
 * series stores its code on the lesson adapter and asks the view model for lessons, which arrive
 * through forever-observers that stay attached until onDestroy. Horizontal scrolling of the
 * lessons goes through ScrollListener, which animates a 0-1 value into updateUiByAnimValue to
 * shrink the series panel, move the panda and swap the series list for a handle. The adapter's
 * lesson callback sends visitors to a login prompt and signed-in users to the unlock dialog.
 */
package com.iflytek.preeducation.pages.reading

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jaltero.framework.ui.eeui_2
import com.google.android.material.imageview.ShapeableImageView
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.dialog.UnlockAnimDialog
import com.iflytek.preeducation.pages.reading.adapters.LessonAdapter
import com.iflytek.preeducation.pages.reading.adapters.SeriesAdapter
import com.iflytek.preeducation.pages.reading.dialog.LessonUnlockDialog
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.pages.reading.model.SeriesModel
import com.iflytek.preeducation.util.getSafeMargin
import com.iflytek.preeducation.util.loadAssets
import com.iflytek.preeducation.view.PandaView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 阅读起航的当前页面
 */
class ReadingMapFragment : ChallengeBaseFragment() {

    /**
     * Holds the first root view. onCreateView returns it on later calls, so the hierarchy and its
     * bindings survive view re-creation, and onViewCreated uses its null state to decide whether
     * to run the one-time setup.
     */
    private var rootCache: View? = null

    // 阅读地图的处理Vm
    private val vm by viewModels<ReadingMapViewModel>()

    // 通过断点把执行业务流程，必须业务流程的执行条件必须是页面的onResume执行后
    // 如果没有条件约束，不需要使用断点功能
    private val breakPoints = ArrayList<() -> Unit>()

    // 系列容器的原始高度
    private val originSeriesContainerHeight by lazy {
        // Read lazily on first access, so the first updateUiByAnimValue call must come after
        // layout. The height seen then, before any change from this fragment is applied, becomes
        // the fixed base for every later frame.
        requireView().findViewById<View>(R.id.seriesContainer).height
    }

    // 系列滑到顶部是handbaroffest
    private val originSeriesHandleBottomMargin by lazy {
        // The handle's layout bottom margin, captured once. It becomes the series container's
        // bottom margin when the animation offset reaches 1.
        requireView().findViewById<LinearLayout>(R.id.seriesHandle).layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomMargin
        }
    }

    /**
     * Captured once and used as the lower bound for the container height, so the panel never
     * collapses below the handle.
     */
    private val originSeriesHandleHeight by lazy {
        requireView().findViewById<LinearLayout>(R.id.seriesHandle).height
    }

    // 熊猫的原始高度
    private val originPandaHeight by lazy {
        // Scales the panda's translationY, so at value 0.5 the panda has moved down by exactly its
        // own height.
        requireView().findViewById<PandaView>(R.id.panda).height
    }

    // 系列底部圆角大小
    private val seriesContainerCorner by lazy {
        (if (view?.findViewById<View>(R.id.pad) != null) {
            // A pad view in the layout marks the tablet layout, which gets the larger radius. The
            // full radius is reached only when offset in updateUiByAnimValue reaches 1.
            dp2px(29f)
        } else {
            dp2px(18f)
        })
    }

    /**
     * One shared instance. It is attached to rlvLessons in bindAction and also called directly by
     * the handle click, so both paths share one expanded state and one running animator.
     */
    private val lessonsScrollListener = ScrollListener()

    // 点击系列的回调
    private val seriesAdapter by lazy {
        // Created on first access inside bindUI. The click callback ignores the position and
        // reloads lessons only when the series has a non-null code.
        SeriesAdapter(requireView().findViewById(R.id.rlvSeries)) { model, _ ->
            model.seriesCode?.let { fetchLessonDataBySeriesCode(it) }
        }
    }

    /**
     * Built when the fragment is constructed, before any view exists. The positioning callback
     * therefore looks up rlvLessons only when it is called, and posts the scroll so it runs after
     * the pending layout pass.
     */
    private val lessonsAdapter = LessonAdapter({ onVipOrVisitor(it) }, { position ->
        // 课程定位
        requireView().findViewById<RecyclerView>(R.id.rlvLessons)?.post {
            print("课程定位position:${position}")
            try {
                // Position 0 scrolls smoothly to the start. Any other position jumps so that the
                // item's start edge sits threshold pixels from the list start, for example 250dp
                // on the tablet layout.
                if (position == 0) {
                    requireView().findViewById<RecyclerView>(R.id.rlvLessons).smoothScrollToPosition(0)
                } else {
                    val layoutManager = requireView().findViewById<RecyclerView>(R.id.rlvLessons).layoutManager as LinearLayoutManager
                    // 滚动到指定位置，采用scrollToPositionWithOffset替代scrollToPosition，尽可能让item出现在头部
                    // 至少是也要出现在阈值位置
                    layoutManager.scrollToPositionWithOffset(position, threshold.toInt())
                }
            } catch (e: Exception) {
                // If the fragment's view is gone by the time the post runs, requireView throws.
                // That exception, or a failed cast, is only printed.
                e.printStackTrace()
            }
        }
    })

    // 课程定位的偏移阈值，平板250dp，其余200dp
    private val threshold by lazy {
        // Converted to pixels once, using the display metrics at first access.
        val pad = view?.findViewById<View>(R.id.pad)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (pad != null) 250f else 200f, resources.displayMetrics)
    }

    /**
     * 点击课程的时候额
     */
    private fun onVipOrVisitor(lessonModel: LessonModel) {
        // Visitors get the login prompt instead, so vipLoginCheck runs only outside visitor mode.
        login {
            vipLoginCheck(lessonModel)
        }
    }

    /**
     * 未解锁的会员课：弹出解锁弹窗，前往商城；课程序号同 course_serial_number
     */
    private fun vipLoginCheck(lessonModel: LessonModel) {
        // Finds the lesson by equality on the wrapped data, so a lesson missing from the list
        // gives -1. The string passed on joins LessonAdapter.seriesIndex and this zero-based
        // position with a dash: seriesIndex 2 and the fourth lesson give "2-3". The trailing block
        // is empty.
        val position = lessonsAdapter.dataSource.indexOfFirst { it.data == lessonModel }
        LessonUnlockDialog.launch(childFragmentManager, "${LessonAdapter.seriesIndex}-$position") {}
    }

    /**
     * 登录动作
     * @param block 登录动作
     */
    private fun login(block: () -> Unit) {
        // On a ReadingMapActivity with isPad true, the dialog gets the alternative layout;
        // otherwise 0 is passed. Only a positive answer opens login, and in the visitor case the
        // block is never run.
        if (requireContext().isVisitorMode()) {
            val resId = if (activity is ReadingMapActivity && (activity as ReadingMapActivity).isPad == true) {
                R.layout.fragment_login_dialog_layout_2
            } else {
                0
            }
            ConfirmAlertDialog.login(childFragmentManager, "S4看课", "为了更好的保存您的使用数据，请登录后使用", resId) {
                if (it) {
                    goLogin()
                }
            }
        } else {
            block()
        }
    }

    private fun goLogin() {
        // JSON options for an eeui page. The bundled login page is pushed with animation and
        // swipe-back disabled, and register_source carries the same "S4看课" label used by the
        // prompt.
        var option = "{\"translucent\":false,\"backgroundColor\":\"\",\n" +
                "                \"animatedType\":\"push\",\"swipeBack\":false,\"loading\":true,\n" +
                "                \"params\":{\"register_source\":\"S4看课\"},\n" +
                "                \"url\":\"file://assets/eeui/pages/loginFlow/LoginPage/LoginPage.js\",\n" +
                "                \"closeWhenSkipNextPage\":false,\"pageType\":\"app\",\n" +
                "                \"hideBottomUIMenu\":true,\"statusBarColor\":\"#000000ff\",\n" +
                "                \"screenOrientation\":1,\"softInputMode\":\"resize\",\n" +
                "                \"swipeFullBack\":false,\"animated\":true,\"statusBarType\":\"fullscreen\"}"
        eeui_2().openPage(context, option, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The freshly inflated view is not stored here. It is stored in onViewCreated on the first
        // pass.
        return rootCache ?: inflater
            .inflate(R.layout.fragment_reading_map, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because rootCache is reused, later onViewCreated calls skip all binding and only repeat
        // the unlock-animation check below.
        if (rootCache == null) {
            rootCache = view
            bindUI {
                vm.invoke()
            }
            // A true result that carries a LessonModel navigates to the lesson detail page. A
            // false result or a missing model does nothing.
            setFragmentResultListener("ResourceDownloadFragment_request_key") { _, bundle ->
                if (bundle.getBoolean("result")) {
                    bundle.getParcelable<LessonModel>("data")?.also { model ->
                        goLessonStatePage(model)
                    }
                }
            }
            // When the lesson-state page reports back, the bundle is ignored and the lessons of
            // the currently selected series are fetched again.
            setFragmentResultListener("lesson_state_response") { _, _ ->
                seriesAdapter.currentSeries()?.let {
                    it.seriesCode?.let { seriesCode -> fetchLessonDataBySeriesCode(seriesCode) }
                }
            }
            print("")
        }
        // Runs on every view creation. When the shared variable "show_unlock_lottie" (default "否")
        // is "是", the unlock animation is shown and the variable is reset to "否", so the animation
        // does not appear again.
        if (eeui_2().getVariate("show_unlock_lottie", "否") == "是") {
            UnlockAnimDialog().show(childFragmentManager, "UnlockAnimDialog")
            eeui_2().setVariate("show_unlock_lottie", "否")
        }
    }

    /**
     * 通过系列编号获取其对应的课程列表
     * @param seriesCode 系列编号
     */
    private fun fetchLessonDataBySeriesCode(seriesCode: String) {
        // Stored on the adapter before the request starts. The lessons arrive later through
        // lessonDataObserver. resources.isTablet() is passed to the request along with the code.
        lessonsAdapter.currentSeriesCode = seriesCode
        vm.fetchLessons(seriesCode, resources.isTablet())
    }

    /**
     * 主界面动画进度影响到
     * @param value 0-1
     */
    fun updateUiByAnimValue(value: Float) {
        // Returns early when the container is absent, but requireView still throws if the fragment
        // has no view at all.
        if (requireView().findViewById<View>(R.id.seriesContainer) == null) {
            return
        }
        // 系列
        val layoutParams = requireView().findViewById<View>(R.id.seriesContainer).layoutParams
        layoutParams as ConstraintLayout.LayoutParams
        // Worked example: at value 0 the container keeps its full height and a bottom margin of 0.
        // At value 1, shrunkHeight is 0, offset is 1 and the margin equals the handle's margin,
        // so the height falls back to originSeriesHandleHeight.
        val shrunkHeight = (originSeriesContainerHeight * (1f - value)).toInt()
        // offset stays 0 for the first half, then grows 3.5 times as fast as value and is capped
        // at 1. For example, value 0.7 gives 0.7 and value 0.8 gives 1.05, capped to 1, so the
        // margin and corners change only between value 0.5 and about 0.79.
        val offset = if (value > 0.5f) {
            min(1f, (value - 0.5f) * 3.5f)
        } else {
            0f
        }
        layoutParams.bottomMargin = (originSeriesHandleBottomMargin * offset).toInt()
        // For example, on the phone layout at offset 0.7 both bottom corners get 0.7 × 18dp.
        val cornerSize = seriesContainerCorner * offset
        requireView().findViewById<ShapeableImageView>(R.id.seriesBgView).shapeAppearanceModel = requireView().findViewById<ShapeableImageView>(R.id.seriesBgView).shapeAppearanceModel.toBuilder()
            .setBottomLeftCornerSize(cornerSize)
            .setBottomRightCornerSize(cornerSize)
            .build()
        val marginBottom = layoutParams.bottomMargin
        // Taken from the shrunk height minus the new margin, but never below the handle height. At
        // value 0.6 the offset is 0.35, so the height is 40% of the original minus 35% of the
        // handle margin, or the handle height if that is larger.
        layoutParams.height = max(shrunkHeight - marginBottom, originSeriesHandleHeight)
        // Assigning layoutParams back applies the new height and margin. Below this, the series
        // list fades to alpha 0 by value 0.5, and the handle's alpha simply follows value.
        requireView().findViewById<View>(R.id.seriesContainer).layoutParams = layoutParams
        // 熊猫
        val pandaView = requireView().findViewById<PandaView>(R.id.panda)
        // 期望在视图达到一半重叠的时候处理
        pandaView.translationY = originPandaHeight * (value * 2f)
        // 系列列表透明度变化
        requireView().findViewById<RecyclerView>(R.id.rlvSeries).alpha = (1f + value * -2f).coerceAtLeast(0f)
        // handle透明度变换
        requireView().findViewById<LinearLayout>(R.id.seriesHandle).alpha = (1f * value)
        // The handle is removed from layout only at exactly 0, which the collapse animator reaches
        // as its final value. Any value in between keeps it visible.
        if (value == 0f) {
            requireView().findViewById<LinearLayout>(R.id.seriesHandle).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.seriesHandle).visibility = View.VISIBLE
        }
    }

    /**
     * Converts dp to pixels with the current display metrics. It is used for the corner radii.
     */
    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // These observers were added with observeForever, which ignores lifecycle, so they must be
        // removed explicitly. They are removed in onDestroy because the cached root and its
        // bindings live as long as the fragment.
        vm.seriesLiveData.removeObserver(seriesDataObserver)
        vm.lessonsLiveData.removeObserver(lessonDataObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs and removes queued blocks in insertion order. Because emptiness is checked again
        // after each block, a block queued during the drain also runs in the same pass. A new tip
        // image is then loaded on every resume.
        while (breakPoints.isNotEmpty()) {
            breakPoints.removeFirstOrNull()?.invoke()
        }
        (requireView().findViewById<ImageView>(R.id.tips)).loadAssets(vm.getRandomTipsUrl())
    }

    /**
     * 前往课程状态页
     */
    private fun goLessonStatePage(lessonModel: LessonModel) {
        // Passes the LessonModel as the navigation argument to the lesson detail destination.
        findNavController().navigate(ReadingMapFragmentDirections.actionReadingMapFragmentToLessonDetailFragment(lessonModel))
    }

    /**
     * 视图的初始化流程
     */
    private fun bindUI(start: () -> Unit) {
        // Only the non-pad layout limits the panda's tap area. The lambda reads the measured size
        // when it is invoked and traces a shape inset by 2px. For a 202×202 view the points are
        // (2,200), (200,200), (200,2), (100,2), (100,100), then the shape closes back to (2,200).
        if ((view?.findViewById<View>(R.id.pad)) == null) {
            // 限定熊猫的点击区域
            requireView().findViewById<PandaView>(R.id.panda).setClickRegion {
                val height = requireView().findViewById<PandaView>(R.id.panda).measuredHeight.toFloat() - 2f
                val width = requireView().findViewById<PandaView>(R.id.panda).measuredWidth.toFloat() - 2f
                with(it) {
                    reset()
                    moveTo(2f, height)
                    lineTo(width, height)
                    lineTo(width, 2f)
                    lineTo(width / 2, 2f)
                    lineTo(width / 2, (height) / 2)
                    lineTo(2f, height)
                    close()
                }
            }
        }
        // The lessons list must be horizontal, because ScrollListener decides expansion from
        // computeHorizontalScrollOffset.
        requireView().findViewById<RecyclerView>(R.id.rlvSeries).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rlvSeries).adapter = seriesAdapter
        requireView().findViewById<RecyclerView>(R.id.rlvLessons).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rlvLessons).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        requireView().findViewById<RecyclerView>(R.id.rlvLessons).adapter = lessonsAdapter
        // Both calls adjust the handle's left margin. The view passed in only decides when the
        // post runs and supplies the resources.
        requireView().findViewById<RecyclerView>(R.id.rlvSeries).let {
            adjustCutoutDisplay(it)
        }
        requireView().findViewById<LinearLayout>(R.id.seriesHandle).let {
            adjustCutoutDisplay(it)
        }
        // Click handlers and observers are attached before start triggers the first load.
        bindAction()
        bindData()
        start()
    }

    /**
     * After the default back handling, the hosting activity is finished as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.finish()
    }

    fun toHome() {
        activity?.finish()
    }

    /**
     * Returns View.post's result, which is true when the block was queued. The margin becomes the
     * larger of the safe-area margin and the current margin, so the second call from bindUI cannot
     * widen it further.
     */
    private fun adjustCutoutDisplay(view: View): Boolean {
        return view.post {
            // 等待绘制完成后，按刘海安全区调整handle的左边距
            if (requireView().findViewById<LinearLayout>(R.id.seriesHandle).layoutParams == null) {
                return@post
            }
            try {
                val layoutParams =
                    requireView().findViewById<LinearLayout>(R.id.seriesHandle).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = max(view.resources.getSafeMargin(), layoutParams.leftMargin)
                requireView().findViewById<LinearLayout>(R.id.seriesHandle).layoutParams = layoutParams
            } catch (e: Exception) {
                print(e)
            }
        }
    }

    /**
     * The observers stay active regardless of lifecycle until onDestroy removes them.
     */
    private fun bindData() {
        vm.seriesLiveData.observeForever(seriesDataObserver)
        vm.lessonsLiveData.observeForever(lessonDataObserver)
    }

    /**
     * On success the series list is shown, and the list, possibly null, is passed to setData. A
     * failure shows the network error dialog, whose retry calls vm.invoke() as onViewCreated does.
     * Any other status is ignored.
     */
    private val seriesDataObserver = Observer<BaseViewModel.Status> {
        if (it is BaseViewModel.Status.SUCCESS<*>) {
            requireView().findViewById<RecyclerView>(R.id.rlvSeries).visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            val data = it.data as List<SeriesModel>?
            print("系列收到回调：${data?.let { list -> HttpApiManager.toJSON(list) }}")
            seriesAdapter.setData(data)
        } else if (it is BaseViewModel.Status.FAILURE) {
            showNetErrorDialog { vm.invoke() }
        }
    }

    /**
     * The second argument is the one-based number of the checked series: checkedPosition 0 passes
     * 1. A failure retries through vm.invoke(), not fetchLessons.
     */
    private val lessonDataObserver = Observer<BaseViewModel.Status> {
        if (it is BaseViewModel.Status.SUCCESS<*>) {
            print("课程收到回调:${it.data}")
            @Suppress("UNCHECKED_CAST")
            lessonsAdapter.setData(it.data as List<LessonModel>?, seriesAdapter.checkedPosition+1)
        } else if (it is BaseViewModel.Status.FAILURE) {
            showNetErrorDialog { vm.invoke() }
        }
    }

    /**
     * 网络过滤器
     * @param status 网络状态
     * @param successBlock 成功回调
     */
    private fun <T> failFilter(status: BaseViewModel.Status, successBlock: (BaseViewModel.Status.SUCCESS<T>) -> Unit) {
        // Uses the same success/failure split as the two observers, with the SUCCESS cast typed by
        // the caller's T. Other statuses are ignored.
        if (status is BaseViewModel.Status.SUCCESS<*>) {
            @Suppress("UNCHECKED_CAST")
            successBlock(status as BaseViewModel.Status.SUCCESS<T>)
        } else if (status is BaseViewModel.Status.FAILURE) {
            showNetErrorDialog { vm.invoke() }
        }
    }

    private fun bindAction() {
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener(
            SoundClickListener {
                // 关闭页面
                activity?.finish()
            }
        )
        // Stops any fling, shows popBgView in place of bottomBgView and animates back toward 0
        // without moving the list. The next onScrolled call swaps the backgrounds back.
        requireView().findViewById<LinearLayout>(R.id.seriesHandle).setOnClickListener(
            SoundClickListener {
                requireView().findViewById<RecyclerView>(R.id.rlvLessons).stopScroll()
                requireView().findViewById<View>(R.id.popBgView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bottomBgView).visibility = View.GONE
                lessonsScrollListener.expand(false)
            }
        )
        // Receives every scroll of the lessons list, which drives the series panel animation.
        requireView().findViewById<RecyclerView>(R.id.rlvLessons).addOnScrollListener(
            lessonsScrollListener
            )
    }

    /**
     * Turns the lessons list's horizontal scroll position into a two-state switch and animates
     * animValue between 0 and 1, feeding each frame to updateUiByAnimValue.
     */
    inner class ScrollListener: RecyclerView.OnScrollListener() {

        /**
         * This starts false while animValue is 0, so expand(false) does nothing until an
         * expand(true) has run.
         */
        private var expanded = false
        /**
         * The last value passed to updateUiByAnimValue. A new animation starts from it, so
         * reversing mid-way continues from the current frame.
         */
        var animValue = 0f
        /**
         * The running animator, if any. It is cancelled before a new one starts and cleared when
         * it ends.
         */
        var continueAnimator: ValueAnimator? = null

        /**
         * Every scroll event restores the backgrounds. An offset above 20 pixels drives the value
         * toward 1; returning to within 20 pixels of the start drives it back toward 0.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            requireView().findViewById<View>(R.id.popBgView).visibility = View.GONE
            requireView().findViewById<View>(R.id.bottomBgView).visibility = View.VISIBLE
            val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
            if (computeHorizontalScrollOffset > 20) {
                expand(true)
            } else {
                expand(false)
            }
        }

        /**
         * expanded flips as soon as an animation starts, so repeated scroll events in the same
         * direction do not restart it. The base durations are 600 toward 1 and 300 toward 0, each
         * scaled by distance.
         */
        fun expand(value: Boolean) {
            if (value) {
                if(expanded) {
                    return
                }
                animateTo(animValue, 1f, 600f, this@ReadingMapFragment::updateUiByAnimValue)
                expanded = true
            } else {
                if (!expanded) return
                animateTo(animValue, 0f, 300f, this@ReadingMapFragment::updateUiByAnimValue)
                expanded = false
            }
        }

        /**
         * Cancelling stops the old updates at the current animValue. It also fires the old
         * animator's end listener, which clears continueAnimator before the new one is stored. The
         * duration scales with the distance left: from 0.4 to 0 with 300 gives 120 ms, and from
         * 0.4 to 1 with 600 gives 360 ms.
         */
        private fun animateTo(startValue: Float, endValue: Float, duration: Float, updateBlock: (Float) -> Unit) {
            continueAnimator?.cancel()
            val scaledDuration = duration * abs(endValue - startValue)
            ValueAnimator.ofFloat(startValue, endValue).also {
                continueAnimator = it
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.duration = scaledDuration.toLong()
                // The current value is recorded as the starting point for the next animation.
                it.addUpdateListener { animator ->
                    animValue = animator.animatedValue as Float
                    updateBlock(animValue)
                }
                // The end listener fires both on normal completion and on cancel.
                it.addListener(onEnd = {
                    continueAnimator = null
                })
                it.start()
            }
        }
    }
}
