/*
 * Provides a no-argument callback whose invoke does nothing.
 */
package com.iflytek.preeducation.pages.study.learn

internal object AssembleWordLineCallback : () -> Unit {
    override fun invoke() {
    }
}
