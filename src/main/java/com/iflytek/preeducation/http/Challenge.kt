/*
 * Holds relative request paths for the idiom and poem game lists.
 */
package com.iflytek.preeducation.http

object Challenge {
    /**
     * 成语列表
     */
    const val getRandomIdiomList = "/children/game/getRandomIdiomList"
    /**
     * 诗词列表
     */
    const val getRandomPoemList = "/children/game/getRandomPoemList"
}
