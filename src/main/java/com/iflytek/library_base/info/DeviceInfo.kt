/*
 * Reads the OS version, model and brand from Build on every access. Brand checks are lambdas that
 * compare the lowercased brand with fixed names.
 */
package com.iflytek.library_base.info

import android.os.Build
import java.util.Locale

class DeviceInfo {

    companion object {
        val deviceInfo: DeviceInfo = DeviceInfo()
    }

    val systemVersion: String
        get() = Build.VERSION.RELEASE

    val systemModel: String
        get() = Build.MODEL

    /**
     * Locale.ROOT keeps lowercasing independent of the device language, so "HUAWEI" becomes
     * "huawei".
     */
    val systemBrand: String
        get() = Build.BRAND.lowercase(Locale.ROOT)

    val isHuaWei: () -> Boolean = { "huawei" == systemBrand }
    val isHonor: () -> Boolean = { "honor" == systemBrand }
    val isXiaomi: () -> Boolean = { "xiaomi" == systemBrand }
    val isOppo: () -> Boolean = { "oppo" == systemBrand }
    val isVivo: () -> Boolean = { "vivo" == systemBrand }
}
