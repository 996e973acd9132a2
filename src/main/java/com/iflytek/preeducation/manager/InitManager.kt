/*
 * Collects named startup tasks in insertion order and runs them once; runInit prints and swallows
 * any Throwable so later tasks still run, then empties the registry.
 */
package com.iflytek.preeducation.manager

import java.util.LinkedHashMap

/**
 * Description：<负责依赖服务初始化的管理类>
 */
object InitManager {

    private val registryTasks = LinkedHashMap<String, InitTask>()

    fun runInit() {
        registryTasks.forEach {
            try {
                it.value.run()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Clearing means a second runInit does nothing unless tasks are registered again.
        registryTasks.clear()
    }

    fun registerInitTask(name: String, task: InitTask) {
        // Reusing a name replaces the earlier task but keeps that name's original position in the
        // run order.
        registryTasks[name] = task
    }

    interface InitTask {
        fun run()

        companion object {
            // Lets callers write InitTask { ... } with a lambda instead of an object expression.
            inline operator fun invoke(crossinline block: () -> Unit) = object : InitTask {
                override fun run() = block()
            }
        }
    }
}
