/*
 * Provides concatenation, cleanup of ISA model text and lenient integer parsing.
 */
package com.iflytek.preeducation.ext

infix fun String.append(data: String) = "$this$data"

/**
 * 对isa的model做特殊的处理
 * */
fun String.filterForIsaContent(): String {
    return replace("\u4577", "迷")                  // 这个字儿有问题，照理说应该是"迷"
        .replace("ü", "v")                         // 把ü转成v
        .replace("[\\[\\] ·()（）,，]".toRegex(), "")  // 去掉括号、空格、间隔号和逗号
}

/**
 * Non-numeric or out-of-range input returns defaultValue, which is 0 unless given.
 */
fun String.toIntOrDefault(defaultValue: Int = 0) = toIntOrNull() ?: defaultValue
