/*
 * Lazy delegate that creates a ChapterIsa on first access and applies the configuration block
 * once.
 */
@file:JvmName("ChapterIsaKt")

package com.iflytek.preeducation.isa

inline fun chapterIsa(
    model: String? = null,
    crossinline buildBlock: ChapterIsa.() -> Unit
) = lazy {
    ChapterIsa(model).apply(buildBlock)
}
