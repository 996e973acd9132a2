/*
 * Base for study-flow fragments. Each subclass supplies its layout through layoutRes and binds
 * data in onBindData, which runs on the first view creation only, even when the view is rebuilt
 * after returning from the back stack. finish() pops back to the study home destination, or closes
 * the activity when that destination is not on the back stack.
 */
package com.iflytek.preeducation.pages.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.pages.R
import java.util.concurrent.atomic.AtomicBoolean

abstract class StudyBaseFragment : ChallengeBaseFragment() {

    /**
     * The argument is read lazily on first access; a missing key yields null for a nullable T and
     * throws for a non-null T.
     */
    protected inline fun <reified T> navigationArgsOf(key: String = "data") = lazy { arguments?.get(key) as T }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind data only on the first view creation
        if (hasBind.getAndSet(true).not()) {
            onBindData()
        }
    }

    /**
     * Lives on the fragment instance, not the view, so it stays true across view recreation.
     */
    private val hasBind = AtomicBoolean(false)

    open fun onBindData() {

    }

    override fun finish() {
        try {
            // Non-inclusive pop keeps studyHomeFragment; it returns false when that destination is
            // absent, and then the host activity is closed instead.
            if (!findNavController().popBackStack(R.id.studyHomeFragment, false)) {
                requireActivity().finish()
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    /**
     * After the parent's handling, it always finishes through the pop-or-close logic above.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    @get:LayoutRes
    protected abstract val layoutRes: Int
}
