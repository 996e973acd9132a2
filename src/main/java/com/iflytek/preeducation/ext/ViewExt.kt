/*
 * Extension helpers for views: dp and sp to pixel conversion, child inflation, debounced clicks,
 * alpha fades, thread-aware show and hide, a per-view coroutine scope and a tap adapter for the
 * gesture view. The debounce flag and the cached scope are stored in view tags keyed by resource
 * ids, so that state lives on the view itself.
 */
package com.iflytek.preeducation.ext

import android.animation.Animator
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.aliyun.player.alivcplayerexpand.view.gesture.GestureView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Scales by the display density; for example, at density 2.0, dp(8f) returns 16f.
 */
fun View.dp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
/**
 * Truncates toward zero, so 5dp at density 1.5 (7.5px) becomes 7.
 */
fun View.dpInt(value: Float): Int = dp(value).toInt()

fun View.sp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
fun View.spInt(value: Float): Int = sp(value).toInt()

/**
 * 加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> ViewGroup.inflate(@LayoutRes layoutId: Int): V =
    (LayoutInflater.from(context).inflate(layoutId, this, false) as V)

/**
 * 带音效的点击，800ms 内重复点击会被过滤
 */
inline fun <reified T : View> T.setOnClickListenerWithSound(crossinline block: (T) -> Unit) {
    // The debounce_tag flag drops repeat clicks: the first click sets it to true and runs block,
    // and later clicks are ignored until a reset posted 800 ms later sets it back to false.
    setOnClickListener(SoundClickListener { v ->
        if(this@setOnClickListenerWithSound.getTag(R.id.debounce_tag) == true){
            "过滤点击".print()
            return@SoundClickListener
        }
        this@setOnClickListenerWithSound.setTag(R.id.debounce_tag, true)
        block((v as T))
        v.postDelayed({
            this@setOnClickListenerWithSound.setTag(R.id.debounce_tag, false)
        },800)
    })
}



fun View.hideWithAlpha(duration : Long = 150){
    // Runs only from full opacity, so a view that is already fading or hidden is left alone and
    // the fade does not restart.
    if(this.alpha != 1.0f)return
    this.animate().alpha(0.0f).setDuration(duration).setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // GONE is set only after the fade ends, so the view keeps its layout space while it
            // fades.
            this@hideWithAlpha.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }).start()
}

fun View.showWithAlpha(duration : Long = 150){
    // Runs only from exactly zero alpha, which is the state hideWithAlpha leaves behind.
    if(this.alpha != 0.0f)return
    this.animate().alpha(1.0f).setDuration(duration).setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }
        override fun onAnimationStart(animation: Animator) {
            // The view becomes visible as the animation starts, so the fade can be seen.
            this@showWithAlpha.visibility = View.VISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {
        }
    }).start()
}


fun View?.show(){
    // Off the main thread, the call is posted to the view's own queue and runs again there; a null
    // receiver does nothing on either path.
    if(Looper.getMainLooper() !== Looper.myLooper()){
        this?.let {
            it.post {
                it.show()
            }
        }
        return
    }
    this?.visibility = View.VISIBLE
}

fun View?.hide(){
    if(Looper.getMainLooper() !== Looper.myLooper()){
        this?.let {
            it.post {
                it.hide()
            }
        }
        return
    }
    this?.visibility = View.GONE
}


/**
 * Returns the scope cached in the view_scope tag; otherwise it creates a MainScope and caches it.
 * On detach, the scope is cancelled, the tag is cleared and the listener removed, so the next
 * access builds a new scope.
 */
val View.scope: CoroutineScope get() {
    val tag  = getTag(R.id.view_scope)
    return if (tag is CoroutineScope) {
        tag
    } else {
        MainScope().apply {
            addOnAttachStateChangeListener(object :View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View?) {

                }

                override fun onViewDetachedFromWindow(v: View?) {
                    cancel()
                    v?.setTag(R.id.view_scope, null)
                    v?.removeOnAttachStateChangeListener(this)
                }
            })
        }.also {
            setTag(R.id.view_scope, it)
        }
    }
}

/**
 * Passes false to listener for a single tap and true for a double tap; drags and gesture end are
 * ignored.
 */
fun GestureView.onTap(listener: (Boolean) -> Unit) {
    this.setOnGestureListener(object : GestureView.GestureListener {
        override fun onSingleTap() {
            listener(false)
        }

        override fun onLeftVerticalDistance(downY: Float, nowY: Float) {

        }

        override fun onRightVerticalDistance(downY: Float, nowY: Float) {
        }

        override fun onHorizontalDistance(downX: Float, nowX: Float) {
        }

        override fun onGestureEnd() {

        }

        override fun onDoubleTap() {
            listener(true)
        }

    })
}
