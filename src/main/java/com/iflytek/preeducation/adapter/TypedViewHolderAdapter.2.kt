package com.iflytek.preeducation.adapter

/**
 * This returns the builder, so callers still need build() to get an adapter.
 */
inline fun typedAdapter(block: TypedViewHolderAdapterBuilder.() -> Unit): TypedViewHolderAdapterBuilder {
  return TypedViewHolderAdapterBuilder().apply(block)
}
