/*
 * Wraps one key of a store that is both SharedPreferences and its own Editor, giving typed reads
 * and writes. Reads pick a getter by the name of clazz: String and boxed Boolean, Float, Long and
 * Int use native getters, and anything else is decoded from a JSON string with Gson. Writes pick a
 * putter by the value's runtime type. A null value removes the key, and a null store makes every
 * write do nothing.
 */
package com.iflytek.predu.core.data

import android.content.SharedPreferences

import com.google.gson.Gson

class KVCache<T, MK>(
    private val clazz: Class<T>, private val key: String? = null,
    private val store: MK?
) where MK : SharedPreferences, MK : SharedPreferences.Editor {

    /**
     * A missing key throws, and every exception, including a failed decode or cast, is turned into
     * null.
     */
    fun getValue(): T? = try {
        @Suppress("UNCHECKED_CAST")
        if (store?.contains(key) != true) throw NullPointerException() else if (clazz.name == String::class.java.name) store.getString(
            key, null
        ) as T else when (clazz.name) {
            Boolean::class.javaObjectType.name -> store.getBoolean(key, false)
            Float::class.javaObjectType.name -> store.getFloat(key, 0f)
            Long::class.javaObjectType.name -> store.getLong(key, 0)
            Int::class.javaObjectType.name -> store.getInt(key, 0)
            else -> Gson().fromJson(store.getString(key, null), clazz)
        } as? T
    } catch (e: Exception) {
        null
    }

    /**
     * Falls back only on null, so a missing key or a failed decode both give defaultValue.
     */
    fun getValue(defaultValue: T) = getValue() ?: defaultValue

    fun saveValue(value: T?) {
        saveKValue(key, value)
    }

    fun clear() = saveKValue(key, null)

    /**
     * String is matched before the else branch, so strings are stored raw rather than JSON-quoted.
     * Any other object is written by Gson as a JSON string, which getValue's Gson branch reads
     * back.
     */
    private fun saveKValue(storeKey: String?, value: Any?) {
        when (value) {
            null -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.remove(storeKey)
                }
            }

            is String -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putString(storeKey, it)
                }
            }

            is Int -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putInt(storeKey, it)
                }
            }

            is Boolean -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putBoolean(storeKey, it)
                }
            }

            is Float -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putFloat(storeKey, it)
                }
            }

            is Long -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putLong(storeKey, it)
                }
            }

            else -> {
                saveNoneNullValue(value, storeKey, store) {
                    store!!.putString(storeKey, Gson().toJson(it))
                }
            }
        }
    }

    /**
     * Returns before anything else when the store is null, removes the key when the value is null,
     * and otherwise hands block a non-null value.
     */
    private fun <T> saveNoneNullValue(
        value: T?,
        key: String?,
        kvStore: MK?,
        block: (value: T) -> Unit
    ) {
        if (kvStore == null) return
        if (value == null) {
            kvStore.remove(key);
        } else {
            block(value);
        }
    }
}
