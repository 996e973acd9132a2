/*
 * Binds paged TypedHolderBean items to view holders chosen by each bean's holderType from a map of
 * registered binders. onCreateViewHolder instantiates the holder class by reflection, keeps its
 * binder in the item view's tag and attaches debounced click actions. onBindViewHolder reads that
 * tag to record the current holder, then passes the payload to bindInternal.
 */
package com.iflytek.preeducation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

/**
 * adapter适配器 Bean类型
 **/
class PagingTypedViewHolderAdapter(private val registeredBindings: Map<Int, TypedViewHolderBinder<*, *>>) :
    PagingDataAdapter<TypedHolderBean, BaseTypedViewHolder<Any>>(object :
        DiffUtil.ItemCallback<TypedHolderBean>() {
        override fun areItemsTheSame(oldItem: TypedHolderBean, newItem: TypedHolderBean): Boolean {
            return oldItem.isSame(newItem)
        }

        override fun areContentsTheSame(
            oldItem: TypedHolderBean,
            newItem: TypedHolderBean
        ): Boolean {
            // Content equality reuses isSame, so a change that isSame ignores causes no rebind.
            return areItemsTheSame(oldItem, newItem)
        }

    }) {

    private var inflater: LayoutInflater? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun getItemViewType(position: Int): Int {
        // A null from getItem, as for a paging placeholder, throws instead of giving a type.
        return getItem(position)?.holderType
            ?: throw  RuntimeException("ViewHolder of  not registered.")
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseTypedViewHolder<Any> {

        val registered =
            registeredBindings[viewType] ?: throw RuntimeException("")
        // The holder works on the binder returned by copy(); the tag lets onBindViewHolder find it
        // again and set its viewHolder.
        val binderPrototype = registered.copy()
        val vh = createViewHolder(binderPrototype.viewHolderCls, parent)

        vh.itemView.setTag(R.id.typed_adapter_holder_info, binderPrototype)


        binderPrototype.viewActions.forEach { (viewId, onActionLis) ->
            val view = if (viewId == null) vh.itemView else vh.itemView.findViewById(viewId)
            view?.setOnClickListener(SoundClickListener { itView ->
                val debouncing = view.getTag(R.id.debounce_tag) == true
                // The flag lives in each view's tag, so after a handled click further clicks on
                // that view are dropped for 800 ms: clicks at 0 and 300 ms run the action once,
                // and a click at 900 ms runs it again.
                if (debouncing == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                } else {
                    view.setTag(R.id.debounce_tag, true)
                    binderPrototype.viewHolder = vh
                    onActionLis(vh.bindingData, vh)
                    itView.postDelayed({
                        view.setTag(R.id.debounce_tag, false)
                    }, 800)
                }

            }
            )

        }
        return vh

    }


    override fun onBindViewHolder(holder: BaseTypedViewHolder<Any>, position: Int) {
        holder.getHolderInfo().viewHolder = holder
        val data = getItem(position)?.payload
        // A null payload skips binding and leaves bindingData from the previous bind.
        if (data != null) {
            holder.bindInternal(data)
        }

    }


    private fun RecyclerView.ViewHolder.getHolderInfo() =
        itemView.getTag(R.id.typed_adapter_holder_info) as TypedViewHolderBinder<*, *>

    private fun createViewHolder(viewHolderCls: Class<*>, vg: ViewGroup): BaseTypedViewHolder<Any> {
        // Each registered holder class needs a public constructor taking one ViewGroup, or
        // getConstructor throws NoSuchMethodException.
        return (viewHolderCls.getConstructor(ViewGroup::class.java)
            .newInstance(vg)) as BaseTypedViewHolder<Any>
    }
}
