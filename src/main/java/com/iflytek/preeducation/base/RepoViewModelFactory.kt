/*
 * Factory that ignores the requested class and returns whatever vmFactory builds.
 */
package com.iflytek.preeducation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class RepoViewModelFactory (val vmFactory: () -> ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a model of the wrong type is not caught here.
        return vmFactory() as T
    }

}
