/*
 * Lazily supplies the fragment's LessonStateViewModel from ViewModelProviders and reuses the first
 * instance it fetched.
 */
package com.iflytek.preeducation.pages.reading.lesson

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import kotlin.Lazy

class FragmentViewModelLazy(private val fragment: Fragment) : Lazy<LessonStateViewModel> {
    private var cache: LessonStateViewModel? = null
    override val value: LessonStateViewModel
        get() {
            // The first read stores the instance, so isInitialized turns true after it.
            return cache ?: ViewModelProviders.of(fragment).get(LessonStateViewModel::class.java).apply {
                cache = this
            }
        }

    override fun isInitialized() = cache != null
}
