/*
 * Lazily fetches the fragment-scoped MallViewModel on first read and returns the cached instance
 * afterwards.
 */
package com.iflytek.preeducation.pages.mall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

class MallViewModelLazy(private val fragment: Fragment) : Lazy<MallViewModel> {
    private var cache: MallViewModel? = null
    override val value: MallViewModel
        get() = if (null == cache) {
            val provider = ViewModelProviders.of(fragment)
            val vm = provider.get(MallViewModel::class.java)
            cache = vm
            vm
        } else {
            cache!!
        }

    override fun isInitialized(): Boolean {
        return null != cache
    }
}
