/*
 * Shows the result of a study session: a star rating, the chapter's word lines, the lesson cover,
 * bamboo points and a playable local audio file. Everything shown comes from the shared
 * LearnViewModel, which must already hold the session's data. Each button uses the same debounce:
 * a view tag blocks repeat clicks, and a posted runnable clears it 800 ms after an accepted click.
 * The audio player is built lazily on first use and released in onDestroyView. The bamboo total is
 * set when the view model's bamboo data succeeds, and the recitation gain is added once the
 * fragment is resumed.
 */
package com.iflytek.preeducation.pages.study.result

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.ext.activityRepoViewModels
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.StoreRatingDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.pages.study.learn.LearnViewModel
import com.iflytek.preeducation.pages.study.model.BambooInfo
import com.iflytek.preeducation.pages.study.share.ShareToWechatActivity
import com.iflytek.preeducation.util.load
import com.iflytek.preeducation.util.toast
import kotlinx.android.synthetic.main.fragment_study_result.*

class StudyResultFragment : StudyBaseFragment() {

    // Navigation argument "data"; null when the fragment has no arguments
    private val launchData: NavParams? by lazy {
        arguments?.let { it.get("data") as NavParams }
    }

    private val viewModel: LearnViewModel by activityRepoViewModels()

    override val layoutRes: Int = R.layout.fragment_study_result

    override var shouldShowNapPage: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied before the bindings run, so the view model already has the tab name by the time
        // it builds share info.
        viewModel.tabName = launchData?.tabName
        bindActions()
        bindData()
    }

    private fun bindActions() {
        backView.setOnClickListener(SoundClickListener {
            // The tag stays true from an accepted click until the delayed reset, so taps within
            // those 800 ms are only logged.
            if (backView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            backView.setTag(R.id.debounce_tag, true)
            finish()
            it.postDelayed({
                backView.setTag(R.id.debounce_tag, false)
            }, 800)
        })
        playView.setOnClickListener(SoundClickListener {
            if (playView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            playView.setTag(R.id.debounce_tag, true)
            // Toggling first makes isChecked hold the new state, which then drives playback. The
            // first click is also the first access of audioPlayer, which builds and prepares it.
            playView.toggle()
            audioPlayer.playWhenReady = playView.isChecked
            it.postDelayed({
                playView.setTag(R.id.debounce_tag, false)
            }, 800)
        })
        challengeAgain.setOnClickListener(SoundClickListener {
            if (challengeAgain.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            challengeAgain.setTag(R.id.debounce_tag, true)
            // popBackStack returns false when there is nothing to pop back to, so the activity is
            // closed instead.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
            it.postDelayed({
                challengeAgain.setTag(R.id.debounce_tag, false)
            }, 800)
        })

        shareView.setOnClickListener(SoundClickListener {
            if (shareView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            shareView.setTag(R.id.debounce_tag, true)

            // Without launch data the share info is built for index 1.
            val shareInfoBean = viewModel.getShareInfoBean(requireContext(), launchData?.index ?: 1)
            ShareToWechatActivity.launch(this,
                shareInfoBean) { result ->
                "分享结果:$result".print()
                // A positive result is bamboo earned by sharing and is added without animation. A
                // result of -2 ends here with no toast or rating dialog. A result of -1 reports
                // failure, and any other value, 0 included, reports success. Both of those then
                // open the rating dialog.
                if (result > 0) {
                    bambooView.addBamboo(result, animate = false)
                }
                if (result == -2) return@launch
                val msg = when (result) {
                    -1 -> {
                        "分享失败"
                    }
                    else -> {
                        "分享成功"
                    }
                }
                msg.toast(requireContext())

                StoreRatingDialog.launch(resources, childFragmentManager)
            }

            it.postDelayed({
                shareView.setTag(R.id.debounce_tag, false)
            }, 800)
        })
    }

    private fun bindData() {
        threeStarView.setStar(viewModel.starOfStudyResult)

        val contentList = viewModel.chapterContent
        // The first line is the title and the rest go to phoneticView; with 5 lines, subList(1, 5)
        // passes 4. first() throws if the list is empty.
        titlePhoneticView.setWordLine(contentList.first())
        phoneticView.setWordLines(contentList.subList(1, contentList.size))

        lessonCover.load(viewModel.learnResourceBean?.cover)

        bindBamboos()
        (shareView.parent as View).isVisible = viewModel.shouldShowShareButton(requireContext())
    }

    private val audioPlayer: ExoPlayer by lazy {
        val url = this.viewModel.isaLocalAudioPath
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        val dataSourceFactory =
            DefaultDataSourceFactory(requireContext(), "preducation_parent")
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url))
        //提前准备好，点播放可立即播放
        player.playWhenReady = false
        //加载数据源
        player.prepare(mediaSource);
        // Playback starts only when the play button sets playWhenReady, because the player is
        // prepared with it false.
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                "playbackState:${playbackState}".print()
                // On end, the button is unchecked, auto-play is turned off and the player rewinds,
                // so the next click plays from the start.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    playView.isChecked = false
                    if(playWhenReady){
                        audioPlayer.playWhenReady = false
                    }
                    audioPlayer.seekTo(0)
                }
            }
        })
        player
    }

    private fun bindBamboos() {
        // Only a SUCCESS status with non-null data updates the view; every other status is
        // ignored. The total is set first and the recitation gain is added on top of it.
        viewModel.bambooLiveData.observe(viewLifecycleOwner, {
            if (it is BaseViewModel.Status.SUCCESS<*>) {
                if (it.data != null) {
                    bambooView.setBamboo((it.data as BambooInfo).points)
                    addBamboos()
                }
            }
        })
    }

    override fun onBackPressed() {
        // The back key goes through the back button's debounced handler.
        backView.performClick()
    }

    // launchWhenResumed waits until the fragment is resumed before adding the points. When
    // recitationBamboos is null, nothing is added.
    private fun addBamboos() = lifecycleScope.launchWhenResumed {
        viewModel.recitationBamboos?.let {
            bambooView.addBamboo(it.addPoints)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped only while it is playing, and it is always released.
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        }
        audioPlayer.release()
    }

}
