/*
 * Shows one lesson's progress screen, with four section buttons, a star rating and lottie line
 * animations, all driven by LessonStateViewModel. The lesson comes from the "data" argument. Each
 * onResume asks the view model to load that lesson's state, and the observer set up in bindView
 * passes every success to bindData. bindData updates the buttons and stars, plays the entrance
 * animation once, and posts an empty LESSON_STATE_RESPONSE result when a later load differs from
 * the previous one. A coroutine started in onViewCreated also saves the lesson as recent and posts
 * the same result after 60 seconds on the page.
 */
package com.iflytek.preeducation.pages.reading.lesson

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.jaltero.framework.extend.module.utilcode.util.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.data.Sinology
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.view.CheckableImageView
import com.iflytek.preeducation.view.RegionClickView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonStateFragment : ChallengeBaseFragment() {

    companion object {
        /*相关回调数据延迟回传*/
        const val LESSON_STATE_RESPONSE = "lesson_state_response"
    }

    /**
     * Read again from the arguments on each access. When it is null, no lesson is bound, loaded or
     * saved.
     */
    private val pageData: LessonModel?
        get() = arguments?.getParcelable("data")
    /**
     * Resolved on first use, then kept for the lifetime of this fragment instance.
     */
    private val vm: LessonStateViewModel by FragmentViewModelLazy(this)
    private var pageLessonsState: LessonStateModel? = null

    /**
     * Order matters: the view at index i is checked when i <= finSort, so book is 0 and report is
     * 3. The array is built on first access, so the view must already exist.
     */
    private val sectionViews: Array<CheckableImageView> by lazy {
        arrayOf(
            requireView().findViewById<CheckableImageView>(R.id.bookView),
            requireView().findViewById<CheckableImageView>(R.id.pictureView),
            requireView().findViewById<CheckableImageView>(R.id.speakerView),
            requireView().findViewById<CheckableImageView>(R.id.reportView),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_lesson_detial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageData?.let { model ->
            HttpApiManager.toJSON(model).print()
            bindView(model)
            // 60s缓存记录
            lifecycleScope.launch {
                "开始".print()
                // Runs in the fragment's lifecycleScope, so leaving before 60,000 ms cancels the
                // delay and nothing is saved or posted.
                delay(60 * 1000)
                try {
                    // The save and the result have separate try blocks, so a failed save still
                    // lets the result be posted.
                    vm.saveRecent(model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    setFragmentResult(LESSON_STATE_RESPONSE, Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                "结束".print()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //请求数据
        pageData?.let {
            // Runs on every resume, so coming back from a section page reloads progress. The
            // observer then reports any change.
            vm.invoke(it)
        }
    }

    /**
     * Reached when a success payload cannot be cast. The retry in the error dialog reloads the
     * lesson.
     */
    private fun handleException(exception: Exception) {
        exception.printStackTrace()
        showNetErrorDialog {
            pageData?.let {
                vm.invoke(it)
            }
        }
    }

    private fun bindView(data: LessonModel) {
        //加载数据的观察者
        vm.pageLiveData.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it is BaseViewModel.Status.SUCCESS<*>) {
                try {
                    // Throws ClassCastException when the payload is another type, and
                    // handleException deals with it.
                    val model = it.data as LessonStateModel
                    bindData(model)
                } catch (e: Exception) {
                    handleException(e)
                }
            } else if (it is BaseViewModel.Status.FAILURE) {
                showNetErrorDialog {
                    vm.invoke(data)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.titleView).setText(data.name)
        requireView().findViewById<ImageView>(R.id.backView)
            .setOnClickListener(SoundClickListener {
                finish()
            })
        requireView().findViewById<CheckableImageView>(R.id.bookView)
            .setOnClickListener(SoundClickListener {
                // bindData sets isChecked from finSort, so tapping a locked section only shows a
                // toast asking the user to finish the earlier steps.
                if (requireView().findViewById<CheckableImageView>(R.id.bookView).isChecked) {
                    go("file://assets/eeui/pages/ParentingStory/ReadingGuide/ReadingGuide.js", data)
                } else {
                    showToast()
                }
            })
        requireView().findViewById<CheckableImageView>(R.id.pictureView)
            .setOnClickListener(SoundClickListener {
                if (requireView().findViewById<CheckableImageView>(R.id.pictureView).isChecked) {
                    go(
                        "file://assets/eeui/pages/ParentingStory/InteractionBook/ShiziPictureBookS4.js",
                        data
                    )
                } else {
                    showToast()
                }
            })
        requireView().findViewById<CheckableImageView>(R.id.speakerView)
            .setOnClickListener(SoundClickListener {
                if (requireView().findViewById<CheckableImageView>(R.id.speakerView).isChecked) {
                    go(
                        "file://assets/eeui/pages/ParentingStory/littleStoryteller/littleStoryteller.js",
                        data
                    )
                } else {
                    showToast()
                }
            })
        requireView().findViewById<CheckableImageView>(R.id.reportView)
            .setOnClickListener(SoundClickListener {
                if (requireView().findViewById<CheckableImageView>(R.id.reportView).isChecked) {
                    go("file://assets/eeui/pages/ParentingStory/ReadReport/ReadReport.js", data)
                } else {
                    showToast()
                }
            })
        requireView().findViewById<RegionClickView>(R.id.readTogetherView)
            .setOnClickListener(SoundClickListener {
                // This entry is not gated by progress and opens whenever it is clicked.
                go("file://assets/eeui/pages/ParentingStory/ParentingRead/ParentingRead.js", data)
            })
    }


    private fun showToast() {
        ToastUtils.showShort("请先完成前面的环节噢")
    }

    /**
     * Returns true when the models are unequal, or when their finSort or stars differ. For
     * example, a previous finSort of 1 and a new finSort of 2 give true.
     */
    private fun differentWith(pre: LessonStateModel, new: LessonStateModel): Boolean {
        var need = false
        if (pre != new) {
            need = true
        } else {
            if (pre.finSort != new.finSort || pre.stars != new.stars) {
                need = true
            }
        }
        return need
    }

    private fun startInflateAnim() {
        // A view with id pad in the layout marks a tablet layout, which selects the pad lottie
        // assets.
        val isPad = view?.findViewById<View>(R.id.pad) != null
        val line = if (isPad) "lottie/line/pad/line_show.json" else "lottie/line/line_show.json"
        requireView().findViewById<LottieAnimationView>(R.id.lottieLine).setAnimation(line)
        requireView().findViewById<LottieAnimationView>(R.id.lottieLine)
            .addAnimatorListener(object : Animator.AnimatorListener {
                // When the line finishes, it fades out over 500 ms and the breathing animation
                // starts. The listeners are removed first, so this handler runs only once.
                override fun onAnimationEnd(animation: Animator) {
                    requireView().findViewById<LottieAnimationView>(R.id.lottieLine)
                        .removeAllAnimatorListeners()
                    requireView().findViewById<LottieAnimationView>(R.id.lottieLine).animate()
                        .alpha(0f).setDuration(500).start()
                    val line2 =
                        if (isPad) "lottie/line/pad/line_breath.json" else "lottie/line/line_breath.json"
                    requireView().findViewById<LottieAnimationView>(R.id.lottieBreath)
                        .setAnimation(line2)
                    requireView().findViewById<LottieAnimationView>(R.id.lottieBreath)
                        .playAnimation()
                }

                // The four buttons appear in sequence at 160, 330, 500 and 660 ms as the line
                // starts. Each call has its own try, so one failing view does not stop the others.
                override fun onAnimationStart(animation: Animator) {
                    try {
                        playAppearAnim(
                            requireView().findViewById<CheckableImageView>(R.id.bookView),
                            160
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        playAppearAnim(
                            requireView().findViewById<CheckableImageView>(R.id.pictureView),
                            330
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        playAppearAnim(
                            requireView().findViewById<CheckableImageView>(R.id.speakerView),
                            500
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        playAppearAnim(
                            requireView().findViewById<CheckableImageView>(R.id.reportView),
                            660
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        requireView().findViewById<LottieAnimationView>(R.id.lottieLine).playAnimation()
    }

    /**
     * startOffset and setStartDelay get the same delay, so the loaded view animation and the 170
     * ms fade to full alpha begin together.
     */
    private fun playAppearAnim(imageView: ImageView, delay: Long) {
        val animation = AnimationUtils.loadAnimation(imageView.context, R.anim.anim_show_for_s4_btn)
        animation.startOffset = delay
        imageView.startAnimation(animation)
        imageView.animate().alpha(1f).setDuration(170).setStartDelay(delay).start()
    }

    /**
     * getAndSet ensures the entrance animation plays only on the first successful bind of this
     * fragment instance.
     */
    private val animatorPlayed = AtomicBoolean(false)

    private fun bindData(data: LessonStateModel) {
        //子页面数据有变会回传
        val pre = pageLessonsState
        // The first load posts no result, because there is nothing yet to compare it with.
        if (pre != null) {
            if (differentWith(pre, data)) {
                setFragmentResult(LESSON_STATE_RESPONSE, Bundle())
            }
        }
        //绑定数据
        val views = sectionViews
        setStars(requireView().findViewById<ImageView>(R.id.startView), data.stars)
        // Example: finSort 1 checks book and picture and leaves speaker and report unchecked.
        // finSort -1 unchecks all four.
        views.forEachIndexed { index, checkableImageView ->
            checkableImageView.isChecked = index <= data.finSort
        }
        if (!animatorPlayed.getAndSet(true)) {
            startInflateAnim()
        }
        // Stored after binding, so the next load is compared against this one.
        pageLessonsState = data
    }

    /**
     * Only 1, 2 or 3 stars show an image. Zero, negative values or values above 3 hide the view.
     */
    private fun setStars(imageView: ImageView, starNum: Int) {
        imageView.visibility = View.VISIBLE
        when (starNum) {
            1 -> {
                imageView.setImageResource(R.mipmap.ic_native_lesson_state_start1)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.ic_native_lesson_state_start2)
            }
            3 -> {
                imageView.setImageResource(R.mipmap.ic_native_lesson_state_start3)
            }
            else -> {
                imageView.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Routes a back press through the back button's click handler, so both paths finish the
        // page the same way.
        requireView().findViewById<ImageView>(R.id.backView).performClick()
    }

    private fun go(url: String, lessonModel: LessonModel) {
        // Only the lesson id, as a string, is passed on to the weex page.
        gotoWeexPage(
            url, Sinology(
                lessonId = lessonModel.id.toString(),
            )
        )
    }
}
