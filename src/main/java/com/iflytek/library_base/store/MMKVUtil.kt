/*
 * Provides typed get and set helpers over KVCache for String, Int, Boolean, Long and Float values.
 * Each call builds a fresh KVCache for the given type and key on the store returned by
 * defaultKVCacheOrNull, so this object holds no cache state. Getters pass a type-specific fallback
 * ("", 0, false, 0L, 0.0F) to getValue.
 */
package com.iflytek.library_base.store

import com.iflytek.predu.core.data.KVCache
import com.iflytek.predu.core.data.defaultKVCacheOrNull

object MMKVUtil {
    val TAG = "MMKVUtil"

    /**
     * 获取String类型value
     */
    @JvmStatic
    fun getValueOfString(key: String): String {
        return KVCache(String::class.java, key, defaultKVCacheOrNull()).getValue("")
    }

    /**
     * 保存String类型value
     */
    fun setValueOfString(key: String, value: String) {
        KVCache(String::class.java, key, defaultKVCacheOrNull()).saveValue(value)
    }

    /**
     * 获取Integer类型value
     */
    fun getValueOfInt(key: String): Int {
        // javaObjectType gives the boxed java.lang.Integer class instead of primitive int; the
        // Boolean, Long and Float helpers use the same pattern.
        return KVCache(Int::class.javaObjectType, key, defaultKVCacheOrNull()).getValue(0)
    }

    /**
     * 保存Integer类型value
     */
    fun setValueOfInt(key: String, value: Int) {
        KVCache(Int::class.javaObjectType, key, defaultKVCacheOrNull()).saveValue(value)
    }

    /**
     * 获取boolean类型value
     */
    fun getValueOfBoolean(key: String?): Boolean {
        // Only this getter accepts a nullable key, and the key is passed to KVCache as is.
        return KVCache(Boolean::class.javaObjectType, key, defaultKVCacheOrNull()).getValue(false)
    }

    /**
     * 保存boolean类型value
     */
    fun setValueOfBoolean(key: String, value: Boolean) {
        KVCache(Boolean::class.javaObjectType, key, defaultKVCacheOrNull()).saveValue(value)
    }

    /**
     * 获取Long类型value
     */
    fun getValueOfLong(key: String): Long {
        return KVCache(Long::class.javaObjectType, key, defaultKVCacheOrNull()).getValue(0L)
    }

    /**
     * 保存Long类型value
     */
    fun setValueOfLong(key: String, value: Long) {
        KVCache(Long::class.javaObjectType, key, defaultKVCacheOrNull()).saveValue(value)
    }

    /**
     * 获取float类型value
     */
    fun getValueOfFloat(key: String): Float {
        return KVCache(Float::class.javaObjectType, key, defaultKVCacheOrNull()).getValue(0.0F)
    }

    /**
     * 保存float类型value
     */
    fun setValueOfFloat(key: String, value: Float) {
        KVCache(Float::class.javaObjectType, key, defaultKVCacheOrNull()).saveValue(value)
    }
}
