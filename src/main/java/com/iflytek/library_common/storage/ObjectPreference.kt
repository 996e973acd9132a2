package com.iflytek.library_common.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object kept in SharedPreferences as JSON under name. The stored text, or defaultValue while
 * the key is absent, is read back as clazz; text that does not parse reads as null.
 */
class ObjectPreference<T>(private val preferences: Lazy<SharedPreferences>,
                          private val name: String, private val defaultValue: String,
                          private val clazz: Class<T>) : ReadWriteProperty<Any?, T?> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return try {
            Gson().fromJson(preferences.value.getString(name, defaultValue), clazz)
        } catch (e: Exception) {
            null
        }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        preferences.value.edit { putString(name, if (value == null) null else Gson().toJson(value)) }
    }
}
