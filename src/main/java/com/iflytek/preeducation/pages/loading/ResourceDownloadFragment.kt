/*
 * Shows the title and star rating of the LessonModel passed under "data", downloads its resources,
 * and returns that model as a fragment result once loading ends without failure. Progress from
 * DownloadViewModel.startLoading drives the DownloadButton. Status changes in loadingLiveData lead
 * either to error handling or to delivering the result. Leaving during a download cancels it and
 * asks the user to continue or exit; a result that arrives while that dialog is open waits in
 * downloadBreakPoint until the user continues.
 */
package com.iflytek.preeducation.pages.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProviders
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.view.DownloadButton

/**
 * 本地资源加载
 */
class ResourceDownloadFragment : ChallengeBaseFragment() {

    companion object {
        const val REQUEST_KEY = "ResourceDownloadFragment_request_key"
    }

    /**
     * Non-null only while the exit confirmation is showing; the status observer checks it to
     * decide whether to deliver the result now or hold it.
     */
    internal var continueDialog: ConfirmAlertDialog? = null

    /**
     * Reset by each startDownload; recordRDEvent subtracts it from the current time, so an event
     * logged before any download measures from 0.
     */
    private var startDownloadTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_resource_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    private fun handleError(msg: String?) {
        requireView().findViewById<TextView>(R.id.tvLabel).text = "点击下载课程"
        requireView().findViewById<DownloadButton>(R.id.download).stopAnim()
        // Retrying re-clicks the download button, so it goes through the same try/catch path as a
        // manual tap.
        showNetErrorDialog {
            requireView().findViewById<DownloadButton>(R.id.download).performClick()
        }
        recordRDEvent(msg)
    }

    /**
     * 记录课程下载事件
     */
    internal fun recordRDEvent(msg: String?) {
        ByteDance.upEventWithParams(
            "RD_NATIVE_SOURCE_LOAD",
            HttpApiManager.toJSON(RDLoadEvent(System.currentTimeMillis() - startDownloadTime, msg))
        )
    }

    private fun bindView() {
        /* 退出 */
        requireView().findViewById<ImageView>(R.id.backView)
            .setOnClickListener(SoundClickListener {
                // The download is cancelled before the dialog appears. "继续下载" passes true, which
                // starts the download again and runs any result held meanwhile. "退出" passes false,
                // which logs a forced exit and closes the page.
                if (vm.isLoading()) {
                    vm.cancelDownload()
                    showContinueDialog {
                        // Cleared first, so later statuses deliver the result directly instead of
                        // holding it.
                        continueDialog = null
                        if (it) {
                            startDownload()
                            downloadBreakPoint?.invoke()
                        } else {
                            recordRDEvent("强制退出")
                            vm.cancelDownload()
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            })
        /* 课程标题 */

        val lessonModel = getLaunchData()
        val titleView = requireView().findViewById<TextView>(R.id.titleView)
        titleView.text = lessonModel?.name
        /* 星级 */
        lessonModel?.stars?.let {
            // Only 1 to 3 map to an image; any other value leaves the stars view as the layout
            // defines it.
            val stars = when (it) {
                1 -> R.mipmap.ic_native_lesson_state_start1
                2 -> R.mipmap.ic_native_lesson_state_start2
                3 -> R.mipmap.ic_native_lesson_state_start3
                else -> null
            }
            if (stars != null) {
                requireView().findViewById<ImageView>(R.id.stars).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.stars).setImageResource(stars)
            }
        }

        requireView().findViewById<DownloadButton>(R.id.download)
            .setOnClickListener(SoundClickListener {
                // Exceptions thrown while starting are handled the same way as a FAILURE status.
                try {
                    startDownload()
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleError(e.message)
                }
            })
        // Every status other than FAILURE is treated as completion and leads to the result.
        vm.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.Status.FAILURE -> {
                    handleError(it.msg)
                }
                else -> {
                    if (continueDialog != null) {
                        // Holds the result while the exit dialog is open; the "继续下载" branch
                        // invokes it after restarting the download.
                        downloadBreakPoint = {
                            responseResult(lessonModel)
                        }
                    } else {
                        responseResult(lessonModel)
                    }
                }
            }
        }

    }

    /**
     * Returns null when there are no arguments or no "data" entry; callers pass that null along.
     */
    private fun getLaunchData() = arguments?.getParcelable<LessonModel>("data")

    internal fun startDownload() {
        val model = getLaunchData()
        startDownloadTime = System.currentTimeMillis()
        // Progress values from the view model callback are shown against a fixed maximum of 300.
        requireView().findViewById<DownloadButton>(R.id.download).setMax(300L)
        requireView().findViewById<DownloadButton>(R.id.download).startAnim()
        vm.startLoading(requireActivity() as AppCompatActivity, model) {
            requireView().findViewById<DownloadButton>(R.id.download)?.run {
                "下载进度：$it".print()
                setProgress(it.toLong())
            }
        }
        requireView().findViewById<TextView>(R.id.tvLabel).text = "下载中"
    }

    internal fun responseResult(data: LessonModel?) {
        // No result is sent while the fragment is being removed or is detached.
        if (isRemoving || isDetached) {

        } else {
            val bundle = Bundle()
            bundle.putBoolean("result", true)
            bundle.putParcelable("data", data)
            // The same bundle is published through the Fragment Result API under REQUEST_KEY and
            // also through finishWithResult.
            setFragmentResult(REQUEST_KEY, bundle)
            finishWithResult(REQUEST_KEY, bundle)
        }
    }

    /* 返回键 */
    override fun onBackPressed() {
        super.onBackPressed()
        // Reuses the back button's handler, so the system back key gets the same
        // cancel-and-confirm flow.
        requireView().findViewById<ImageView>(R.id.backView).performClick()
    }

    private fun showContinueDialog(block:(Boolean)->Unit) {
        continueDialog = ConfirmAlertDialog.launch(childFragmentManager,
            msg = "正在下载课程，确认要退出吗？",
            cancelString = "退出",//点击事件false
            confirmString = "继续下载",//点击事件true
            block = block)
    }

    private val vm by lazy {
        // Scoped to this fragment, so the download state lasts as long as this fragment's view
        // model store.
        ViewModelProviders.of(this).get(DownloadViewModel::class.java)
    }

    internal var downloadBreakPoint: (() -> Unit)? = null//打断了页面导航
}
