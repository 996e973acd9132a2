/*
 * Declares one operation, exec, which ResourcePrepareTask implements to prepare resource files.
 */
package com.iflytek.preeducation.tasks

/**
 * 任务，定义一些对资源文件的操作
 */
interface Task {
    fun exec()
}
