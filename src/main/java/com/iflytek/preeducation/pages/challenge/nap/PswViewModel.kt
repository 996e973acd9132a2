/*
 * Generates a code of three distinct digits from 1 to 9, publishes it through psw as formal
 * Chinese numerals, and checks keys entered one at a time against it. updatePsw, also reached by
 * invoking the view model, must run first to fill pswCache and clear earlier entries;
 * pswValidateResultLiveData emits true once all three keys match in order.
 */
package com.iflytek.preeducation.pages.challenge.nap

import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.SingleEmitLiveData
import kotlin.random.Random

class PswViewModel:BaseViewModel() {

    private val pswCache= intArrayOf(0,0,0)
    private val validateCache = mutableListOf<Int>()
    val psw= SingleEmitLiveData<String>()
    val pswValidateResultLiveData = SingleEmitLiveData<Boolean>()

    fun updatePsw(){
        validateCache.clear()
        psw.value = buildPsw()
    }

    private fun buildPsw():String{
        val sb = StringBuilder()
        val randoms = randomPsw()
        for (i in pswCache.indices){
           pswCache[i] = randoms[i]
        }
        pswCache.forEach {
            sb.append(numToChinese(it))
        }
        return sb.toString()
    }

    fun inputPsw(key:Int):Boolean{
        // Every entered key is rechecked by position, so a wrong key stays in validateCache and
        // later calls also return false until updatePsw clears it.
        validateCache.add(key)
        validateCache.forEachIndexed { index, enteredKey ->
            if (enteredKey!=pswCache[index]){
                return false
            }
        }
        if (validateCache.size==pswCache.size){
            pswValidateResultLiveData.value = true
        }
        return true
    }


    private fun randomPsw():IntArray{
        val result = IntArray(pswCache.size)
        for (i in result.indices){
            // The copy holds the digits picked so far plus zeros, which are never drawn, so each
            // digit differs from earlier ones; e.g. after 4 and 7 the third pick excludes 4, 7 and
            // 0.
            result[i] = randomNumberExcluding(*result.copyOf(pswCache.size))
        }
        return result
    }

    private fun randomNumberExcluding(vararg excluded: Int): Int {
        val number = Random.nextInt(1, 10) // 生成1-9范围内的随机数
        return if (number in excluded) {
            randomNumberExcluding(*excluded) // 如果生成的数在指定排除的数组中，递归生成随机数
        } else {
            number
        }
    }

    operator fun invoke(){
        updatePsw()
    }

    private fun numToChinese(num: Int):String{
        return when(num){
            1 -> "壹"
            2 -> "贰"
            3 -> "叁"
            4 -> "肆"
            5 -> "伍"
            6 -> "陆"
            7 -> "柒"
            8 -> "捌"
            9 -> "玖"
            else -> "零"
        }
    }


}
