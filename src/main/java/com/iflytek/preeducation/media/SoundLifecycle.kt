/*
 * Resolves a View or Fragment to a LifecycleOwner, so an implementer only has to handle the
 * nullable-owner overload. A Fragment uses its view lifecycle owner.
 */
package com.iflytek.preeducation.media

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

interface SoundLifecycle {

    private fun bindLifecycle(context: Context) {
        bindLifecycle(context as? LifecycleOwner)
    }

    fun bindLifecycle(v: View) {
        bindLifecycle(getLifecycle(v))
    }

    fun bindLifecycle(f: Fragment) {
        bindLifecycle(f.viewLifecycleOwner)
    }

    //绑定页面生命周期
    fun bindLifecycle(life: LifecycleOwner?)

    /**
     * This unwraps ContextWrapper layers until it reaches an Activity, and returns null if none is
     * found; an Activity that is not a LifecycleOwner makes the cast throw.
     */
    private fun getLifecycle(view: View?): LifecycleOwner? {
        var context = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context as LifecycleOwner
            }
            context = context.baseContext
        }
        return null
    }
}
