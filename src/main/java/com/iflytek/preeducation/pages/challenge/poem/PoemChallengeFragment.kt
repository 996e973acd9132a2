/*
 * Runs a poem-couplet challenge: the page loads questions through PoemViewModel, checks
 * permissions, then for each question plays the first line with per-character highlighting and
 * starts speech evaluation of the spoken second line. The flow is callback-driven. doChallenge
 * plays the head audio, whose finish starts startIsaVoiceInput. The sentenceIsa result reaches
 * onIsaResult, which branches to challengeSuccess (next question or result page), challengeRetry
 * or challengeFail. Work interrupted by leaving the page (permission settings, time settings,
 * cancelled evaluation) is stored in the three breakpoint lambdas and replayed in onResume. Back
 * presses pause the speaker animation and ask for confirmation before finishing.
 */
package com.iflytek.preeducation.pages.challenge.poem

import android.Manifest
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.ext.printStackTraceWhenDebug
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.base.PermissionManager.Companion.firstRequirePermission
import com.iflytek.preeducation.base.PermissionManager.Companion.openAppSettingPage
import com.iflytek.preeducation.base.PermissionManager.Companion.requestPermissions
import com.iflytek.preeducation.data.IsaResult
import com.iflytek.preeducation.ext.goSettingTime
import com.iflytek.preeducation.isa.sentenceIsa
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.challenge.exit.ChallengeExitDialog
import com.iflytek.preeducation.pages.challenge.result.ChallengeResultFragment
import com.iflytek.preeducation.pages.databinding.FragmentPoemBinding
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.view.RecordView
import com.iflytek.preeducation.view.SentenceView
import kotlin.math.min

/** 诗句挑战页面：播放上句，朗读下句
 * */
class PoemChallengeFragment : ChallengeBaseFragment() {

    override var shouldShowNapPage: Boolean = false
    /**
     * Created on first access without synchronization, so it is only read from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(PoemViewModel::class.java)
    }
    /**
     * The current question plus its attempt count; stays null until the first doChallenge, and
     * several callbacks dereference it with !!.
     */
    private var poemData: PoemDataWithChallengeCount? = null

    private val sentenceIsa by sentenceIsa {
        onIsaResult {
            // A result that arrives while the fragment is below STARTED is dropped, so a
            // background result cannot start sounds or navigation.
            if (this@PoemChallengeFragment.lifecycle.currentState < Lifecycle.State.STARTED) {
                return@onIsaResult
            }
            this@PoemChallengeFragment.onIsaResult(it)
        }
        onIsaError {
            showNetError()
        }
        onEvent {
            // 4: 音量回调
            if (it.code == 4) {
                // Code 4 carries the volume level; the record view is enabled only once these
                // callbacks arrive, having been disabled in onViewCreated.
                val volumeValue = it.data as Int
                requireView().findViewById<RecordView>(R.id.recordView)?.isEnabled = true
                requireView().findViewById<RecordView>(R.id.recordView)?.setVolume(volumeValue)
            }
            if (it.code == 1) {
                requireView().findViewById<RecordView>(R.id.recordView)?.isEnabled = false
                requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
            }
            // 2: 评测取消，回到页面后重新挑战
            if (it.code == 2) {
                requireView().findViewById<RecordView>(R.id.recordView)?.isEnabled = false
                ("评测取消").print()
                requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
                // After a cancelled evaluation, the current question is replayed from the start on
                // the next onResume, and the block then clears itself so it runs once.
                isaBreakPointBlock = {
                    poemData?.let {
                        doChallenge(it.data)
                    }
                    isaBreakPointBlock = null
                }
            }
        }
    }
    /**
     * Each breakpoint holds one deferred action; onResume invokes all non-null ones in the order
     * isa, permission, setting time.
     */
    private var isaBreakPointBlock: (() -> Unit)? = null
    private var requirePermissionBreakPoint: (() -> Unit)? = null
    private var settingTimeBreakPoint: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPoemBinding.inflate(inflater)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ("PoemChallengeFragment create" + " saveInstanceState:" + HttpApiManager.toJSON(savedInstanceState)).print()
        // The fragment instance can outlive its view, so a breakpoint left over from an earlier
        // view is discarded here.
        isaBreakPointBlock = null

        sentenceIsa.busModule = "atz"
        sentenceIsa.bindLifecycle(viewLifecycleOwner)

        observeChallengeResultOperation()

        // Resets the progress that doChallenge compares against 10.
        viewModel.challengeProgress.set(0)
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            onDataLoadingResult(it)
        }

        viewModel.volume.observe(viewLifecycleOwner) {
            requireView().findViewById<RecordView>(R.id.recordView).setVolume(it)
        }

        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener(SoundClickListener {
            // Debounce: the first tap sets the tag and 800 ms later it is cleared, so a second tap
            // within that window is logged and ignored.
            if (it.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            it.setTag(R.id.debounce_tag, true)
            onBackPressed()
            it.postDelayed({
                it.setTag(R.id.debounce_tag, false)
            }, 800L)
        })
        requireView().findViewById<RecordView>(R.id.recordView).setOnClickListener(SoundClickListener {
            if (it.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            it.setTag(R.id.debounce_tag, true)
            // A tap only ends an evaluation that is already recording; on an idle record view it
            // does nothing.
            if (requireView().findViewById<RecordView>(R.id.recordView).isRecording()) {
                sentenceIsa.stopIsa()
            }
            it.postDelayed({
                it.setTag(R.id.debounce_tag, false)
            }, 800L)
        })
        requireView().findViewById<RecordView>(R.id.recordView).isEnabled = false

        requireView().findViewById<ImageView>(R.id.ivSpeaker).setOnClickListener {
            val animationDrawable = requireView().findViewById<ImageView>(R.id.ivSpeaker).drawable as Animatable
            // While the head line is still playing, the tap is ignored rather than restarting
            // playback.
            if (animationDrawable.isRunning) {
                //正在播放，舍弃此次点击
                return@setOnClickListener
            }

            Sound.click {
                poemData?.let {
                    doChallenge(it.data)
                }
            }
        }

        loadChallengeData()
    }

    private fun loadChallengeData() {
        viewModel.invoke()
    }

    private fun onDataLoadingResult(status: BaseViewModel.Status) {
        "接口数据返回".print()
        // Success goes through the permission check before any question is shown; failure offers a
        // dialog that reloads the data.
        if (status is BaseViewModel.Status.SUCCESS<*>) {
            checkPermissionAndStartChallenge()
        } else if (status is BaseViewModel.Status.FAILURE) {
            showNetErrorDialog {
                viewModel.invoke()
            }
        }
        requireView().findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
    }

    private fun checkPermissionAndStartChallenge() {
        // The callback gets the grant result together with the permission it concerns.
        childFragmentManager.requestPermissions { isGranted, permission ->
            if (isGranted) {
                startChallenge()
            } else {
                // When firstRequirePermission reports true for the denied permission, the page
                // simply closes; otherwise a dialog points the user to the system settings.
                if (requireContext().firstRequirePermission(permission)) {
                    finish()
                } else {
                    showForcePermissionRequireDialog(permission)
                }
            }
        }
    }

    private fun showForcePermissionRequireDialog(permission: String) {
        val msg = buildForcePermissionRequireMsg(permission)
        ConfirmAlertDialog.launchForPermission(childFragmentManager, msg) { confirm ->
            if (confirm) {
                // The permission check reruns when the user returns from the settings page,
                // through onResume. The block clears itself before calling, so a second denial can
                // install a fresh one.
                requirePermissionBreakPoint = {
                    requirePermissionBreakPoint = null
                    checkPermissionAndStartChallenge()
                }
                requireContext().openAppSettingPage()
            } else {
                finish()
            }
        }
    }

    private fun buildForcePermissionRequireMsg(permission: String): String {
        val name = getApplicationName()
        // Any permission other than WRITE_EXTERNAL_STORAGE is described as the recording
        // permission.
        val permissionName = if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            "存储权限"
        } else {
            "录音权限"
        }
        return "此操作需要开启${permissionName}!" +
                "请到设置-应用-${name}-权限，打开${permissionName}"
    }

    private fun getApplicationName(): String {
        // labelRes is a string resource id, resolved here through the fragment's resources.
        return requireContext().applicationInfo.labelRes.run {
            resources.getString(this)
        }
    }

    private fun startChallenge(): PoemData? {
        val nextChallengeData = pickNextChallengeQuestion()
        nextChallengeData?.run {
            // Without a view the question is still returned, but no prompt is played.
            view ?: return nextChallengeData
            "开始挑战".print()
            requireView().findViewById<ImageView>(R.id.ivSpeaker).visibility = View.VISIBLE
            // The prompt audio plays first, and the challenge starts only when it finishes and the
            // view still exists.
            Sound.Assets("audio/sinology/xt_shuochushangbanju.mp3").play {
                view ?: return@play
                doChallenge(this)
            }.bindLifecycle(viewLifecycleOwner)
        }
        return nextChallengeData
    }

    private fun pickNextChallengeQuestion(): PoemData? {
        var nextChallengeData: PoemData? = null
        try {
            // An exception while fetching ends the page with a toast. A null result means no
            // question is left, which challengeSuccess treats as winning.
            nextChallengeData = viewModel.getNextChallengeData()
        } catch (e: Exception) {
            finish()
            Toast.makeText(requireContext(), "数据解析失败！", Toast.LENGTH_SHORT).show()
        }
        nextChallengeData?.run {
            try {
                tailSentence.print()
                // Layout errors here are only logged, and the question is returned anyway.
                requireView().findViewById<SentenceView>(R.id.svQuestion)
                    .setData(SentenceView.Data(headPinyin, headSentence))
                requireView().findViewById<SentenceView>(R.id.svAnswer)
                    .setData(SentenceView.Data(tailPinyin, tailSentence), true)
                requireView().findViewById<SentenceView>(R.id.svAnswer).run {
                    // The last child's word view of the answer is disabled; markResult repeats
                    // this after revealing the content.
                    getChildAt(childCount - 1)?.findViewById<View>(R.id.tvWord)?.isEnabled = false
                }
            } catch (e: Exception) {
                e.print()
            }

        }

        return nextChallengeData
    }

    private fun doChallenge(question: PoemData) {
        val challengedProgress = viewModel.challengeProgress.get()
        // At 10 or more, the progress bar switches to its full-state drawable.
        if (challengedProgress != null && challengedProgress >= 10) {
            requireView().findViewById<ProgressBar>(R.id.pd)
                .progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.challenge_progress_full, null)
        }
        // Replaying the same question (by equality) keeps its attempt count, while a different
        // question starts a fresh count.
        this.poemData =
            if (this.poemData?.data == question) {
                PoemDataWithChallengeCount(question, this.poemData?.challengeCount ?: 0)
            } else {
                PoemDataWithChallengeCount(question)
            }

        startSpeaker(true)
        Sound.Remote(question.headVoice).play(
            loaded = {
                // 按字数把播放时长均分，逐字推进上句的朗读进度
                it?.run {
                    val sentence = question.headSentence
                    val size = sentence.length - 1
                    // Example: a 5-character line of 2000 ms gives size 4 and step 500. Messages
                    // at 250, 750, 1250 and 1750 ms go out, plus one at 2250 capped to 2000,
                    // carrying progress 1 to 5.
                    val step = duration / size
                    for (i in 0..size) {
                        val highlightTime = step * i + step.div(2)
                        createMessage { _, payload ->
                            payload as Int
                            requireView().findViewById<SentenceView>(R.id.svQuestion)?.setProgress(payload)
                        }
                            .setPosition(min(highlightTime, duration))
                            .setHandler(requireView().findViewById<SentenceView>(R.id.svQuestion).handler)
                            .setPayload(i + 1).send()
                    }
                }
            },
            error = {
                showNetError()
            },
            finished = {
                startIsaVoiceInput()
            }).bindLifecycle(viewLifecycleOwner)
    }

    private fun showNetError() {
        showNetErrorDialog {
            // Retries the current question from its head audio; this assumes poemData was set by
            // an earlier doChallenge.
            doChallenge(this.poemData!!.data)
        }
    }

    private fun startIsaVoiceInput() {
        // Without a context the page cannot record, so it closes.
        if (context == null) {
            finish()
            return
        }
        val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_record_view)
        requireView().findViewById<RecordView>(R.id.recordView).startAnimation(anim)
        doIsa()
        // The callback given to startRecording ends the evaluation through stopIsa.
        requireView().findViewById<RecordView>(R.id.recordView)?.startRecording {
            sentenceIsa.stopIsa()
        }
        // Stopping the speaker here matters, because onIsaResult ignores results while the speaker
        // animation is running.
        startSpeaker(false)
    }

    private fun doIsa() {
        // A running evaluation is cancelled first, so only one session is active.
        if (sentenceIsa.isRecording) {
            sentenceIsa.cancelIsa()
        }
        // The answer view must already hold data set by pickNextChallengeQuestion.
        val answerData = requireView().findViewById<SentenceView>(R.id.svAnswer).data!!
        sentenceIsa.startIsa(
            viewModel.buildIsaData(answerData)
        ) {
            // The trailing lambda handles a device-time error. Confirming opens the time settings
            // and reruns doIsa on resume, while declining closes the page.
            ConfirmAlertDialog.launchForIsaTimeError(childFragmentManager) { confirm ->
                ("弹窗结果" + confirm).print()
                if (confirm) {
                    settingTimeBreakPoint = {
                        settingTimeBreakPoint = null
                        doIsa()
                    }
                    requireContext().goSettingTime()
                } else {
                    finish()
                }
            }
        }
    }

    private fun startSpeaker(run: Boolean) {
        // Returns quietly when the speaker image is not in the layout.
        requireView().findViewById<ImageView>(R.id.ivSpeaker) ?: return
        (requireView().findViewById<ImageView>(R.id.ivSpeaker).drawable as? AnimationDrawable)
            ?.run {
                if (run) {
                    start()
                } else {
                    selectDrawable(0)
                    stop()
                }
            }
    }

    private fun onIsaResult(isaResult: IsaResult) {
        if (this.poemData == null) {
            "poemData == null".print()
            return
        }
        // Results that arrive while the speaker animation runs are ignored.
        val animationDrawable = requireView().findViewById<ImageView>(R.id.ivSpeaker).drawable as Animatable
        if (animationDrawable.isRunning) {
            "语音播放过程中忽略解析结果".print()
            return
        }
        requireView().findViewById<SentenceView>(R.id.svQuestion).setProgress(0)
        requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
        val result = try {
            // A missing score or a failure while reading it counts as 0, which fails.
            isaResult.data?.getThresholdValue() ?: 0f
        } catch (e: Exception) {
            0f
        }
        // The comparison is strict: 60 fails and 60.5 passes.
        if (result > 60f) {//得分超过60，挑战通过
            markResult(isaResult)
            startSpeaker(true)
            Sound.Assets("audio/beep/xt_correct_point.mp3").play(
                finished = {
                    challengeSuccess()
                }).bindLifecycle(viewLifecycleOwner)
        } else {
            // A retry replays only a prompt, raises the attempt count and listens again without
            // replaying the head line. Once no attempts remain, the errors are marked and the fail
            // path runs.
            if (this.poemData!!.canChallengeAgain()) {//可以再玩一次
                challengeRetry()
            } else {//没有机会了，标记失败
                markResult(isaResult)
                challengeFail()
            }
        }
    }

    private fun challengeSuccess() {
        val tailVoice = this.poemData!!.data.tailVoice
        Sound.Remote(tailVoice).play(
            error = {
                showNetError()
            },
            finished = {
                startSpeaker(false)
                val nextData = pickNextChallengeQuestion()
                if (nextData != null) {
                    doChallenge(nextData)
                } else {
                    goChallengeResult(true)
                }
            }).run {
            // Binding happens only while the view exists; otherwise the method returns.
            view ?: return
            bindLifecycle(viewLifecycleOwner)
        }
    }

    private fun markResult(isaResult: IsaResult) {
        requireView().findViewById<SentenceView>(R.id.svAnswer).showContent()
        requireView().findViewById<SentenceView>(R.id.svAnswer).run {
            getChildAt(childCount - 1)?.findViewById<View>(R.id.tvWord)?.isEnabled = false
        }
        // Words are matched to answer positions by order. Example: perrMsg values 0, 2, 0 mark
        // only index 1.
        var index = 0
        isaResult.data?.words?.forEach {
            if (it.perrMsg > 0) {
                requireView().findViewById<SentenceView>(R.id.svAnswer).markError(index)
            }
            index++
        }
    }

    private fun challengeRetry() {
        Sound.Assets("audio/bamboo/xt_haveatry.mp3").play(
            finished = {
                this.poemData!!.increaseChallengeCount()
                startIsaVoiceInput()
            }).bindLifecycle(viewLifecycleOwner)
    }

    private fun challengeFail() {
        Sound.Assets("audio/beep/xt_error_ao.mp3").play(
            finished = {
                startSpeaker(true)
                view ?: return@play goChallengeResult(false)
                val audioUrl = poemData!!.data.tailVoice
                Sound.Remote(audioUrl).play(
                    error = {
                        showNetErrorDialog {
                            // Retrying reruns the whole fail sequence, including the error sound.
                            challengeFail()
                        }
                    },
                    finished = {
                        startSpeaker(false)
                        goChallengeResult(false)
                    }).bindLifecycle(viewLifecycleOwner)
            }).bindLifecycle(viewLifecycleOwner)
    }

    private fun goChallengeResult(result: Boolean) {
        val res = if (result) {
            ChallengeResultFragment.Result.POEM_SUCCESS
        } else {
            ChallengeResultFragment.Result.POEM_FAIL
        }
        val action = PoemChallengeFragmentDirections.actionPoemFragmentToChallengeResultFragment(
            res.name,
            poemData!!.data
        )
        // A navigation that throws is only logged, so the page stays where it is.
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTraceWhenDebug()
        }
    }

    private fun observeChallengeResultOperation(): NavController {
        val navController = findNavController()
        // Listens on this page's own back-stack entry. A false value under "response" pops this
        // page, and true changes nothing here.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("response")
            ?.observe(viewLifecycleOwner) {
                if (!it) {
                    //退出页面
                    navController.popBackStack()
                }
            }
        return navController
    }

    /**
     * Records whether the speaker animation was running when back was pressed, so onResume can
     * restart it.
     */
    private var speakerPaused: Boolean = false
    override fun onBackPressed() {
        super.onBackPressed()
        //停止录音
        requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
        // Any active evaluation is cancelled before the exit dialog appears.
        if (sentenceIsa.isRecording) {
            sentenceIsa.cancelIsa()
        }
        // Only the animation drawable is stopped; audio playback is left alone.
        speakerPaused = requireView().findViewById<ImageView>(R.id.ivSpeaker).drawable.run {
            this as Animatable
            isRunning
        }
        if (speakerPaused) {
            startSpeaker(false)
        }

        ChallengeExitDialog.launch(this) { confirm ->
            if (confirm) {
                finish()
            } else {
                // The audio played on under the dialog, so a later return restarts nothing.
                speakerPaused = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The animation restarts only if back had stopped it and the exit was not declined.
        if (speakerPaused) {
            speakerPaused = false
            startSpeaker(true)
        }
        isaBreakPointBlock?.invoke()
        requirePermissionBreakPoint?.invoke()
        settingTimeBreakPoint?.invoke()
    }
}
