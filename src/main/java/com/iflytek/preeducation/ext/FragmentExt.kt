/*
 * Builds fragments that carry a single argument under one shared key, reads that argument back
 * lazily, and creates ViewModels scoped to the fragment or to its host activity. fragment() and
 * argumentOf() must agree on the argument's type.
 */
package com.iflytek.preeducation.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.iflytek.preeducation.base.RepoViewModelFactory

/**
 * This key is written by fragment() and read by argumentOf().
 */
const val FRAGMENT_ARG_PARAM = "FRAGMENT_ARG_PARAM"

/**
 * 是否是目标渠道
 * */
fun Fragment.isTargetChannel(channel: String): Boolean =
    requireContext().isTargetChannel(channel)

inline fun <reified F : Fragment> fragment(args: Any? = null): F {
    val arguments = Bundle().apply {
        // Any other type, or null, is skipped, which leaves the Bundle empty.
        when (args) {
            is Int -> putInt(FRAGMENT_ARG_PARAM, args)
            is Double -> putDouble(FRAGMENT_ARG_PARAM, args)
            is Char -> putChar(FRAGMENT_ARG_PARAM, args)
            is Boolean -> putBoolean(FRAGMENT_ARG_PARAM, args)
            is Long -> putLong(FRAGMENT_ARG_PARAM, args)
            is String -> putString(FRAGMENT_ARG_PARAM, args)
            is Bundle -> putBundle(FRAGMENT_ARG_PARAM, args)
            is Parcelable -> putParcelable(FRAGMENT_ARG_PARAM, args)
        }
    }
    // The fragment is created by reflection, so F needs a public no-argument constructor.
    return F::class.java.newInstance().apply {
        this.arguments = arguments
    }
}

inline fun <reified T> Fragment.argumentOf(): Lazy<T?> {
    return lazy {
        // This runs on first access. A missing argument yields null, and a value of another type
        // throws ClassCastException.
        arguments?.get(FRAGMENT_ARG_PARAM)?.let { it as T }
    }
}

/**
 * 有block时用block创建ViewModel, 否则使用activity的默认工厂
 * */
inline fun <reified VM : ViewModel> Fragment.repoViewModels(
    noinline block: (() -> ViewModel)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { viewModelStore }) {
    // The store belongs to the fragment, but the fallback factory is the activity's.
    block?.let { RepoViewModelFactory(it) } ?: requireActivity().defaultViewModelProviderFactory
}

inline fun <reified VM : ViewModel> Fragment.activityRepoViewModels(
    noinline block: (() -> ViewModel)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { requireActivity().viewModelStore }) {
    // The activity store lets fragments of one activity share the instance.
    block?.let { RepoViewModelFactory(it) } ?: defaultViewModelProviderFactory
}
