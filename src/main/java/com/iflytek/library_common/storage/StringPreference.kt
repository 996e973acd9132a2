/*
 * Backs a nullable String property with one SharedPreferences key, resolving the shared Lazy
 * handle on every get and set.
 */
package com.iflytek.library_common.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 操作SharedPreferences数据的实现类
 */
class StringPreference(private val preferences: Lazy<SharedPreferences>,
                       private val name: String, private val defaultValue: String?) : ReadWriteProperty<Any?, String?> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences.value.getString(name, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // The edit block applies asynchronously. A null value removes the key, so the next read
        // returns defaultValue.
        preferences.value.edit { putString(name, value) }
    }
}
