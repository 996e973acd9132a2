/*
 * Runs the read-aloud practice step of a study flow. Each sentence from LearnViewModel is played
 * as audio with its characters highlighted in step, then the user's recording is scored by
 * SentenceEasyIsa and the characters are recoloured per recognised word. Control loops through
 * startPractice, doIsa, the ISA result callback and handleIsaResult, then through pushBamboo and
 * the bamboo animation. That animation calls startPractice again for the next sentence until
 * peekSentence returns null and goNext navigates to the recitation page. Permission checks,
 * time-setting errors and one ISA event each park a one-shot closure in a breakpoint field that
 * onResume runs when the user returns. isaFailCount is shared between startIsaRecording and
 * handleIsaResult to limit retries per sentence.
 */
package com.iflytek.preeducation.pages.study.practice

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.PermissionManager.Companion.firstRequirePermission
import com.iflytek.preeducation.base.PermissionManager.Companion.openAppSettingPage
import com.iflytek.preeducation.base.PermissionManager.Companion.requestPermissions
import com.iflytek.preeducation.data.IsaResult
import com.iflytek.preeducation.ext.activityRepoViewModels
import com.iflytek.preeducation.ext.delay
import com.iflytek.preeducation.ext.goSettingTime
import com.iflytek.preeducation.isa.SentenceEasyIsa
import com.iflytek.preeducation.isa.sentenceIsa
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.challenge.exit.ChallengeExitDialog
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.SECTION
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.pages.study.learn.LearnViewModel
import com.iflytek.preeducation.pages.study.model.BambooInfo
import com.iflytek.preeducation.pages.study.model.ResContentBean
import com.iflytek.preeducation.pages.study.model.SentenceBean
import com.iflytek.preeducation.view.BambooView
import com.iflytek.preeducation.view.PhoneticTextView
import com.iflytek.preeducation.view.RecordView
import com.iflytek.preeducation.view.StudyToolbar
import kotlin.math.min

class PracticeFragment : StudyBaseFragment() {

    /**
     * Reads the NavParams stored under "data" in the fragment arguments. It is null when there are
     * no arguments, and the cast throws if the entry is missing or of another type.
     */
    private val launchData: NavParams? by lazy {
        arguments?.let { it.get("data") as NavParams }
    }
    /**
     * The factory builds the view model with the tab name from launchData, and onViewCreated
     * writes the same tab name back to viewModel.tabName.
     */
    private val viewModel by activityRepoViewModels<LearnViewModel> {
        LearnViewModel(launchData?.tabName)
    }
    /**
     * This handler only schedules the next startPractice after the bamboo animation. handleBamboos
     * and onDestroyView clear its queue.
     */
    private val delayHandler by lazy { Handler() }

    /**
     * Each callback resets the RecordView so the button leaves its recording state. An error
     * offers a retry that restarts the whole sentence through startPractice.
     */
    private val sentenceIsa: SentenceEasyIsa by sentenceIsa {
        onIsaResult {
            handleIsaResult(it)
            requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
        }
        onIsaError {
            showNetErrorDialog { startPractice() }
            requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
        }
        onEvent {
            // Event code 4 carries an Int that is passed to the RecordView as the volume level.
            // The cast throws for any other payload type.
            if (it.code == 4) {
                val value = it.data as Int
                requireView().findViewById<RecordView>(R.id.recordView)?.setVolume(value)
            }
            if (it.code == 1) {
                requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
            }
            if (it.code == 2) {
                requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
                // Code 2 leaves a one-shot closure that onResume runs to record the current
                // sentence again through doIsa. That retry is not counted in isaFailCount.
                isaContinueBreakPoint = {
                    val sentence = viewModel.peekSentence()
                    if (sentence != null) {
                        doIsa(sentence)
                    }
                    isaContinueBreakPoint = null
                }
            }
        }
    }

    /**
     * Counts recording attempts for the current sentence. startIsaRecording raises it before each
     * attempt, and handleIsaResult sets it to zero when the sentence is accepted.
     */
    private var isaFailCount = 0

    override val layoutRes = R.layout.fragment_practice

    override var shouldShowNapPage = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tabName = launchData?.tabName
        view.findViewById<StudyToolbar>(R.id.toolbarView).setStage(SECTION.PRACTICE)
        bindActions()
        viewModel.resetExtraScore()
        // Without cached resContent nothing is bound, so practice is never started from here.
        viewModel.resContent?.run { bindData(this) }
        sentenceIsa.busModule = viewModel.getBusModel(launchData)
        sentenceIsa.bindLifecycle(this)
    }

    private fun bindActions() {
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).setBackClickListener {
            // An ongoing recording is cancelled before the exit dialog opens. The fragment
            // finishes only if the dialog reports true.
            if (requireView().findViewById<RecordView>(R.id.recordView).isRecording()) {
                sentenceIsa.cancelIsa()
            }
            requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
            ChallengeExitDialog.launch(this@PracticeFragment) {
                if (it) finish()
            }
        }
        // Clicks within 800 ms of the previous one are ignored
        val recordView = requireView().findViewById<RecordView>(R.id.recordView)
        // The debounce flag lives in the view tag: it is set on the first click and cleared by a
        // delayed post. An accepted click stops the engine if it is recording and always resets
        // the view.
        recordView.setOnClickListener(SoundClickListener { clicked ->
            if (recordView.getTag(R.id.debounce_tag) == true) {
                print("过滤点击")
            } else {
                recordView.setTag(R.id.debounce_tag, true)
                (clicked as RecordView).run {
                    if (isRecording()) {
                        sentenceIsa.stopIsa()
                    }
                    resetState()
                }
                clicked.postDelayed({ recordView.setTag(R.id.debounce_tag, false) }, 800)
            }
        })
        val skipView = requireView().findViewById<TextView>(R.id.skipView)
        // Skip uses the same tag debounce and calls goNext(true), so the stage is not saved.
        skipView.setOnClickListener(SoundClickListener { clicked ->
            if (skipView.getTag(R.id.debounce_tag) == true) {
                print("过滤点击")
            } else {
                skipView.setTag(R.id.debounce_tag, true)
                goNext(true)
                clicked.postDelayed({ skipView.setTag(R.id.debounce_tag, false) }, 800)
            }
        })
    }

    private fun bindData(data: ResContentBean) {
        // The view model is prepared from the resource before the text is shown, bamboo points are
        // observed and permission is requested, which leads into the first startPractice.
        viewModel.prepareIsaData(data)
        updateDisplayContent()
        bindBamboos()
        checkPermissionAndStartPractice()
    }

    private fun bindBamboos() {
        // Only SUCCESS states that carry data update the bamboo view; every other state is
        // ignored.
        viewModel.bambooLiveData.observe(viewLifecycleOwner) {
            if (it is BaseViewModel.Status.SUCCESS<*> && it.data != null) {
                requireView().findViewById<BambooView>(R.id.bambooView).setBamboo((it.data as BambooInfo).points)
            }
        }
    }

    override fun onBackPressed() {
        // Routes the system back key through the toolbar's back listener, so both share the same
        // cancel-and-confirm flow.
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).backView.performClick()
    }

    /**
     * One-shot closure set when the user agrees to open the app settings page. onResume runs it to
     * check the permission again.
     */
    internal var requirePermissionBreakPoint: (() -> Unit)? = null

    internal fun checkPermissionAndStartPractice() {
        // When permission is granted, an intro sound plays and startPractice runs from its
        // completion callback. When it is denied and firstRequirePermission returns true, the page
        // finishes; otherwise a dialog explains how to enable the permission.
        childFragmentManager.requestPermissions { ok, permission ->
            if (ok) {
                Sound.Assets("audio/sinology/xt_duyidu.mp3").play {
                    startPractice()
                }.bindLifecycle(this)
            } else {
                val isFirst = requireContext().firstRequirePermission(permission)
                if (isFirst) {
                    finish()
                } else {
                    showForcePermissionRequireDialog(permission)
                }
            }
        }
    }

    private fun buildForcePermissionRequireMsg(permission: String): String {
        val application = getApplicationName()
        // WRITE_EXTERNAL_STORAGE gets the first label, and every other permission gets the second.
        val permissionName = if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            "存储权限"
        } else {
            "录音权限"
        }
        return "此操作需要开启$permissionName!请到设置-应用-${application}-权限，打开${permissionName}"
    }

    private fun getApplicationName(): String {
        val info = requireContext().applicationInfo
        val labelRes = info.labelRes
        // Takes the application name from the label resource in applicationInfo.
        return resources.getString(labelRes)
    }

    override fun onResume() {
        super.onResume()
        // The breakpoints run in this order. Each one clears itself, so a later resume does not
        // repeat it.
        requirePermissionBreakPoint?.invoke()
        settingTimeBreakPoint?.invoke()
        isaContinueBreakPoint?.invoke()
    }

    internal var settingTimeBreakPoint: (() -> Unit)? = null

    private fun showForcePermissionRequireDialog(permission: String) {
        val msg = buildForcePermissionRequireMsg(permission)
        // On agree, the breakpoint is stored before the settings page opens, so it is in place
        // when onResume fires on return. Declining finishes the page.
        ConfirmAlertDialog.launchForPermission(childFragmentManager, msg) { agree ->
            if (agree) {
                requirePermissionBreakPoint = {
                    requirePermissionBreakPoint = null
                    checkPermissionAndStartPractice()
                }
                requireContext().openAppSettingPage()
            } else {
                finish()
            }
        }
    }

    private fun resetTextColor() {
        // Puts every character back to the default hanzi and pinyin colors, clearing both the
        // playback highlight and the score colors.
        requireView().findViewById<PhoneticTextView>(R.id.phoneticView).allWords().update {
            forEach {
                it.hzTextColor = Color.parseColor("#3E4449")
                it.pyTextColor = Color.parseColor("#A3B0BA")
            }
        }
    }

    internal var isaContinueBreakPoint: (() -> Unit)? = null

    /**
     * Plays the current sentence with a timed highlight, then records once playback ends. With no
     * sentence left, practice ends through goNext(false).
     */
    internal fun startPractice() {
        resetTextColor()
        val curSentence = viewModel.peekSentence()
        if (curSentence != null) {
            updateDisplayContent()
            // A missing audio path becomes an empty string. The loaded callback schedules the
            // highlighting, and the trailing lambda starts recording.
            Sound.SD(curSentence.audio ?: "").play(loaded = { player ->
                val text = StringBuilder()
                    .append(curSentence.getContent())
                    .append(curSentence.getSymbol() ?: "")
                    .toString()
                if (player != null && text.isNotEmpty()) {
                    // Each character gets an equal share of the duration. For example, a duration
                    // of 3000 and a 6-character text give everyDur 500, so messages fire at 20,
                    // 520, 1020 and on up to 2520, each capped at the duration.
                    val everyDur = player.duration / text.length
                    val index = requireView().findViewById<PhoneticTextView>(R.id.phoneticView)
                        .getIndexOfContent(text)
                    // Message i colors the range from index to index + i, so the highlight grows
                    // by one character per message. Failures while coloring are printed and
                    // swallowed.
                    repeat(text.length) { i ->
                        player.createMessage { _, payload ->
                            try {
                                val position = index + payload as Int
                                requireView().findViewById<PhoneticTextView>(R.id.phoneticView)
                                    .getWords(index..position)
                                    .update {
                                        forEach {
                                            it.hzTextColor =
                                                Color.argb(
                                                    255,
                                                    255,
                                                    192,
                                                    39
                                                )
                                            it.pyTextColor =
                                                Color.argb(
                                                    255,
                                                    255,
                                                    192,
                                                    39
                                                )
                                        }
                                    }
                            } catch (e: Exception) {
                                print(e)
                            }
                        }
                            .setPosition(min(player.duration, 20 + (i * everyDur)))
                            .setHandler(requireView().findViewById<PhoneticTextView>(R.id.phoneticView).handler)
                            .setPayload(i)
                            .send()
                    }
                }
            }) {
                startIsaRecording(curSentence)
            }.bindLifecycle(this)
        } else {
            goNext(false)
        }
    }

    private fun startIsaRecording(curSentence: SentenceBean) {
        // The attempt is counted before recording, and handleIsaResult reads the count to decide
        // whether a low score may retry.
        isaFailCount++
        doIsa(curSentence)
    }

    internal fun doIsa(curSentence: SentenceBean?) {
        // Puts the RecordView into recording, and its stop callback ends the engine. When there is
        // no ISA content, the page finishes instead.
        requireView().findViewById<RecordView>(R.id.recordView)?.startRecording {
            sentenceIsa.stopIsa()
        }
        if (curSentence?.getIsaContent() != null)
            // The lambda handles a time error. It shows a dialog, and on confirm it stores a
            // breakpoint that re-runs doIsa for the same sentence after the time settings screen.
            // Declining finishes the page.
            sentenceIsa.startIsa(curSentence.getIsaContent()!!) {
                // Returns early when the view no longer holds a RecordView.
                requireView().findViewById<RecordView>(R.id.recordView) ?: return@startIsa
                requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
                ConfirmAlertDialog.launchForIsaTimeError(childFragmentManager) { confirm ->
                    print("弹窗结果$confirm")
                    if (confirm) {
                        settingTimeBreakPoint = {
                            settingTimeBreakPoint = null
                            doIsa(curSentence)
                        }
                        requireContext().goSettingTime()
                    } else {
                        finish()
                    }
                }
            }
        else finish()
    }

    private fun updateDisplayContent() {
        requireView().findViewById<PhoneticTextView>(R.id.phoneticView)
            .setWordLines(viewModel.practiceDisplayContent)
    }

    internal fun handleIsaResult(result: IsaResult) {
        // The score is the result's threshold value, or 0 when absent, and it is saved first. For
        // example, the first attempt sets isaFailCount to 1, so a score of 45 replays the prompt
        // and records again with the count at 2. A second low score then fails the check, and the
        // sentence is accepted anyway.
        val score = result.data?.getThresholdValue() ?: 0f
        viewModel.saveScore(score)
        if (score < 60f && isaFailCount <= 1) {
            Sound.Assets("audio/bamboo/xt_haveatry.mp3").play {
                viewModel.peekSentence()?.run { startIsaRecording(this) }
            }.bindLifecycle(this)
        } else {
            // Accepting pops the sentence, restores the colors and resets the counter before the
            // recognised words are colored.
            viewModel.popSentence()
            resetTextColor()
            isaFailCount = 0
            val curSentence =
                viewModel.curSentence
            val content = curSentence?.getContent()
            val phoneticView = requireView().findViewById<PhoneticTextView>(R.id.phoneticView)
            val indexOfContent = phoneticView.getIndexOfContent(content)
            var offset = 0
            // Words are matched in order. offset counts view characters skipped because they
            // differ from the recognised word, and it carries over to later words. For example,
            // with view text "A,B" and words A and B, A matches at offset 0; for B, position 1
            // holds ',' so offset becomes 1 and position 2 matches.
            result.data?.words?.forEachIndexed { index, word ->
                if (index != -1) {
                    var targetWordInView: PhoneticTextView.WordEditor? =
                        phoneticView
                            .getWordOfPosition(indexOfContent + offset + index)
                    val startOffset = offset
                    do {
                        // Running past the end of the view restores the offset from before this
                        // word and leaves the word uncolored.
                        if (targetWordInView == null) {
                            offset = startOffset
                            return@forEachIndexed
                        }
                        if (targetWordInView?.value?.hz?.toString() != word.content) {
                            offset++
                            targetWordInView =
                                phoneticView.getWordOfPosition(indexOfContent + offset + index)
                        } else {
                            break
                        }
                    } while (true)
                    targetWordInView?.update {
                        // A perrMsg of 0 gives the first color, and any other value gives the
                        // second.
                        val color =
                            if (word.perrMsg == 0) Color.rgb(52, 204, 103) else Color.rgb(
                                255,
                                110,
                                95
                            )
                        hzTextColor = color
                        pyTextColor = color
                    }
                    //找到当前的
                    val targetPosition = indexOfContent + offset + index
                    // A '[' just before the word or a ']' just after it takes the word's colors,
                    // so the brackets match the word they enclose.
                    val leftNeighbour = phoneticView.getWordOfPosition(targetPosition - 1)
                    if (leftNeighbour?.value?.hz == '[') {
                        leftNeighbour.update {
                            hzTextColor =
                                targetWordInView?.value?.hzTextColor
                            pyTextColor =
                                targetWordInView?.value?.pyTextColor
                        }
                    }
                    val rightNeighbour = phoneticView.getWordOfPosition(targetPosition + 1)
                    if (rightNeighbour?.value?.hz == ']') {
                        rightNeighbour.update {
                            hzTextColor =
                                targetWordInView?.value?.hzTextColor
                            pyTextColor =
                                targetWordInView?.value?.pyTextColor
                        }
                    }
                }
            }
            // Sends the score along with the extra points. A null reply goes to onError; otherwise
            // the added points are animated.
            viewModel
                .pushBamboo("2", viewModel.extraPoints, score) {
                    if (it == null) {
                        onError()
                    } else {
                        handleBamboos(score, it.addPoints)
                    }
                }
        }
    }

    private fun handleBamboos(score: Float, bamboos: Int): Result<Unit> {
        // runCatching keeps exceptions from addBamboo, such as requireView throwing after the view
        // is gone, inside the returned Result.
        return runCatching {
            requireView().findViewById<BambooView>(R.id.bambooView).addBamboo(bamboos, score) {
                // Pending tasks are cleared so only one startPractice is queued, and the next
                // sentence starts after a delay of 500.
                delayHandler.removeCallbacksAndMessages(null)
                delayHandler.delay(500) {
                    startPractice()
                }
            }
        }
    }

    private fun onError() {
        // Called when pushBamboo returns null. It cancels ISA, resets the record view and offers a
        // retry that restarts the sentence.
        sentenceIsa.cancelIsa()
        showNetErrorDialog { startPractice() }
        requireView().findViewById<RecordView>(R.id.recordView)?.resetState()
    }

    /**
     * Does nothing when launchData is null. Only a non-skip finish saves stage "2". The extra
     * score is reset before navigating to the recitation fragment with the same NavParams.
     */
    private fun goNext(skip: Boolean) = launchData?.apply {
        if (!skip) viewModel.saveStage("2")
        viewModel.resetExtraScore()
        nav(PracticeFragmentDirections.actionPracticeFragmentToRecitationFragment(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the engine and clearing delayHandler stop a queued startPractice from running
        // against a destroyed view.
        sentenceIsa.release()
        delayHandler.removeCallbacksAndMessages(null)
    }
}
