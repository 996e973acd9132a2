/*
 * Typed wrappers over LiveEventBus. The reified check `is T` silently drops delivered values of
 * other types. onBusEvent skips replay of the current value, while onStickBusEvent delivers it.
 */
@file:JvmName("LiveEventBusKt")

package com.iflytek.predu.core.event

import androidx.lifecycle.LifecycleOwner

inline fun <reified T> LifecycleOwner.onBusEvent(eventKey: String, crossinline block: (T) -> Unit) {
    LiveEventBus.onEvent(this, eventKey) { if (it is T) block(it) }
}

inline fun <reified T> LifecycleOwner.onStickBusEvent(
    eventKey: String,
    crossinline block: (T) -> Unit
) {
    LiveEventBus.onStickEvent(this, eventKey) { if (it is T) block(it) }
}
