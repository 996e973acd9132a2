package com.iflytek.predu.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 *
 * 使用LiveData实现事件总线
 * 1、只支持传值
 * 2、 clearEvent 功能有限，当前版本仅移除当前key的 Observer，但一般都不移除，需要手动移除的，需要知道这种对自己功能的影响，再尝试使用
 */
object LiveEventBus {
    private val BUS_MAP = mutableMapOf<String, androidx.lifecycle.MutableLiveData<Any>>()
    /**
     * Keeps only the latest observer per key. A new registration replaces the entry, so clearEvent
     * removes only that one.
     */
    private val OBS = mutableMapOf<String, Observer<Any>>()

    /** The key's LiveData, made on first use; posts from other threads make no second one. */
    private fun liveData(eventKey: String) = synchronized(BUS_MAP) {
        BUS_MAP.getOrPut(eventKey) { MutableLiveData<Any>() }
    }

    fun postEvent(eventKey: String) {
        postEvent(eventKey, "")
    }

    fun postEvent(eventKey: String, value: Any) {
        val data = liveData(eventKey)
        // postValue dispatches on the main thread, and several posts before dispatch collapse into
        // the last value.
        data.postValue(value)
    }

    /**
     * LiveData replays its current value to a new observer, so a block registered after a post
     * runs at once with that value.
     */
    fun onStickEvent(owner: LifecycleOwner?, eventKey: String, block: (value: Any) -> Unit) {
        val data = liveData(eventKey)
        Observer<Any> { block(it) }.also { obs ->
            OBS[eventKey] = obs
            if (owner != null) {
                data.observe(owner, obs)
                owner.lifecycle.addObserver(object : androidx.lifecycle.LifecycleObserver {
                    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() = data.removeObserver(obs)
                })
            } else {
                // Without an owner the observer stays registered until clearEvent removes it.
                data.observeForever(obs)
            }
        }
    }

    /**
     * 和 [onStickEvent] 不同，该函数对注册时 key 已对应的 value 不会执行 [block]
     */
    fun onEvent(owner: LifecycleOwner?, eventKey: String, block: (value: Any) -> Unit) {
        val data = liveData(eventKey)
        // Only the replay of this snapshot is skipped; later equal values are delivered.
        val value = data.value
        var skip = value != null
        onStickEvent(owner, eventKey) {
            val replay = skip && it == value
            skip = false
            if (!replay) {
                block(it)
            }
        }
    }

    fun clearEvent(key: String) {
        OBS[key]?.also { obs ->
            BUS_MAP[key]?.also {
                it.removeObserver(obs)
            }
        }
    }
}
