package com.iflytek.library_base.encrypt

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES in CBC mode with a 16-byte key and IV: decrypt takes the cipher text in hex and gives the
 * text back; text that is no such cipher text throws.
 */
class MCrypt(key: String, iv: String) {
    private val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
    private val ivSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))

    @Throws(Exception::class)
    fun decrypt(code: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        val bytes = ByteArray(code.length / 2) { code.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        return String(cipher.doFinal(bytes), Charsets.UTF_8)
    }
}
