/*
 * A Boolean callback that ignores the result it receives.
 */
package com.iflytek.preeducation.pages.study.learn

internal object SaveStageCallback : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
    }
}
