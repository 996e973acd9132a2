/*
 * Shows a download screen for the lesson resources passed in under the "data" argument, and moves
 * on to the learning screen once they are ready. The download runs in StudySourceLoadingViewModel.
 * The fragment reacts to the statuses that view model posts on loadingLiveData: progress fills the
 * button, a failure opens a retry dialog, and success passes the same NavParams forward. Pressing
 * back during a download cancels it and asks whether to exit or continue. Tearing down the view
 * also cancels any running download.
 */
package com.iflytek.preeducation.pages.study.load

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.StudyBaseFragment
import com.iflytek.preeducation.util.toast
import kotlinx.android.synthetic.main.fragment_study_source_loading.*

/**
 * 资源加载页面
 *
 */
class StudySourceLoadingFragment : StudyBaseFragment() {

    override val layoutRes: Int = R.layout.fragment_study_source_loading

    // Read once from the arguments under the "data" key, which the Directions class also uses.
    // With no Bundle the value is null, but with a Bundle that has no NavParams under that key the
    // cast throws.
    private val launchData: NavParams? by lazy {
        arguments?.let {
            it.get("data") as NavParams
        }
    }

    private val viewModel: StudySourceLoadingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchData.print()
        if (launchData == null) {
            "无下载数据".toast(requireContext())
            finish()
        }
        toolbarView.setBackClickListener {
            // The download is cancelled before the dialog appears. A true result then starts it
            // again through startDownLoadFile, and false closes the page.
            if (viewModel.isLoading()) {
                viewModel.cancelDownload()
                showContinueDialog {
                    // Drops the reference kept by showContinueDialog once the user has answered.
                    continueDialog = null
                    if (it) {
                        startDownLoadFile()
                    } else {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }

        downloadButton.setMax(100)
        downloadButton.setOnClickListener(SoundClickListener { startDownLoadFile() })

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Only a SUCCESS with non-null data navigates, and it reuses the launch NavParams,
            // which the !! requires to be present.
            if (it is BaseViewModel.Status.SUCCESS<*>) {
                if (it.data != null) {
                    val filePath = it.data as String
                    downloadButton.stopAnim()
                    val navigateUnit = StudySourceLoadingFragmentDirections
                        .actionStudySourceLoadingFragmentToLearnFragment(launchData!!)
                    findNavController().navigate(navigateUnit)
                }
            }
            if (it is BaseViewModel.Status.PROGRESS) {
                // With setMax(100), a progress value of 0.42 becomes 42, and 1.0 fills the bar.
                downloadButton.setProgress((it.progress * 100).toLong())
            }
            if (it is BaseViewModel.Status.FAILURE) {
                onError(it.msg)
            }
        }
    }

    /**
     * 下载文件
     */
    private fun startDownLoadFile() {
        // Does nothing when launchData or its feedBean is null. The animation starts before load,
        // so an exception thrown inside load has to stop it again.
        launchData?.feedBean?.let { bean ->
            downloadButton.startAnim()
            try {
                viewModel.load(activity as AppCompatActivity, bean)
            } catch (e: Exception) {
                e.print()
                val msg = e.message
                if (msg != null) {
                    downloadButton.stopAnim()
                    msg.toast(requireContext())
                } else {
                    onError(msg)
                }
            }
        }
    }

    // Retrying calls performClick, which runs the button's click listener again and with it
    // startDownLoadFile.
    private fun onError(msg: String?) {
        downloadButton.stopAnim()
        showNetErrorDialog {
            downloadButton.performClick()
        }
    }

    // The view model and its downloader outlive the view, so the running download is stopped here.
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelDownload()
    }

    /**
     * 显示继续下载对话框
     */
    private var continueDialog: ConfirmAlertDialog? = null
    // launch returns the dialog, which is kept in continueDialog until the callback clears it.
    private fun showContinueDialog(block: (Boolean) -> Unit) {
        continueDialog = ConfirmAlertDialog.launch(
            childFragmentManager, "正在下载课程，确认要退出吗？",
            "退出", "继续下载",
            block = block
        )
    }
}
