/*
 * Stores click handlers for one view holder type in viewActions, keyed by an optional target view
 * id, with each handler wrapping a typed action that receives the item's bean.
 */
package com.iflytek.preeducation.adapter

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.iflytek.predu.core.ext.print

data class TypedViewHolderBinder<Bean : Any, VH : BaseTypedViewHolder<Bean>>(
  @LayoutRes internal val viewHolderType: Int,
  internal val viewHolderCls: Class<VH>,
  internal val viewActions: MutableMap<Int?, (Any?, BaseTypedViewHolder<*>) -> Unit> = mutableMapOf()
) {
  internal var viewHolder: BaseTypedViewHolder<*>? = null

  internal var mAdapter: TypedViewHolderAdapter? = null

  fun onClick(
    @IdRes targetId: Int? = null,
    action: (BaseTypedViewHolder<*>.(Bean) -> Unit)
  ) {
    // Registering again with the same targetId, including null, replaces the earlier handler.
    viewActions[targetId] = { bean, viewHolder ->
      if (bean != null) {
        // Exceptions from the action are printed rather than thrown, so the refresh below still
        // runs.
        try {
          action.invoke(viewHolder, bean as Bean)
        } catch (e: Exception) {
          e.print()
        }
        // Refresh the clicked item after the action has run
        try {
          // If the view holder has no binding adapter, the safe call skips the refresh.
          val bindingAdapter = viewHolder.bindingAdapter
          bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition)
        } catch (e: Exception) {
          e.print()
        }
      } else {
        action.invoke(viewHolder, bean as Bean)
      }
    }
  }

}
