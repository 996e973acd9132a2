/*
 * Helpers for fragments and Status: a lazy, cached lookup of a fragment-scoped view model, and
 * handlers that run a block only for the matching Status variant.
 */
package com.iflytek.preeducation.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

// create viewmodel using in fragment
inline fun <reified VM> Fragment.viewModels(): Lazy<VM> where VM : ViewModel = object : Lazy<VM> {
    private var cache: VM? = null

    override val value: VM
        get() {
            val provider = cache
            return if (provider != null) {
                provider
            } else {
                // Only the first read asks ViewModelProviders for this fragment's instance; later
                // reads return the cached one.
                cache = ViewModelProviders.of(this@viewModels).get(VM::class.java)
                return cache!!
            }
        }

    override fun isInitialized() = cache != null

}

inline fun <reified T> BaseViewModel.Status.whenSuccess(block: (T) -> Unit): BaseViewModel.Status {
    if (this is BaseViewModel.Status.SUCCESS<*>) {
        // A SUCCESS whose data is null skips the block; otherwise data is cast to the caller's T.
        data?.let { block(it as T) }
    }
    return this
}

inline fun BaseViewModel.Status.whenProgress(block: (BaseViewModel.Status.PROGRESS) -> Unit): BaseViewModel.Status =
    if (this is BaseViewModel.Status.PROGRESS) {
        block(this)
        this
    } else {
        this
    }

inline fun BaseViewModel.Status.whenError(block: (BaseViewModel.Status.FAILURE) -> Unit): BaseViewModel.Status {
    if (this is BaseViewModel.Status.FAILURE) {
        block(this)
    }
    // Each handler returns the same Status, so calls can chain, as in whenSuccess followed by
    // whenError.
    return this
}
