/*
 * Chainable filters over Event codes. Each runs its block only on a matching code (0 begin, 1 end,
 * 2 canceled, 4 volume, 5 audio path) and returns the same event, so calls can be strung one after
 * another.
 */
@file:JvmName("EasyIsaStatusKt")

package com.iflytek.preeducation.isa

inline fun <reified T : Any> EasyIsaStatus.Event<Any>.isVolumeChanged(block: (T) -> Unit): EasyIsaStatus.Event<Any> {
    if (code == 4) {
        // Unchecked cast: data must be a non-null T here, or the cast throws.
        block(data as T)
    }
    return this
}

inline fun EasyIsaStatus.Event<Any>.isBeginSpeech(block: () -> Unit): EasyIsaStatus.Event<Any> {
    if (code == 0) {
        block()
    }
    return this
}

inline fun EasyIsaStatus.Event<Any>.isEndSpeech(block: () -> Unit): EasyIsaStatus.Event<Any> {
    if (code == 1) {
        block()
    }
    return this
}

/**
 * 取消评测
 */
inline fun EasyIsaStatus.Event<Any>.isCanceled(block: () -> Unit): EasyIsaStatus.Event<Any> {
    if (code == 2) {
        block()
    }
    return this
}
inline fun EasyIsaStatus.Event<Any>.isAudioPath(block: (String) -> Unit): EasyIsaStatus.Event<Any> {
    if (code == 5) {
        // Throws if data is null or not a String.
        block(data as (String))
    }
    return this
}
