/*
 * Collects binders keyed by the payload class's typeId; registering the same bean class again
 * replaces the earlier binder.
 */
package com.iflytek.preeducation.adapter

import java.util.HashMap

/**
 * paging adapter dsl 构建者
 **/
class PagingTypedViewHolderAdapterBuilder() {

    val typeMap = HashMap<Int, TypedViewHolderBinder<*, *>>()

    inline fun <reified Bean : Any, reified VH : BaseTypedViewHolder<Bean>> registerViewHolder(
        noinline block: TypedViewHolderBinder<Bean, VH>.() -> Unit = {}
    ) {
        val holderType = Bean::class.java.typeId()
        typeMap.set(
            holderType,
            TypedViewHolderBinder(holderType, VH::class.java).apply(block)
        )

    }

    /**
     * The adapter receives typeMap itself, not a copy.
     */
    fun build() = PagingTypedViewHolderAdapter(typeMap)
}
