/*
 * Shows a dialog with a close button and a WebView that loads a fixed HTML page about automatic
 * subscription. The companion's launch creates a new instance and shows it, onCreateView inflates
 * the layout, and onViewCreated wires the close button and loads the page. Closing records the
 * click with Tracker, then dismisses only when the Sound.click callback runs.
 */
package com.iflytek.preeducation.pages.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.bytedance.applog.tracker.Tracker
import com.iflytek.preeducation.base.BaseDialogFragment
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

class AutoPayContentAlertDialog : BaseDialogFragment() {
    companion object {
        fun launch(fm: FragmentManager) {
            // javaClass is evaluated inside the companion object, so the tag is the companion
            // class name rather than the dialog's.
            AutoPayContentAlertDialog().show(fm, javaClass.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_auto_pay_alert_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener {
                Tracker.onClick(it)
                Sound.click { dismiss() }
            }
        val web: WebView = requireView().findViewById(R.id.webView)
        // textZoom is a percentage, so 50 draws page text at half its default size.
        web.settings.textZoom = 50
        Tracker.loadUrl(
            web,
            "https://static.example/qm-gclp-service/child/app/resource/html/szapp/hw_auto_subscribe_v2.html"
        )
    }
}
