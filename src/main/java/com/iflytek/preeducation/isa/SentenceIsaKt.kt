/*
 * Lazy delegate that creates a SentenceEasyIsa on first access and applies buildBlock once.
 */
@file:JvmName("SentenceIsaKt")

package com.iflytek.preeducation.isa

inline fun sentenceIsa(
    busModel: String? = null,
    crossinline buildBlock: SentenceEasyIsa.() -> Unit
) = lazy {
    SentenceEasyIsa(busModel).apply(buildBlock)
}
