/*
 * Turns numbered pinyin such as "hao3" into a tone-marked syllable such as "hǎo". The trailing
 * digit picks the tone. getTonePosition finds the vowel that takes the mark by priority, and
 * setSpellData swaps it through toneMap and drops the digit.
 */
package com.iflytek.library_common.utils

object SpellUtil {

    private fun getPriority(c: Char?): Int {
        return if (c != null && c == 'a') {
            5
        } else if (c != null && c == 'e') {
            4
        } else if (c != null && c == 'o') {
            3
        } else if (c != null && c == 'i') {
            2
        } else if ((c != null && c == 'u') || (c != null && c == 'ü') || (c != null && c == 'v')) {
            1
        } else {
            0
        }
    }

    /**
     * Index 0 is the bare vowel and indexes 1 to 4 are tones one to four, so a digit above 4
     * leaves the vowel unchanged; 'v' is written as ü.
     */
    private val toneMap = mapOf(
        'a' to arrayOf('a', 'ā', 'á', 'ǎ', 'à'),
        'e' to arrayOf('e', 'ē', 'é', 'ě', 'è'),
        'o' to arrayOf('o', 'ō', 'ó', 'ǒ', 'ò'),
        'i' to arrayOf('i', 'ī', 'í', 'ǐ', 'ì'),
        'u' to arrayOf('u', 'ū', 'ú', 'ǔ', 'ù'),
        'ü' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ'),
        'v' to arrayOf('ü', 'ǖ', 'ǘ', 'ǚ', 'ǜ')
    )

    fun setSpellData(data: String?): String{
        if(data.isNullOrEmpty()){
            return ""
        }
        val spell = data.toCharArray()
        if(spell.isEmpty()){
            return data
        }
        // A last character that is not a digit makes parseInt throw, and the input is then
        // returned as it is.
        val tone = try {
            Integer.parseInt(spell.last().toString())
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (tone < 0) {
            return data
        }
        val position = getTonePosition(spell)

        if(position >= 0){
            spell[position] = toneMap[spell[position]]?.getOrNull(tone) ?: spell[position]
        }
        return String(spell, 0, spell.size - 1)
    }

    private fun getTonePosition(spell: CharArray): Int{
        var c: Char? = null
        var idx = -1
        var ueFlag = false
        // Scans from the end and keeps the highest-priority letter; "hao3" picks 'a' over 'o'.
        // Only the first u or i that wins is taken, so "liu2" keeps 'u' and "gui4" keeps 'i',
        // giving "liú" and "guì".
        for (i in spell.indices.reversed()) {
            c = if (c == null) {
                spell[i]
            } else {
                if( getPriority(spell[i]) > getPriority(c) ){
                    if(arrayOf('u', 'i').contains(spell[i])){
                        if(!ueFlag){
                            ueFlag = true
                            spell[i]
                        }else{
                            c
                        }
                    }else{
                        spell[i]
                    }
                }else{
                    c
                }
            }
        }
        idx = if (c != null) spell.indexOf(c) else idx
        return idx
    }
}
