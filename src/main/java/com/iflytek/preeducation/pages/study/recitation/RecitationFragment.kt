/*
 * Runs a recitation screen: a prompt audio plays, the learner records the text, and a
 * speech-evaluation engine scores the recording before the app moves on to the result page. On
 * view creation the prompt plays and the text is shown with the show flag false; the record button
 * appears once the prompt ends. Tapping record starts the engine, and engine events move the
 * controls through the three IsaStatus states using setIsaViewStatus. A saved result leads to
 * navigation. Two nullable callbacks held in fields are replayed in onResume to restart evaluation
 * after a time-settings detour or a cancel.
 */
package com.iflytek.preeducation.pages.study.recitation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.goSettingTime
import com.iflytek.preeducation.ext.activityRepoViewModels
import com.iflytek.preeducation.ext.hide
import com.iflytek.preeducation.ext.show
import com.iflytek.preeducation.isa.ChapterIsa
import com.iflytek.preeducation.isa.chapterIsa
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.SECTION
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.pages.study.learn.LearnViewModel
import com.iflytek.preeducation.view.CheckableImageView
import com.iflytek.preeducation.view.PhoneticTextView
import com.iflytek.preeducation.view.StudyToolbar
import com.iflytek.preeducation.view.VolumeImageView

class RecitationFragment : StudyBaseFragment() {

    override val layoutRes: Int = R.layout.fragment_recitation

    override var shouldShowNapPage: Boolean = false

    /**
     * Read once from the "data" argument; null only when the fragment has no arguments bundle.
     */
    private val launchData by lazy {
        arguments?.let { it.get("data") as NavParams }
    }

    internal val viewModel by activityRepoViewModels<LearnViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tabName = launchData?.tabName
        view.findViewById<StudyToolbar>(R.id.toolbarView).setStage(SECTION.RECITATION)
        bindAction()
        showContent(false)
        viewModel.resetQuestionSort()
        // The bus module is assigned before the engine is bound to the view lifecycle.
        isa.busModule = viewModel.getBusModel(launchData)
        isa.bindLifecycle(viewLifecycleOwner)
    }

    /**
     * Passing false or true asks the view model for the matching display form, then repaints every
     * word, because setWordLines replaces the lines and their colours.
     */
    private fun showContent(show: Boolean) {
        val content = viewModel.getDisplayContent(show)
        requireView().findViewById<PhoneticTextView>(R.id.phoneticView).setWordLines(content)
        requireView().findViewById<PhoneticTextView>(R.id.phoneticView).allWords().update {
            forEach {
                it.hzTextColor = Color.parseColor("#3E4449")
                it.pyTextColor = Color.parseColor("#A3B0BA")
            }
        }
    }

    private fun bindAction() {
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).setBackClickListener { finish() }
        val recordView = requireView().findViewById<ImageView>(R.id.recordView)
        recordView.setOnClickListener(SoundClickListener {
            // Ignore repeated clicks until the 800 ms debounce window has passed
            if (recordView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            recordView.setTag(R.id.debounce_tag, true)
            // Uses return@run rather than returning from the listener, so the debounce reset below
            // is still posted when a recording is already running.
            run {
                ("录音按钮点击" + isa.isRecording).print()
                if (isa.isRecording) return@run
                // Stops the prompt audio before recording begins.
                Sound.Assets(recitationAudioPath).stop()
                startIsa()
                setIsaViewStatus(IsaStatus.RECORDING)
            }
            it.postDelayed({ recordView.setTag(R.id.debounce_tag, false) }, 800L)
        })
        // The volume button works as the stop control: it only acts while recording, then disables
        // itself and shows progress until a result or error arrives.
        requireView().findViewById<VolumeImageView>(R.id.volumeView).setOnClickListener {
            if (!isa.isRecording) return@setOnClickListener
            "音量按钮点击".print()
            isa.stopIsa()
            Sound.click()
            requireView().findViewById<VolumeImageView>(R.id.volumeView).isEnabled = false
            setIsaViewStatus(IsaStatus.PROGRESS)
        }
        val showBtn = requireView().findViewById<LinearLayout>(R.id.showBtn)
        showBtn.setOnClickListener(SoundClickListener {
            // Ignore repeated clicks until the 800 ms debounce window has passed
            if (showBtn.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            showBtn.setTag(R.id.debounce_tag, true)
            // The checked state of showAnswer drives the label, its colour, the button background
            // and the displayed content, so all four stay in step.
            requireView().findViewById<CheckableImageView>(R.id.showAnswer).toggle()
            val tipsView = requireView().findViewById<TextView>(R.id.showAnswerTips)
            tipsView.text = if (requireView().findViewById<CheckableImageView>(R.id.showAnswer).isChecked) {
                requireView().findViewById<TextView>(R.id.showAnswerTips).setTextColor(Color.WHITE)
                requireView().findViewById<LinearLayout>(R.id.showBtn).setBackgroundResource(R.drawable.icon_native_recitation_hide_btn)
                getString(R.string.native_study_hide_answer)
            } else {
                requireView().findViewById<TextView>(R.id.showAnswerTips).setTextColor(Color.parseColor("#788287"))
                requireView().findViewById<LinearLayout>(R.id.showBtn).setBackgroundResource(R.drawable.icon_native_recitation_show_btn)
                getString(R.string.native_study_show_answer)
            }
            showContent(requireView().findViewById<CheckableImageView>(R.id.showAnswer).isChecked)
            it.postDelayed({ showBtn.setTag(R.id.debounce_tag, false) }, 800L)
        })
        // The record button only appears when the prompt finishes (INIT). Playback is tied to this
        // fragment's lifecycle.
        Sound.Assets(recitationAudioPath).play(finished = {
            setIsaViewStatus(IsaStatus.INIT)
        }).bindLifecycle(this)
    }

    /**
     * Routes back through the toolbar's back view, so it takes the same finish() path as a toolbar
     * tap.
     */
    override fun onBackPressed() {
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).backView.performClick()
    }

    /**
     * Does nothing if there is no content to evaluate. On a time error, a dialog either sends the
     * user to system time settings with a retry queued for onResume, or finishes the screen.
     */
    internal fun startIsa() {
        val content = viewModel.resContent?.isaContent() ?: return
        isa.startIsa(content) {
            ConfirmAlertDialog.launchForIsaTimeError(childFragmentManager) {
                ("弹窗结果" + it).print()
                if (it) {
                    // The callback clears itself before retrying, so later resumes do not restart
                    // evaluation again.
                    settingTimeBreakPoint = {
                        settingTimeBreakPoint = null
                        startIsa()
                    }
                    requireContext().goSettingTime()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Engine callbacks: a result is saved and then navigates, an error resets the controls and
     * offers a retry, and events update the controls.
     */
    private val isa: ChapterIsa by chapterIsa {
        onIsaResult {
            viewModel.saveChapterIsaResult(it) {
                goNext()
            }
        }
        onIsaError {
            setIsaViewStatus(IsaStatus.INIT)
            showNetErrorDialog {
                // Retry goes through the record button's click, so the debounce and isRecording
                // checks still apply.
                requireView().findViewById<ImageView>(R.id.recordView).performClick()
            }
        }
        onEvent {
            // volume reported by the evaluation engine
            if (it.code == 4) {
                val volume = it.data as Int
                "评测引擎返回音量:$volume".print()
                requireView().findViewById<VolumeImageView>(R.id.volumeView)?.setVolume(volume)
            }
            // recording started
            if (it.code == 0) {
                "收音开始时".print()
                setIsaViewStatus(IsaStatus.RECORDING)
            }
            // recording stopped
            if (it.code == 1) {
                "收音结束".print()
                setIsaViewStatus(IsaStatus.PROGRESS)
            }
            // evaluation cancelled
            if (it.code == 2) {
                "评测取消".print()
                // A cancel queues a one-shot restart for the next onResume, which shows the
                // recording state, starts evaluation again and then clears the callback.
                isaContinueBreakPoint = {
                    "断电恢复评测".print()
                    setIsaViewStatus(IsaStatus.RECORDING)
                    this@RecitationFragment.startIsa()
                    isaContinueBreakPoint = null
                }
                setIsaViewStatus(IsaStatus.INIT)
            }
            // recorded audio file path
            if (it.code == 5) {
                val path = it.data as String
                path.print()
                viewModel.saveAudioPath(path)
            }
        }
    }

    /**
     * INIT shows the record button with hint animations, RECORDING shows the volume group, and
     * PROGRESS shows only the progress bar.
     */
    enum class IsaStatus {
        INIT, RECORDING, PROGRESS
    }

    /**
     * Each branch is wrapped in try because requireView throws once the view is gone. An engine
     * callback arriving at that point only prints the exception.
     */
    internal fun setIsaViewStatus(status: IsaStatus) {
        when (status) {
            IsaStatus.INIT -> try {
                showTipsAnim()
                requireView().findViewById<LinearLayout>(R.id.volumeGroup).hide()
                requireView().findViewById<ProgressBar>(R.id.progressView).hide()
                requireView().findViewById<ImageView>(R.id.recordView).show()
            } catch (e: Exception) {
                e.print()
            }
            IsaStatus.RECORDING -> try {
                // Stops the ring and hand hint animations started by showTipsAnim and hides them
                // while recording.
                listOf(requireView().findViewById<ImageView>(R.id.ringView), requireView().findViewById<ImageView>(R.id.handView)).forEach {
                    it.clearAnimation()
                    it.visibility = View.INVISIBLE
                }

                // Re-enables the volume button that the stop tap or PROGRESS disabled.
                requireView().findViewById<VolumeImageView>(R.id.volumeView).isEnabled = true
                requireView().findViewById<ImageView>(R.id.recordView).hide()
                requireView().findViewById<ProgressBar>(R.id.progressView).hide()

                requireView().findViewById<LinearLayout>(R.id.volumeGroup).show()
            } catch (e: Exception) {
                e.print()
            }
            IsaStatus.PROGRESS -> try {
                // Disabling the volume button blocks a second stop while the result is pending.
                requireView().findViewById<VolumeImageView>(R.id.volumeView)?.isEnabled = false

                listOf(requireView().findViewById<ImageView>(R.id.ringView), requireView().findViewById<ImageView>(R.id.handView)).forEach {
                    it?.clearAnimation()
                    it?.visibility = View.INVISIBLE
                }

                requireView().findViewById<ImageView>(R.id.recordView)?.hide()
                requireView().findViewById<LinearLayout>(R.id.volumeGroup)?.hide()
                requireView().findViewById<ProgressBar>(R.id.progressView)?.show()
            } catch (e: Exception) {
                e.print()
            }
        }
    }

    private val recitationAudioPath = "audio/sinology/xt_reciting.mp3"

    /**
     * Each hint view is made visible and animated only if its animation loaded.
     */
    private fun showTipsAnim() {
        loadAnim(R.anim.anim_record_ring)?.also {
            requireView().findViewById<ImageView>(R.id.ringView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ringView).startAnimation(it)
        }
        loadAnim(R.anim.anim_record_hand)?.also {
            requireView().findViewById<ImageView>(R.id.handView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.handView).startAnimation(it)
        }
    }

    /**
     * Runs any pending time-settings retry, then any pending restart queued after a cancel.
     */
    override fun onResume() {
        super.onResume()
        settingTimeBreakPoint?.invoke()
        isaContinueBreakPoint?.invoke()
    }

    /**
     * Returns null instead of throwing, for example when the fragment has no context, so callers
     * skip the animation.
     */
    private fun loadAnim(anim: Int) = try {
        AnimationUtils.loadAnimation(context, anim)
    } catch (e: Exception) {
        null
    }

    /**
     * Stops evaluation whenever the fragment leaves the screen. If the engine then reports a
     * cancel, the restart queued by code 2 runs on the next resume.
     */
    override fun onStop() {
        super.onStop()
        isa.stopIsa()
    }

    /**
     * launchWhenResumed holds a result that arrives while the fragment is paused until it resumes,
     * then navigates with the launch parameters.
     */
    internal fun goNext() = lifecycleScope.launchWhenResumed {
        nav(RecitationFragmentDirections.actionRecitationFragmentToStudyResult(launchData!!))
    }

    /**
     * Set by a cancel event; run and cleared in onResume.
     */
    private var isaContinueBreakPoint: (() -> Unit)? = null

    /**
     * Set when the user chooses to fix the device time; run and cleared in onResume.
     */
    private var settingTimeBreakPoint: (() -> Unit)? = null
}
