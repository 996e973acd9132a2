/*
 * Base for a download-progress dialog fragment. Callers push a status through setStatus, and the
 * observable delegate forwards each assignment to whichever state-change listener is registered at
 * that moment. Subclasses draw progress in setProgress and run mCancelAction from their own
 * controls. showDialog and show both return early when the fragment is already added, and both
 * drop any exception thrown while showing. dismiss resets progress to 0 before closing.
 */
package com.iflytek.library_common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.properties.Delegates

abstract class AbsDownloadDialog : DialogFragment() {
    /**
     * Starts at STATUS_DOWNLOADING. The listener runs on every assignment, including a repeat of
     * the current value. With no listener set, the change is only stored.
     */
    private var mCurrentStatus: Int by Delegates.observable(DownloadingDialog.STATUS_DOWNLOADING) { _, _, newValue ->
        mStateChangeListener?.invoke(newValue)
    }

    private var mStateChangeListener: ((status: Int) -> Unit)? = null

    fun setStateChangeListener(action: (status: Int) -> Unit) {
        mStateChangeListener = action
    }

    fun setStatus(status: Int) {
        mCurrentStatus = status
    }

    protected var mCancelAction: (() -> Unit)? = null
    fun setCancelListener(action: () -> Unit) {
        mCancelAction = action
    }

    /**
     * Any fragment already registered under this class's simple name is removed in the same
     * transaction. The dialog is added to the back stack, so popping the stack removes it.
     */
    fun showDialog(fm: FragmentManager) {
        // The same guard as show(manager, tag) below, which the transaction form passes by.
        if (isAdded) return
        val transaction = fm.beginTransaction()
        val previous = fm.findFragmentByTag(javaClass.simpleName)
        previous?.let { transaction.remove(it) }
        transaction.addToBackStack(null)
        try {
            show(transaction, javaClass.simpleName)
        } catch (e: Exception) {
        }
    }

    abstract fun setProgress(progress: Int)

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) return
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        // Clears the displayed progress before the dialog is torn down.
        setProgress(0)
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }
}
