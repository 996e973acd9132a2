/*
 * Binds KVCache to MMKV's default instance. When obtaining that instance throws, the helpers get a
 * null store, so writes silently do nothing and reads give null.
 */
package com.iflytek.predu.core.data

import com.tencent.mmkv.MMKV

fun defaultKVCacheOrNull() = try {
    MMKV.defaultMMKV()
} catch (e: Exception) {
    null
}

inline fun <reified T : Any> T.storeWithKey(key: String) {
    val cache: MMKV? = defaultKVCacheOrNull()
    KVCache(T::class.java, key, cache).saveValue(this)
}

inline fun <reified T : Any> String?.openKVCache(store: MMKV? = defaultKVCacheOrNull()) =
    KVCache(T::class.java, this, store)
