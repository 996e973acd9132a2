/*
 * A callback that adds one to the caller-shared step offset each time it is invoked.
 */
package com.iflytek.preeducation.pages.study.learn

import kotlin.jvm.internal.Ref

internal class StepOffsetIncrement(private val stepOffset: Ref.IntRef) : (() -> Unit) {
    override fun invoke() {
        stepOffset.element++
    }
}
