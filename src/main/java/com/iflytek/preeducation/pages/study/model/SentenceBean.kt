/*
 * Models one sentence split into upper and lower parts, with Gson reading either the plain or the
 * Up-suffixed keys into the upper fields. Accessors join the parts, and getIsaContent builds a
 * two-line text from the joined content and pinyin once available passes.
 */
package com.iflytek.preeducation.pages.study.model

import com.google.gson.annotations.SerializedName

data class SentenceBean(
    @SerializedName(value = "symbol", alternate = ["symbolUp"]) private val symbol: String?,
    @SerializedName(value = "pinyin", alternate = ["pinyinUp"]) private val pinyin: String?,
    @SerializedName(value = "content", alternate = ["contentUp"]) private val content: String?,
    val audio: String?,
    private val pinyinDown: String?,
    private val contentDown: String?,
    private val symbolDown: String?,

) {
    /**
     * Concatenates upper and lower pinyin, or returns the upper alone when no lower part exists;
     * "ni3" plus "hao3" gives "ni3hao3".
     */
    fun getPinyin(): String? = if (pinyinDown == null) pinyin else "$pinyin$pinyinDown"

    /**
     * Joins the upper and lower content with the upper symbol between them.
     */
    fun getContent(): String? = if (contentDown == null) content else "$content$symbol$contentDown"

    fun getSymbol(): String? = symbolDown ?: symbol

    fun available(): Boolean {
        // Only the upper pinyin and content are checked; the lower parts may be absent.
        return !pinyin.isNullOrEmpty() && !content.isNullOrEmpty() && audio != null
    }

    fun displayContent(): String? {
        return if (symbol == null)
            content
        else
            "${content}${symbol}"
    }

    /**
     * Content followed by a line of the tone-numbered pinyin syllables, each ending in '|'.
     */
    fun getIsaContent(): String? {
        // Matches letter runs ending in one tone digit, so "ni3hao3" yields "ni3|hao3|".
        val regex = Regex("[a-zA-Zü]+[0-9]")
        return if (available()) {
            var syllables = regex.findAll(getPinyin()!!).map {
                it.value
            }.toMutableList();
            var buffer=StringBuffer()
            syllables.forEachIndexed { index, it ->
                if (index < syllables.size - 1) buffer.append("$it|") else buffer.append("$it|")
            }
            "${getContent()}\n$buffer"
        } else {
            null
        }
    }

}
