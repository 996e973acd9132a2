/*
 * Concrete download dialog that inflates a binding with a progress bar capped at 100 and a close
 * control. Pressing close runs the cancel action and then dismisses. When the status changes to
 * zipping, the close icon is hidden and the text is swapped. Progress calls do nothing until the
 * binding exists and while no activity is attached.
 */
package com.iflytek.library_common.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.iflytek.library_common.R
import com.iflytek.library_common.databinding.CommonDialogDownloadingBinding

class DownloadingDialog : AbsDownloadDialog() {


    private lateinit var mBinding: CommonDialogDownloadingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CommonDialogDownloadingBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not dismiss this dialog. Only closeRoot does.
        isCancelable = false
        mBinding.progressBar.max = 100
        mBinding.closeRoot.setOnClickListener {
            Tracker.onClick(it)
            mCancelAction?.invoke()
            dismiss()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgress(0)
        // The listener is registered only after the view exists. A setStatus call made earlier
        // just stores the value and updates nothing on screen.
        setStateChangeListener {
            // Any other status, including a return to STATUS_DOWNLOADING, leaves the view as it
            // is.
            if (it == STATUS_ZIPPING && ::mBinding.isInitialized) {
                mBinding.closeIv.visibility = View.INVISIBLE
                mBinding.progressTv.text = getText(R.string.common_str_zipping)
            }
        }
    }

    /**
     * For example, progress 42 sets the bar to 42 and formats "42%" into the progress string. The
     * bar animates on API 24 and above and jumps directly below that.
     */
    override fun setProgress(progress: Int) {
        if (!::mBinding.isInitialized) return
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.progressBar.setProgress(progress, true)
            } else {
                mBinding.progressBar.progress = progress
            }
            mBinding.progressTv.text =
                String.format(getString(R.string.common_str_dialog_progress), "$progress%")
        }
    }

    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_ZIPPING = 2
    }
}
