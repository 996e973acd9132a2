package com.iflytek.library_common.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean kept in SharedPreferences under name; defaultValue while the key is absent. Writing
 * null removes the key.
 */
class BooleanPreference(private val preferences: Lazy<SharedPreferences>,
                        private val name: String, private val defaultValue: Boolean) : ReadWriteProperty<Any?, Boolean?> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        return preferences.value.getBoolean(name, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        preferences.value.edit { if (value == null) remove(name) else putBoolean(name, value) }
    }
}
