/*
 * Answers Weex JavaScript requests for device details and a generated register ID, replying
 * through the shared ModuleHelp success helper. The brand, model and version getters read the
 * DeviceInfo singleton, and getInfo joins those three values. getRegisterId builds a
 * seconds-plus-suffix string and turns it into hex ciphertext with the companion encrypt function.
 */
package com.iflytek.preeducation.component

import com.iflytek.library_base.info.DeviceInfo
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class DeviceInfoModule : WXModule() {

    @JSMethod
    fun getSystemVersion(callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, DeviceInfo.deviceInfo.systemVersion)
    }

    @JSMethod
    fun getSystemModel(callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, DeviceInfo.deviceInfo.systemModel)
    }

    @JSMethod
    fun getSystemBrand(callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, DeviceInfo.deviceInfo.systemBrand)
    }

    @JSMethod
    fun getInfo(callBack: JSCallback) {
        // The order is brand, then model, then version, with " , " between each pair.
        ModuleHelp.MODULE_HELP.sendSuccessContent(
            callBack,
            DeviceInfo.deviceInfo.systemBrand + " , " + DeviceInfo.deviceInfo.systemModel + " , " + DeviceInfo.deviceInfo.systemVersion
        )
    }

    @JSMethod
    fun getCid(callBack: JSCallback) {
        try {
            ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, "")
        } catch (e: Exception) {
            e.print()
        }
    }

    @JSMethod
    @Throws(Exception::class)
    fun getRegisterId(callBack: JSCallback) {
        // first 10 digits of the millisecond timestamp, i.e. seconds
        var cname = System.currentTimeMillis().toString().substring(0, 10) + "xxqtourist"

        // The literal key has exactly 16 characters, so it passes the length check in encrypt; any
        // other length would make this method throw to its caller.
        val registerId = encrypt(cname, "clientregisterid")

        println("加密$registerId")
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, registerId)
    }


    companion object {
        private const val KEY_AES = "AES"

        /** Encrypts [src] with AES using a 16-character [key] and returns the result as lowercase hex. */
        @Throws(Exception::class)
        fun encrypt(src: String, key: String?): String {

            // The check counts characters, not bytes: a 16-character ASCII key gives 16 UTF-8
            // bytes, a 128-bit AES key, while characters outside ASCII add more bytes.
            if (key == null || key.length != 16) {
                throw Exception("key不满足条件")
            }
            val dest = StringBuilder()

            val raw = key.toByteArray(Charsets.UTF_8)
            val skeySpec = SecretKeySpec(raw, KEY_AES)

            val cipher = Cipher.getInstance(KEY_AES)

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)

            // Kotlin's toByteArray defaults to UTF-8, the same encoding used for the key.
            val encrypted: ByteArray = cipher.doFinal(src.toByteArray())
            for (b in encrypted) {
               // Masking with 0xff maps the signed byte into 0..255, so byte -1 prints as ff
               // rather than a negative value, and every byte adds exactly two hex digits.
               dest.append(String.format("%02x", b.toInt() and 0xff))
            }
            return dest.toString()

        }


    }
}
