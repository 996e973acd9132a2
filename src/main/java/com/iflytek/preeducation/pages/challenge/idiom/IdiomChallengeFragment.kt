/*
 * Runs an idiom fill-in challenge: the view model loads questions, and each SUCCESS status from
 * its loading LiveData makes the fragment take the next question and bind its sentence and two
 * option words into the views. A tap on an option is gated by interceptClick, so only one answer
 * counts per question. The chosen word fills the sentence, a feedback sound plays, and then the
 * question's remote audio plays. A correct answer moves on to the next question. When no questions
 * remain, or an answer is wrong, the fragment navigates to the result page with a success or fail
 * name, and that page can post a "response" flag back that pops this one.
 */
package com.iflytek.preeducation.pages.challenge.idiom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.ext.printStackTraceWhenDebug
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.challenge.exit.ChallengeExitDialog
import com.iflytek.preeducation.pages.challenge.result.ChallengeResultFragment
import com.iflytek.preeducation.pages.databinding.FragmentIdiomChallengeBinding
import com.iflytek.preeducation.view.SentenceView
import com.iflytek.preeducation.view.WordView
import java.util.concurrent.atomic.AtomicBoolean

class IdiomChallengeFragment : ChallengeBaseFragment() {

    override var shouldShowNapPage: Boolean = false

    /**
     * Built on first use and scoped to this fragment; LazyThreadSafetyMode.NONE skips locking, so
     * it must only be touched from the main thread.
     */
    private val viewModel: IdiomViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(IdiomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIdiomChallengeBinding.inflate(inflater)
        binding.vm = viewModel
        // Gives the layout access to this fragment, so its bindings can reach public members such
        // as check.
        binding.f = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChallengeResultOperation()
        view.findViewById<ImageView>(R.id.backView).setOnClickListener(SoundClickListener { onBackPressed() })
        // Progress restarts at zero whenever the view is created.
        viewModel.challengeProgress.set(0)
        // Only SUCCESS and FAILURE are acted on; FAILURE offers a retry that calls loadData again,
        // and other statuses are ignored.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.Status.SUCCESS<*> -> {
                    goChallenge()
                }
                is BaseViewModel.Status.FAILURE -> {
                    showNetErrorDialog { loadData() }
                }
                else -> {
                }
            }
        }
        loadData()
    }

    private fun loadData() {
        // Invoking the view model starts loading; the outcome arrives through loadingLiveData.
        viewModel()
    }

    private var challengeData: QuestionContent? = null

    private fun goChallenge() {
        try {
            // A null next question means none are left, so the challenge is reported as passed;
            // any exception here only shows a toast and leaves the page open.
            viewModel.getNextChallengeData()?.let {
                challengeData = it
                updateChallengeData()
            } ?: run {
                goChallengeResultPage(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "数据解析失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateChallengeData() {
        try {
            // Once progress is 10 or more, the bar switches to the full drawable; a null progress
            // counts as 0.
            if ((viewModel.challengeProgress.get() ?: 0) >= 10) {
                requireView().findViewById<ProgressBar>(R.id.pd).progressDrawable =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.challenge_progress_full,
                        null
                    )
            }

            // Reopens taps for the new question; check sets this flag on the first tap.
            interceptClick.set(false)
            SentenceView.Data(
                challengeData?.questionPinyin,
                challengeData?.question
            ).apply {
                requireView().findViewById<SentenceView>(R.id.sentenceView).setData(this)
            }
            challengeData?.answer.print()

            // Each slot is re-enabled, unchecked and given the first character of its option text,
            // and its tag holds the whole question so check can compare against the answer; fewer
            // than two options throws, and the catch below finishes the page.
            challengeData?.options?.get(0)?.let {
                requireView().findViewById<WordView>(R.id.w1).isEnabled = true
                requireView().findViewById<WordView>(R.id.w1).setChecked(false)
                requireView().findViewById<WordView>(R.id.w1).data = (
                    WordView.Data(
                        it.optionPinyin,
                        it.option.toCharArray()[0]
                    )
                )
                requireView().findViewById<WordView>(R.id.w1).tag = challengeData
            }
            challengeData?.options?.get(1)?.let {
                requireView().findViewById<WordView>(R.id.w2).isEnabled = true
                requireView().findViewById<WordView>(R.id.w2).setChecked(false)
                requireView().findViewById<WordView>(R.id.w2).data = (
                    WordView.Data(
                        it.optionPinyin,
                        it.option.toCharArray()[0]
                    )
                )
                requireView().findViewById<WordView>(R.id.w2).tag = challengeData
            }
        } catch (e: Exception) {
            e.printStackTraceWhenDebug()
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun check(v: View) {
        if (v !is WordView) return
        // getAndSet returns the previous value, so only the first tap after updateChallengeData
        // gets through.
        if (interceptClick.getAndSet(true)) return
        Sound.click {
            requireView().findViewById<SentenceView>(R.id.sentenceView).setHolderData(v.data)
            when {
                (v.data?.word.toString() != (v.tag as? QuestionContent)?.answer) -> {
                    // On a wrong tap the tapped slot is disabled and emptied, and the other slot
                    // is marked checked.
                    if (v.id == R.id.w1) {
                        requireView().findViewById<WordView>(R.id.w1).isEnabled = false
                        requireView().findViewById<WordView>(R.id.w1).data = (null)
                        requireView().findViewById<WordView>(R.id.w2).setChecked(true)
                    } else {
                        requireView().findViewById<WordView>(R.id.w1).setChecked(true)
                        requireView().findViewById<WordView>(R.id.w2).isEnabled = false
                        requireView().findViewById<WordView>(R.id.w2).data = (null)
                    }
                    onChallengeAnswer(false)
                }
                else -> {
                    v.isEnabled = false
                    v.data = null
                    onChallengeAnswer(true)
                }
            }
        }
    }

    /**
     * Correct answers fill the sentence progress up to its child count; the chosen sound plays
     * before the result is shown, and the asset path is returned.
     */
    private fun onChallengeAnswer(correct: Boolean): String {
        val soundAsset = if (correct) {
            requireView().findViewById<SentenceView>(R.id.sentenceView)
                .setProgress(requireView().findViewById<SentenceView>(R.id.sentenceView).childCount)
            "audio/beep/xt_correct_point.mp3"
        } else {
            "audio/beep/xt_error_ao.mp3"
        }
        // With effect sounds off, the result is shown at once.
        if (Sound.effectSoundEnabled()) {
            with(
                Sound.Assets(soundAsset).play(finished = {
                    displayChallengeResult(correct)
                })
            ) {
                bindLifecycle(viewLifecycleOwner)
            }
        } else {
            displayChallengeResult(correct)
        }
        return soundAsset
    }

    /**
     * A playback error offers a retry that calls this method again. When playback finishes, a
     * correct answer loads the next question and a wrong one opens the fail result. If the
     * question has no audio, nothing follows.
     */
    private fun displayChallengeResult(correct: Boolean) {
        //播放正确答案
        challengeData?.audio?.let {
            with(
                Sound.Remote(it).play(error = {
                    showNetErrorDialog {
                        displayChallengeResult(correct)
                    }
                }, finished = {
                    if (correct) goChallenge() else {
                        goChallengeResultPage(false)
                    }
                })
            ) {
                // The callback can outlive the view, and viewLifecycleOwner throws without one, so
                // binding is skipped then.
                if (view != null) bindLifecycle(viewLifecycleOwner)
            }

        }

    }

    /**
     * The enum name is passed as the string argument of the navigation action.
     */
    private fun goChallengeResultPage(correct: Boolean) {
        val result = if (correct) {
            ChallengeResultFragment.Result.IDIOM_SUCCESS.name
        } else {
            ChallengeResultFragment.Result.IDIOM_FAIL.name
        }
        val action = IdiomChallengeFragmentDirections.actionIdiomFragmentToChallengeResultFragment(result)
        try {
            // Navigation exceptions are only logged in debug builds.
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTraceWhenDebug()
        }
    }

    /**
     * Watches this back stack entry's saved state for a "response" Boolean posted by the result
     * page; false pops this page.
     */
    private fun observeChallengeResultOperation(): NavController {
        return findNavController().apply {
            val liveData =
                currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("response")
            liveData?.observe(viewLifecycleOwner) {
                if (!it) popBackStack()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The page finishes only when the exit dialog reports true.
        ChallengeExitDialog.launch(this@IdiomChallengeFragment) {
            if (it) finish()
        }
    }

    /**
     * False means taps are accepted for the current question.
     */
    private var interceptClick = AtomicBoolean(false)
}
