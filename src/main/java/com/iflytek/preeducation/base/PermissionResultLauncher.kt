/*
 * Launcher base that carries a settable callback for a result of type R.
 */
package com.iflytek.preeducation.base

import androidx.activity.result.ActivityResultLauncher

abstract class PermissionResultLauncher<T: Any, R> : ActivityResultLauncher<T>() {
    var resultBlock: ((R) -> Unit)? = null
}
