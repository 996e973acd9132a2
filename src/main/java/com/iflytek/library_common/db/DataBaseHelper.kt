/*
 * Builds a separate AppDataBase on the same lesson-pre file, without main-thread queries.
 */
package com.iflytek.library_common.db

import android.content.Context
import androidx.room.Room

object DataBaseHelper {
    private var mDataBase : AppDataBase? = null
    fun init(context: Context)
    {
        mDataBase = Room.databaseBuilder(context, AppDataBase::class.java, "lesson-pre").build()
    }
}
