/*
 * Base fragment for challenge screens. It forwards lifecycle events to Tracker, sends system back
 * presses to an overridable onBackPressed, and launches activities for result one at a time,
 * running the caller's block on the view's message queue. Navigation helpers pass values between
 * back stack entries through savedStateHandle live data keyed by a request code, and navigate with
 * slide animations. A companion flag shared by every instance is set and cleared by napReceiver
 * broadcasts; tryShowNapPage reads it on resume and on each broadcast, and opens NapActivity once
 * per set.
 */
package com.iflytek.preeducation.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bytedance.applog.tracker.Tracker
import com.google.gson.Gson
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.data.Sinology
import com.iflytek.preeducation.data.WeexPageData
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.nap.NapActivity
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

abstract class ChallengeBaseFragment : Fragment(), ResultLauncher {
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Allows one launch in flight: set in launchActivityForResult and cleared in the result
     * callback, so calls made in between are silently dropped.
     */
    private val exitLauncherRunningTag = AtomicBoolean(false)

    /**
     * Block of the most recent accepted launch, replaced on each accepted launch.
     */
    private var resultBlock: ((result: ActivityResult) -> Unit)? = null

    /**
     * Converts dp to pixels using the display density, truncated toward zero; for example, 10.dp
     * at density 2.75 gives 27.
     */
    val Int.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            resources.displayMetrics
        ).toInt()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                exitLauncherRunningTag.set(false)
                // Deferred through the view's queue; requireView throws if the fragment has no
                // view when the result arrives.
                requireView().post {
                    resultBlock?.invoke(result)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while it is enabled, the default back handling does not run.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }


    /**
     * Does nothing by default, so back presses are consumed unless a subclass overrides this.
     */
    open fun onBackPressed() {

    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        // Runs on every resume, so a nap start received while paused opens the page when the
        // fragment returns.
        tryShowNapPage()
    }

    private fun tryShowNapPage() {
        if (shouldShowNapPage) {
            if (displayNapPage.get() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Cleared before launching; the flag is shared, so only the first fragment to get
                // here opens the page for each start broadcast.
                displayNapPage.set(false)
                NapActivity.launch(requireContext())
            }
        }
    }

    /**
     * Subclasses return false to never open the nap page.
     */
    protected open val shouldShowNapPage: Boolean
        get() = true

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun launchActivityForResult(
        activityCls: Class<out Activity>,
        params: Parcelable?,
        resultBlock: ((result: ActivityResult) -> Unit)
    ) {
        // getAndSet checks and claims the slot in one atomic step; if a launch is already pending,
        // this call and its block are ignored.
        if (!exitLauncherRunningTag.getAndSet(true)) {
            this.resultBlock = resultBlock


            activityResultLauncher.launch(Intent(context, activityCls).apply {
                putExtra("data", params)
            })
        }

    }

    fun showNetErrorDialog(
        retryBlock: (() -> Unit)? = null
    ): Job {
        // launchWhenResumed holds the body until the lifecycle is RESUMED; the returned Job lets
        // the caller cancel a pending dialog.
        return lifecycleScope.launchWhenResumed {
            "showNetError detected 网络错误".print()
            ConfirmAlertDialog.launchForNetError(childFragmentManager) { ok ->
                if (ok) {
                    retryBlock?.invoke()
                } else {
                    // Declining the dialog leaves the screen through finish.
                    finish()
                }
            }
        }
    }

    protected fun dismissNetErrorDialog(dismissedBlock: (() -> Unit)? = null) {
        // If no such dialog is showing, nothing is dismissed and dismissedBlock is not called.
        ConfirmAlertDialog.getShowingDialog(childFragmentManager)?.let {
            "ChallengeBaseFragment dismissNetErrorDialog invoked".print()
            it.dismissAllowingStateLoss()
            dismissedBlock?.invoke()
        }
    }

    open fun finish() {

        try {
            // popBackStack returns false when there is nothing to pop, so the host activity is
            // finished instead; any exception here also finishes the activity.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            requireActivity().finish()
        }
    }

    protected fun <T> finishWithResult(requestCode: String, data: T) {
        with(findNavController()) {
            // Writes into the previous entry's handle, where its setNavigationResultListener
            // observer picks the value up; this must run before finish pops the current entry.
            previousBackStackEntry?.savedStateHandle?.getLiveData<T>(requestCode)?.value = data
            finish()
        }
    }

    protected fun <T> setNavigationResultListener(
        requestCode: String,
        responseBlock: (T) -> Unit
    ) {
        with(findNavController()) {
            // LiveData replays its latest value to a new observer, so a value stored earlier is
            // also delivered when observing starts.
            currentBackStackEntry?.savedStateHandle?.getLiveData<T>(requestCode)
                ?.observe(viewLifecycleOwner) {
                    responseBlock(it)
                }
        }
    }

    fun nav(directions: NavDirections) {
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right_for_challenge)
            .setExitAnim(R.anim.slide_out_left_for_challenge)
            .setPopEnterAnim(R.anim.slide_in_left_for_challenge)
            .setPopExitAnim(R.anim.slide_out_right_for_challenge)
            .build()
        try {
            // Navigation exceptions are printed instead of thrown.
            findNavController().navigate(directions, options)
        } catch (e: Exception) {
            e.print()
        }
    }

    protected fun <T> getNavigationResult(requestCode: String): T? {
        return with(findNavController()) {
            // Read-once: returns the stored value and resets it to null; returns null if there is
            // no entry or no value.
            currentBackStackEntry?.savedStateHandle?.getLiveData<T?>(requestCode)?.let {
                val t = it.value
                it.value = null
                t
            }
        }
    }

    data class NativeToIndex(val nativeToIndex: String = "nativeToIndex")

    protected fun gotoWeexPage(url: String, data: Sinology) {
        /**
         * Merges the given data into the page params, then serializes the whole page with Gson for
         * openWeexPage.
         */
        val pageData = WeexPageData.new_(url).apply {
            params.sinology.update(data)
        }
        val page = Gson().toJson(pageData)
        requireContext().openWeexPage(page)
    }

    companion object {
        /**
         * Process-wide flag shared by every instance; napReceiver sets it and tryShowNapPage
         * consumes it.
         */
        val displayNapPage: AtomicBoolean = AtomicBoolean(false)
    }

    protected val napReceiver = object : BroadcastReceiver() {
        // The start action sets the flag and the end action clears it; other actions leave it
        // unchanged, yet tryShowNapPage runs for every broadcast.
        override fun onReceive(context: Context, intent: Intent?) {
            //nap即将切换
            when (intent?.action) {
                "TimerModule_start" -> {
                    displayNapPage.set(true)
                }
                "TimerModule_end" -> {
                    displayNapPage.set(false)
                }
            }
            //立即尝试切换显示
            tryShowNapPage()
        }
    }
}
