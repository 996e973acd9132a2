/*
 * Holds one evaluated sentence with its string scores and per-word results. It computes a weighted
 * score from those strings. It also maps the word results onto booleans for display, aligning them
 * with the original text when some words were dropped.
 */
package com.iflytek.preeducation.data

import com.iflytek.predu.core.ext.print

/**
 * 国学课评测结果语句
 */
data class Sentence(

    //语句音素得分
    var phoneScore: String ?= null,
    //语句完整度得分
    var integrityScore: String ?= null,
    //流利度得分
    var fluencyScore: String? = null,
    //声调得分
    var toneScore: String ?= null,

    var totalScore:String ?= null,  //总的得分信息

    var content: String ?= null,  //语句

    var words: MutableList<Word> = ArrayList()  // 词的集合
) {
    /**
     * 按各项得分加权计算阈值
     */
    fun getThresholdValue(): Float {
        // Weights are 0.3, 0.3, 0.3 and 0.1, summing to 1. For example, phone 80, tone 90,
        // integrity 100 and fluency 50 give 24+27+30+5=86.
        return (toNum(phoneScore)*0.3f + toNum(toneScore)*0.3f +toNum(integrityScore)*0.3f + toNum(fluencyScore)*0.1f)
    }

    /**
     * Null gives 0. A non-numeric string throws NumberFormatException.
     */
    private fun toNum(value: String?): Float = value?.toFloat() ?: 0f

    /**
     * Yields true for perrMsg 0, or null when markRight is false, and false otherwise. There is
     * one entry per template char when the template is longer than words, else one per word.
     */
    fun toDisplayResult(template:String? = null, markRight:Boolean = true): List<Boolean?> {
        if ((template?.length ?: 0) > words.size) { //如果原始歌词比评测词的数量大，说明评测的时候有缺字漏字的情况发生，需要一一对比。
            var isaIndex = 0
            return ArrayList<Boolean?>().apply {
                template?.forEachIndexed { index, c ->
                    val char = c.toString()
                    // Subtracting the count of unmatched chars realigns the template with words.
                    // For example, with template "ABC" and words A and C, 'B' mismatches C (false,
                    // shift 1), then 'C' matches words[1].
                    val isaWord = words.getOrNull(index - isaIndex)
                    "originChar:$char,isaWord:${isaWord?.content}".print()
                    if (char != isaWord?.content) {//因为评测词的数量比原始歌词数量少，匹配原始歌词的索引就会对不上，所以需要减去遗漏的字符
                        isaIndex++
                        add(false)
                    } else {//字符一致，直接一一对应
                        add(
                            if (isaWord.perrMsg == 0) {//正确
                                if(markRight)true else null
                            }else{//错误或漏读
                                false
                            }
                        )
                    }
                }
            }.apply {
                print()
            }
        } else {
            // 返回适配原始歌词数组
            return words.map {
                (it.content).print()
                if(it.perrMsg == 0) {
                    if(markRight) true else null
                }else{
                    false
                }
            }.apply {
                print()
            }
        }
    }
}
