/*
 * Drives a RecyclerView from a list of TypedHolderBean, choosing each row's binder by its
 * holderType. onCreateViewHolder copies the registered binder, builds its ViewHolder class by
 * reflection and tags the item view with the copy. onBindViewHolder reads that tag back and passes
 * the payload to the holder. Data enters through addData, setData or updateData. updateData wraps
 * items on IO and swaps the list on Main, in a scope whose jobs are cancelled on detach.
 */
package com.iflytek.preeducation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TypedViewHolderAdapter(private val registeredBindings: Map<Int, TypedViewHolderBinder<*, *>>) :
    RecyclerView.Adapter<BaseTypedViewHolder<Any>>() {

    /**
     * Every entry's holderType must be a key of registeredBindings, or onCreateViewHolder throws.
     */
    private val dataSource = mutableListOf<TypedHolderBean>()

    private var inflater: LayoutInflater? = null

    private val adapterScope = MainScope()

    fun getDataSource(): MutableList<TypedHolderBean> {
        return dataSource
    }

    fun <T> getItemData(position: Int): T? {
        return try {
            // getOrNull gives null past the end, so position 5 in a 3-item list returns null.
            dataSource.getOrNull(position)?.payload
        } catch (e: Exception) {
            null
        } as T
    }

    fun addData(data: Any) {
        dataSource.add(
            data.toHolderBean()
        )
        // The new bean is last: a 3-item list grows to 4 and notifies position 3.
        notifyItemInserted(dataSource.size - 1)
    }

    fun updateData(list: List<Any>?) {
        // A null list clears at once, while a non-null list is applied later on Main.
        if (list == null) {
            dataSource.clear()
            notifyDataSetChanged()
            return
        }
        // Only wrapping runs on IO; the clear, addAll and notify all run on Main.
        adapterScope.launch(Dispatchers.IO) {
            val dataToUpdate = list.toHolderBeans()
            withContext(Dispatchers.Main) {
                dataSource.clear()
                dataSource.addAll(dataToUpdate)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Synchronous counterpart of updateData: it wraps on the calling thread and notifies
     * immediately.
     */
    fun setData(list: List<Any>?) {
        dataSource.clear()
        list?.let {
            dataSource.addAll(list.toHolderBeans())
        }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context);

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels pending updateData work; the scope stays usable for later launches.
        adapterScope.coroutineContext.cancelChildren()
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataSource[position].holderType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTypedViewHolder<Any> {
        // A viewType with no registered binder throws here.
        val baseHolderAdapter = registeredBindings[viewType] ?: throw RuntimeException("")
        baseHolderAdapter.mAdapter = this
        var holderProxy = baseHolderAdapter.copy()
        val viewHolder = createViewHolder(holderProxy.viewHolderCls, parent)
        holderProxy.viewHolder = viewHolder
        // The binder copy tied to this holder is stored in the tag so onBindViewHolder can read it
        // back.
        viewHolder.itemView.setTag(R.id.typed_adapter_holder_info, holderProxy)

        //事件统一添加不用每个holder处理
        holderProxy.viewActions.forEach { entry ->
            val key = entry.key
            val itemView: View? =
                if (key == null) viewHolder.itemView else viewHolder.itemView.findViewById<View>(key)
            itemView?.setOnClickListener(SoundClickListener { viewDE ->
                //去抖动处理
                if (itemView.getTag(R.id.debounce_tag) == true) {
                    //被过滤点击
                    "过滤点击".print()
                    return@SoundClickListener
                }

                // The flag is set before the action runs and cleared 800 ms later, so further
                // clicks on this view inside that window are dropped.
                itemView.setTag(R.id.debounce_tag, true)
                entry.value.invoke(viewHolder.bindingData, viewHolder)
                viewDE.postDelayed({
                    itemView.setTag(R.id.debounce_tag, false)
                }, 800)
            })
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseTypedViewHolder<Any>, position: Int) {
        val holderProxy = getHolderInfo(holder)
        // The tagged binder's viewHolder is pointed back at this holder on every bind.
        holderProxy.viewHolder = holder

        dataSource.getOrNull(position)?.let {
            // A null payload skips bindInternal, so the holder keeps whatever it showed before.
            it.payload?.let { payload ->
                holder.bindInternal(payload)
            }
        }
    }

    private fun getHolderInfo(holder: RecyclerView.ViewHolder): TypedViewHolderBinder<*, *> {
        return holder.itemView.getTag(R.id.typed_adapter_holder_info) as TypedViewHolderBinder<*, *>
    }

    private fun createViewHolder(cls: Class<*>, vg: ViewGroup): BaseTypedViewHolder<Any> {
        // The holder class needs a public constructor taking a single ViewGroup, or reflection
        // throws.
        return cls.getConstructor(ViewGroup::class.java)
            .newInstance(vg) as BaseTypedViewHolder<Any>
    }
}

/**
 * Applies the DSL block to a new builder and returns the builder, not an adapter.
 */
inline fun typedAdapter(block: TypedViewHolderAdapterBuilder.() -> Unit): TypedViewHolderAdapterBuilder {
  return TypedViewHolderAdapterBuilder().apply(block)
}
