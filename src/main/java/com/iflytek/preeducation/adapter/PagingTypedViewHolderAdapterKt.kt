/*
 * Creates a builder and applies the registration block; callers still call build() to get the
 * adapter.
 */
@file:JvmName("PagingTypedViewHolderAdapterKt")

package com.iflytek.preeducation.adapter

/**
 * 入口函数
 **/
fun pagingTypedAdapter(block: PagingTypedViewHolderAdapterBuilder.() -> Unit): PagingTypedViewHolderAdapterBuilder {
    return PagingTypedViewHolderAdapterBuilder().apply(block)
}
