/*
 * Converts a feed item into navigation parameters, using its id as text.
 */
package com.iflytek.preeducation.pages.study.model

import com.iflytek.preeducation.pages.study.NavParams

fun FeedBean.toNavParams(tabName: String?, index: Int): NavParams {
    return NavParams(this, tabName, index, id.toString())
}
