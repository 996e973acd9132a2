/*
 * Reads build values and the resource save path by reflection, repeating the class and member
 * lookup on every call; a missing class, field or method throws instead of giving a default.
 */
package com.iflytek.preeducation.ext

/**
 * 应用kind
 * kindsz 返回 2，其余返回 1
 *
 */
fun getAppType(): Int {
    val kind = Class.forName("com.iflytek.preeducation.BuildConfig").getField("FLAVOR_kind").get(null) as String

    return if (kind == "kindsz") 2 else 1
}


/**
 * 应用版本名称
 */
fun getAppVersionName(): String {
    return Class.forName("com.iflytek.preeducation.BuildConfig").getField("VERSION_NAME").get(null) as String
}


/**
 *
 * 获取资源提取路径
 */
val sourceSavePath: String get() {
    return Class.forName("com.iflytek.preeducation.lesson.PathUtils").getMethod("getSavePath", Int::class.java)
            .invoke(null, getAppType()) as String
}
