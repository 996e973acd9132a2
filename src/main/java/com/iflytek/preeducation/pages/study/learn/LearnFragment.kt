/*
 * Plays one lesson video with AliPlayer under a set of overlay controls, then moves on to the
 * practice screen when the video ends or is skipped. onViewCreated configures the player, binds
 * gestures and buttons, then asks the view model for the source; a SUCCESS on loadingLiveData
 * hands the source string to playVideo. Player callbacks update the shared state variable, the
 * play button, the seek bar and the loading spinner, while a Handler fades the overlay out after a
 * delay. The lock button limits which views may show and disables seeking, and lifecycle callbacks
 * pause, resume and finally release the player.
 */
package com.iflytek.preeducation.pages.study.learn

import com.aliyun.player.AliPlayer
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.util.TimeFormater
import com.aliyun.player.alivcplayerexpand.view.gesture.GestureView
import com.aliyun.player.bean.InfoCode
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.ext.activityRepoViewModels
import com.iflytek.preeducation.ext.hideWithAlpha
import com.iflytek.preeducation.ext.onTap
import com.iflytek.preeducation.ext.showWithAlpha
import com.iflytek.preeducation.ext.toTimeString
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.challenge.exit.ChallengeExitDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.util.load
import com.iflytek.preeducation.util.toast
import com.iflytek.preeducation.view.CheckableImageView
import com.iflytek.preeducation.view.StudyToolbar

// Shared playback state; 3 means playing, 4 means paused
private var stateValue: Int = -1
/**
 * The state sits in one top-level variable rather than on each player, so every AliPlayer receiver
 * reads the same value; it stays -1 until the first state-change callback.
 */
internal val AliPlayer.curState: Int
    get() = stateValue

/**
 * Called only from the state-changed listener in init, which keeps curState in step with the state
 * the player reports.
 */
internal fun AliPlayer.setCurState(value: Int){
    stateValue = value
}

internal val AliPlayer.isPlaying: Boolean
    get() = curState == IPlayer.started

internal val AliPlayer.isPaused: Boolean
    get() = curState == IPlayer.paused

class LearnFragment : StudyBaseFragment() {
    /**
     * Read from the "data" argument key, the same key LearnFragmentDirections writes; null when
     * the fragment has no arguments.
     */
    private val launchData: NavParams? by lazy { arguments?.let { it.get("data") as NavParams } }
    /**
     * Captured when the fragment instance is created, so viewDuration measures from construction
     * rather than from the first frame.
     */
    private val videoStartPlayTime = System.currentTimeMillis()
    private val viewModel: LearnViewModel by activityRepoViewModels { LearnViewModel(launchData?.tabName) }
    private val aliPlayer by lazy { AliPlayerFactory.createAliPlayer(requireContext()) }
    /**
     * These views stay visible while the lock is on; autoHideViews spreads them in, so one call
     * covers both sets.
     */
    private val canShowWhenLocked by lazy {
        arrayOf<View>(
            requireView().findViewById<CheckableImageView>(R.id.lockView),
            requireView().findViewById<SeekBar>(R.id.seekView),
            requireView().findViewById<ImageView>(R.id.controlBg)
        )
    }
    private val autoHideViews by lazy {
        arrayOf<View>(
            requireView().findViewById<StudyToolbar>(R.id.toolbarView),
            requireView().findViewById<TextView>(R.id.skipView),
            requireView().findViewById<CheckableImageView>(R.id.playView),
            requireView().findViewById<TextView>(R.id.videoTime),
            *canShowWhenLocked
        )
    }
    /**
     * Holds the pending fade-out; hideDelay and show both clear it first, so at most one delayed
     * hide is queued.
     */
    private val hideHandler = Handler()

    /**
     * A delay of 0 hides the views at once; otherwise the default 3000 ms fade is posted after any
     * earlier one is cancelled.
     */
    private fun hideDelay(views: Array<out View>, delayMS: Long = 3 * 1000L) {
        hideHandler.removeCallbacksAndMessages(null)
        if (delayMS == 0L) {
            views.forEach { it.hideWithAlpha() }
        } else {
            hideHandler.postDelayed({ views.forEach { it.hideWithAlpha() } }, delayMS)
        }
    }

    /**
     * While the lock is on, any view outside canShowWhenLocked is hidden even though it was passed
     * in, so a tap shows only the lock, the seek bar and the control background. Clearing the
     * handler cancels any pending fade, so shown views stay until hideDelay runs again.
     */
    private fun show(views: Array<out View>) {
        views.forEach {
            if (requireView().findViewById<CheckableImageView>(R.id.lockView).isChecked) {
                if (canShowWhenLocked.contains(it)) {
                    it.showWithAlpha()
                } else {
                    it.hideWithAlpha()
                }
            } else {
                it.showWithAlpha()
            }
        }
        hideHandler.removeCallbacksAndMessages(null)
    }

    private fun showThenAutoHide(views: Array<out View>) {
        show(views)
        hideDelay(views)
    }

    override var shouldShowNapPage = false

    /**
     * tabName is set on the view model and the player's listeners are attached before setupData
     * can hand the player a source.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tabName = launchData?.tabName
        init(aliPlayer)
        bindActions()
        setupData()
    }

    private fun setupData() {
        viewModel.resetExtraScore()
        // Only a SUCCESS with non-null data starts playback. A FAILURE stores a retry that reruns
        // loadingData once and then clears itself, then opens the error dialog.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it is BaseViewModel.Status.SUCCESS<*>) {
                if (it.data != null) {
                    viewModel.playVideo(aliPlayer, it.data as String)
                }
            }
            if (it is BaseViewModel.Status.FAILURE) {
                loadingBreakPoint = {
                    loadingData()
                    loadingBreakPoint = null
                }
                onError(it.msg)
            }
        }
        loadingData()
    }

    private var loadingBreakPoint: (() -> Unit)? = null
    /**
     * Without a feed bean no request is made and the same one-shot retry is armed. With one, the
     * id goes to the view model's invoke and the cover image stays up until playback is prepared.
     * The visit event is pushed on every attempt, retries included.
     */
    private fun loadingData() {
        launchData?.feedBean?.let { bean ->
            viewModel(bean.id.toString())
            requireView().findViewById<ImageView>(R.id.coverView).load(bean.cover)
        } ?: run {
            loadingBreakPoint = {
                loadingData()
                loadingBreakPoint = null
            }
            onError("无启动数据")
        }
        pushByteDanceEvent("visit_expand_video")
    }

    private fun pushByteDanceEvent(name: String) {
        val partExpandVideo = viewModel.getPartExpandVideoByTabName(launchData?.tabName)
        // Joins the serial and the launch index with a dash, so serial "S" with index 2 gives
        // "S-2"; a null index is joined as the text null.
        val partExpandVideoSerial = viewModel.getPartExpandVideoSerial(launchData?.tabName) + "-" + launchData?.index
        ByteDance.upEventWithParams(
            name,
            HttpApiManager.toJSON(
                mapOf(
                    "part_expand_video" to partExpandVideo,
                    "part_expand_video_serial" to partExpandVideoSerial,
                    "view_duration" to viewDuration
                )
            )
        )
    }

    /**
     * Time elapsed since videoStartPlayTime, formatted by TimeFormater and read fresh for each
     * event.
     */
    private val viewDuration: String
        get() = TimeFormater.formatMs(System.currentTimeMillis() - videoStartPlayTime)

    private fun bindActions() {
        // A double tap toggles playback. A single tap uses the lock view's alpha as the visibility
        // test, because the lock view shows in both the locked and unlocked states, and hides
        // everything at once when the lock view is fully opaque.
        requireView().findViewById<GestureView>(R.id.gestureView).onTap { isDoubleTap ->
            if (isDoubleTap) {
                if (aliPlayer.isPlaying) {
                    pausePlay()
                } else {
                    startPlay()
                }
            } else {
                if (requireView().findViewById<CheckableImageView>(R.id.lockView).alpha == 1.0f) {
                    hideDelay(autoHideViews, 0L)
                } else {
                    showThenAutoHide(autoHideViews)
                }
            }
        }
        requireView().findViewById<SeekBar>(R.id.seekView).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only a user drag seeks; progress set by videoSeek reports fromUser as false and
                // is ignored here. The units match the player's milliseconds because max is set to
                // the media duration.
                if (fromUser) {
                    aliPlayer.seekTo(progress.toLong(), IPlayer.SeekMode.Accurate)
                }
            }

            // Dragging keeps the controls visible and pauses playback. Releasing restarts the 3 s
            // hide and resumes, though startPlay acts only if the player is paused.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                show(autoHideViews)
                pausePlay()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                showThenAutoHide(autoHideViews)
                startPlay()
            }

        })
        // The backoff event is pushed right after the dialog is launched; quit or continue is
        // pushed from its callback, and only quit leaves the page.
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).setBackClickListener {
            "推出弹窗".print()
            ChallengeExitDialog.launch(this) { quit ->
                if (quit) {
                    pushByteDanceEvent("quit_expand_video")
                    finish()
                } else {
                    pushByteDanceEvent("continue_expand_video")
                }
            }
            pushByteDanceEvent("backoff_expand_video")
        }
        // Each click listener ignores repeated clicks for 800ms via the debounce tag
        val skipView = requireView().findViewById<TextView>(R.id.skipView)
        // Skipping goes straight to practice without saving the stage.
        skipView.setOnClickListener(SoundClickListener { clicked ->
            if (skipView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
            } else {
                skipView.setTag(R.id.debounce_tag, true)
                onPlayCompleted(true)
                clicked.postDelayed({ skipView.setTag(R.id.debounce_tag, false) }, 800L)
            }
        })
        val playView = requireView().findViewById<CheckableImageView>(R.id.playView)
        playView.setOnClickListener(SoundClickListener { clicked ->
            if (playView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
            } else {
                playView.setTag(R.id.debounce_tag, true)
                // The checked state flips before it is read, so checked means paused; the state
                // listener later sets it again from the player's actual state.
                playView.toggle()
                if (playView.isChecked) {
                    pausePlay()
                } else {
                    startPlay()
                }
                clicked.postDelayed({ playView.setTag(R.id.debounce_tag, false) }, 800L)
            }
        })
        val lockView = requireView().findViewById<CheckableImageView>(R.id.lockView)
        lockView.setOnClickListener(SoundClickListener { clicked ->
            if (lockView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
            } else {
                lockView.setTag(R.id.debounce_tag, true)
                lockView.toggle()
                // Locking disables dragging on the seek bar, then shows the overlay again through
                // show's lock filtering.
                requireView().findViewById<SeekBar>(R.id.seekView).isEnabled = !lockView.isChecked
                showThenAutoHide(autoHideViews)
                clicked.postDelayed({ lockView.setTag(R.id.debounce_tag, false) }, 800L)
            }
        })
    }

    /**
     * Routes the system back key through the toolbar's back button, so it gets the same exit
     * dialog and events.
     */
    override fun onBackPressed() {
        requireView().findViewById<StudyToolbar>(R.id.toolbarView).backView.performClick()
    }

    private fun pausePlay() {
        // Pausing also works from prepared, so a player that has loaded but not yet started can
        // still be held.
        if (aliPlayer.isPlaying || aliPlayer.curState == IPlayer.prepared) {
            aliPlayer.pause()
        }
    }

    /**
     * Resumes only from paused; idle, prepared and other states are left alone.
     */
    private fun startPlay() {
        if (aliPlayer.isPaused) {
            aliPlayer.start()
        }
    }

    /**
     * The message is not shown; the dialog's retry runs whatever loadingBreakPoint holds, and does
     * nothing if it is null.
     */
    private fun onError(msg: String?) {
        showNetErrorDialog { loadingBreakPoint?.invoke() }
    }

    private fun init(player: AliPlayer) {
        val config = player.config
        config.mMaxDelayTime = 100 // 设置最大延迟
        config.mHighBufferDuration = 10 // 缓冲区时长
        config.mStartBufferDuration = 10 // 首次缓冲区时长
        config.mNetworkTimeout = 3000 // 网络超时时间
        config.mNetworkRetryCount = 3 // 网络超时重试次数
        config.mPositionTimerIntervalMs = 100 // 进度回调间隔
        config.mEnableSEI = false
        player.setTraceId("02:00:00:00:00:00")

        // With autoplay on, a prepared player starts by itself, which is why the prepared listener
        // pauses it when the fragment is not resumed.
        player.setAutoPlay(true)
        // The player draws onto the TextureView's surface; when the surface is destroyed the
        // player is detached from it, and returning true lets the texture be released.
        requireView().findViewById<TextureView>(R.id.textureView).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                player.surfaceChanged()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player.setSurface(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        // Any player error shows its message and leaves the page.
        player.setOnErrorListener { it.msg.toast(requireContext()); finish() }
        player.setOnCompletionListener { onPlayCompleted(false) }
        player.setOnStateChangedListener {
            aliPlayer.setCurState(it)
            requireView().findViewById<CheckableImageView>(R.id.playView).isChecked = aliPlayer.isPaused
        }
        // When the video is prepared, the spinner hides, the seek bar's max becomes the media
        // duration in milliseconds, and the cover fades out over 350 ms.
        player.setOnPreparedListener {
            requireView().findViewById<ProgressBar>(R.id.progressView).isGone = true
            requireView().findViewById<SeekBar>(R.id.seekView).max = aliPlayer.mediaInfo.duration
            showThenAutoHide(autoHideViews)
            requireView().findViewById<ImageView>(R.id.coverView).hideWithAlpha(350L)
            // If the fragment went to the background before the video was prepared, pausing here
            // lets onResume's startPlay pick it up again.
            if (lifecycle.currentState < Lifecycle.State.RESUMED) {
                aliPlayer.pause()
            }
        }
        player.setOnInfoListener {
            // Position updates, every 100 ms per the config, refresh the current/total label and
            // move the seek bar forward.
            if (it.code == InfoCode.CurrentPosition) {
                requireView().findViewById<TextView>(R.id.videoTime).text = "${it.extraValue.toTimeString()}/${aliPlayer.mediaInfo.duration.toLong().toTimeString()}"
                videoSeek(it.extraValue.toInt())
            }
        }
        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                requireView().findViewById<ProgressBar>(R.id.progressView).isGone = false
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
            }

            override fun onLoadingEnd() {
                requireView().findViewById<ProgressBar>(R.id.progressView).isGone = true
            }

        })
    }

    private fun videoSeek(position: Int) {
        val seekView = requireView().findViewById<SeekBar>(R.id.seekView)
        // The bar moves only forward: with progress at 5000 and a reported 4900, it stays at 5000.
        // The update is animated on API 24 and above.
        if (seekView.progress >= position) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekView.setProgress(position, true)
        } else {
            seekView.progress = position
        }
    }

    /**
     * A natural completion saves stage "1" before navigating; navigation exceptions are printed,
     * not rethrown. Returns launchData, and does nothing when it is null.
     */
    private fun onPlayCompleted(skip: Boolean) = launchData?.also {
        if (!skip) viewModel.saveStage("1")
        try {
            nav(LearnFragmentDirections.actionLearnFragmentToPracticeFragment(it))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        startPlay()
    }

    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideHandler.removeCallbacksAndMessages(null)
        // stop runs only when curState is started or paused; release always runs.
        if (aliPlayer.isPaused || aliPlayer.isPlaying) {
            aliPlayer.stop()
        }
        aliPlayer.release()
    }

    override val layoutRes = R.layout.fragment_learn
}
