package com.iflytek.preeducation.util

import java.io.File

/**
 * 将文件内容读取出来
 * @return 文件内容的【字符串】
 */
fun File.readContent(): String {
    // Reads the whole file into memory as UTF-8; throws if unreadable.
    return this.readText()
}
