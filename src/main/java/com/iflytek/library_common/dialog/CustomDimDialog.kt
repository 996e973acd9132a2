/*
 * A full-screen, immersive window that does not take focus. It wraps any view given to
 * setContentView(View) in a centered FrameLayout with margins taken from dimens. The title feature
 * is removed at construction, the window is sized to match parent in onCreate, and window and
 * system-UI flags are applied again in every onStart. A touch-down outside the wrapped content
 * cancels the dialog unless setCanCancelOutSide(false) was called.
 */
package com.iflytek.library_common.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import androidx.appcompat.app.AppCompatDialog
import com.iflytek.library_common.R

class CustomDimDialog(context: Context) : AppCompatDialog(context, R.style.CommonCustomDialogStyle){
    init {
        // Window features must be requested before any content is set, so this runs in the
        // constructor.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        this.window?.let {
            // setFlags replaces only the NOT_FOCUSABLE bit. addFlags then ORs in the other flags
            // without clearing anything already set.
            it.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            it.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // Hides the status and navigation bars and lays content out beneath them. With sticky
            // immersive mode, a swipe shows the bars only briefly.
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    /**
     * Only this overload wraps its argument. Setting content by layout id or with explicit params
     * goes straight to the window without the frame or the outside-touch handling.
     */
    override fun setContentView(view: View) {
        super.setContentView(wrap(view))
    }

    private fun wrap(content: View): View {
        val resources = context.resources
        val verticalMargin = resources.getDimensionPixelSize(R.dimen.common_dialog_vertical_margin)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.common_dialog_horizontal_margin)

        val root = FrameLayout(context)
        // The content keeps its own size and sits centered, at least the dimen margins away from
        // each edge of the full-window frame.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = verticalMargin
            bottomMargin = verticalMargin
            rightMargin = horizontalMargin
            leftMargin = horizontalMargin
            gravity = Gravity.CENTER
        }

        root.addView(content, lp)

        // One Rect is allocated per wrap and refilled on each touch-down.
        val outRect = Rect()
        // Touches outside the content cancel the dialog when allowed
        root.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The content's global visible rect is tested against the event's x and y
                    // relative to the root. Returning false on ACTION_DOWN means the root receives
                    // no further events for that gesture.
                    content.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.x.toInt(), event.y.toInt()) && cancelOutSide) {
                        cancel()
                        true
                    } else false
                }
                else -> false
            }
        }
        return root
    }

    /**
     * Defaults to true, so outside touches cancel until this is turned off.
     */
    private var cancelOutSide = true
    fun setCanCancelOutSide(cancel: Boolean) {
        cancelOutSide = cancel
    }
}
