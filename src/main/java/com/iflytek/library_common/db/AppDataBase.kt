/*
 * Room database holding a single DownloadEntity table at schema version 1, stored in the file
 * lesson-pre. getInstance hands out one shared instance through double-checked locking.
 */
package com.iflytek.library_common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = arrayOf(DownloadEntity::class),
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    companion object {      //采用单例模式

        @Volatile
        private var instance: AppDataBase? = null

        fun getInstance(context: Context): AppDataBase {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also {
                    instance = it
                }
            } !!
        }

        fun buildDataBase(context: Context): AppDataBase {
            // Main-thread queries are enabled, so DAO calls made through DBUtils may block the UI
            // thread.
            return Room.databaseBuilder(context, AppDataBase::class.java, "lesson-pre")
                .allowMainThreadQueries()       //允许在主线程中执行查询操作
                .build()
        }
    }

    abstract fun downloadDao(): DownloadDao
}
