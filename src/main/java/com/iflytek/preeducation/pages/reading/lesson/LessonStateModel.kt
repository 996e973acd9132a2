/*
 * Holds a lesson's star count and a finSort value, both defaulting to zero.
 */
package com.iflytek.preeducation.pages.reading.lesson

data class LessonStateModel(
    var stars: Int = 0,
    var finSort: Int = 0
)
