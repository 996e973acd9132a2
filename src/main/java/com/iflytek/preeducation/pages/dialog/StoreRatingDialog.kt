/*
 * Shows a one-time app-store rating prompt. launch skips tablets and any run where the stored flag
 * is already set, then sets that flag and shows the dialog. On view creation a pop-up event is
 * passed to ByteDance.upEvent. Both buttons go through clickWithSound, which wraps the click in
 * SoundClickListener and drops repeat clicks for 800 ms before running the action.
 */
package com.iflytek.preeducation.pages.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

class StoreRatingDialog : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_store_rating_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btnConfirm).clickWithSound {
            ByteDance.upEvent("go_scoring")
            // Builds a market: link for this app's package. If no installed app handles it, the
            // exception is swallowed and the dialog still dismisses.
            val uri = Uri.parse("market://details?id=${context?.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app store is available to open the link.
            }
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.ivClose).clickWithSound {
            ByteDance.upEvent("close_scoring")
            dismiss()
        }
        ByteDance.upEvent("scoring_pop_up")
    }

    // 带音效的点击，800ms 内的重复点击会被过滤
    @Suppress("UNCHECKED_CAST")
    private inline fun <T : View> T.clickWithSound(crossinline block: (T) -> Unit) {
        setOnClickListener(SoundClickListener {
            // A true tag on the view marks a click as in progress. For example, a click at 0 ms
            // sets the tag, a second click at 300 ms is logged and dropped, and a click after the
            // 800 ms reset runs again.
            if (getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
                return@SoundClickListener
            }
            setTag(R.id.debounce_tag, true)
            block(it as T)
            it.postDelayed({ setTag(R.id.debounce_tag, false) }, 800L)
        })
    }

    companion object {
        fun launch(res: Resources, fm: FragmentManager) {
            if (MMKVUtil.getValueOfBoolean("store_rating_dia") || res.isTablet()) return
            // The flag is written before show, so the prompt counts as offered as soon as launch
            // passes both checks.
            MMKVUtil.setValueOfBoolean("store_rating_dia", true)
            StoreRatingDialog().show(fm, "StoreRatingDialog")
        }
    }
}
