/*
 * Fixed set of study sections; ordinals follow declaration order, LEARN being 0.
 */
package com.iflytek.preeducation.pages.study

enum class SECTION {
    LEARN, PRACTICE, RECITATION
}
