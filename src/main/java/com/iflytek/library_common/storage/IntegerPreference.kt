/*
 * Lets a property delegate to an Int in SharedPreferences: reads return the stored value or
 * defaultValue, and writes go through edit, which applies the change.
 */
package com.iflytek.library_common.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int kept in SharedPreferences under name; defaultValue while the key is absent.
 */
class IntegerPreference(private val preferences: Lazy<SharedPreferences>,
                        private val name: String, private val defaultValue: Int) : ReadWriteProperty<Any?, Int> {

    /**
     * preferences is Lazy, so the SharedPreferences are first obtained on the first read or write,
     * not when the delegate is made.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return preferences.value.getInt(name, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        preferences.value.edit { putInt(name, value) }
    }
}
