/*
 * Wraps a poem with an attempt count; another challenge is allowed only while it is zero.
 */
package com.iflytek.preeducation.pages.challenge.poem

data class PoemDataWithChallengeCount(
        val data: PoemData,
        var challengeCount: Int = 0
    ){
    fun increaseChallengeCount(){
        challengeCount ++
    }
    fun canChallengeAgain() = challengeCount<1
}
