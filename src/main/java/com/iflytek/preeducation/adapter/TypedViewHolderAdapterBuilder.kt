/*
 * Collects view holder binders into a map keyed by an integer type, then passes that map to a new
 * TypedViewHolderAdapter when build is called.
 */
package com.iflytek.preeducation.adapter

import androidx.annotation.LayoutRes

class TypedViewHolderAdapterBuilder {

  val typeMap: HashMap<Int, TypedViewHolderBinder<*, *>> = hashMapOf()

  inline fun <reified Bean : Any, reified VH : BaseTypedViewHolder<Bean>> registerViewHolder(
    block: TypedViewHolderBinder<Bean, VH>.() -> Unit = {}
  ) {
    val typeId = Bean::class.java.typeId()
    val binder =
      TypedViewHolderBinder<Bean, VH>(typeId, VH::class.java)
        .apply(block)
    // A second registration under the same key replaces the earlier binder.
    typeMap[typeId] = binder
  }

  inline fun <reified Bean : Any, reified VH : BaseTypedViewHolder<Bean>> registerViewHolder(
    @LayoutRes layoutId: Int,
    block: TypedViewHolderBinder<Bean, VH>.() -> Unit = {}
  ) {
    // The layout id is used as the key here instead of the bean class, so two beans registered
    // with one layout id overwrite each other.
    val typeId = layoutId
    val binder = TypedViewHolderBinder<Bean, VH>(typeId, VH::class.java).apply(block)
    typeMap[typeId] = binder
  }

  fun build() : TypedViewHolderAdapter {
    return TypedViewHolderAdapter(typeMap)
  }

}
