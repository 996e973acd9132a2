/*
 * Immutable data class tying a userId to one plan: its id, name, Int priority, displayLocation and
 * popUpPicture, plus a jump given by an Int jumpType and jumpLink, jumpPage and jumpMiniApp
 * strings.
 */
package com.iflytek.preeducation.pages.mall

data class VolcEngine(
    val userId: String,
    val planId: String,
    val planName: String,
    val priority: Int,
    val displayLocation: String,
    val popUpPicture: String,
    val jumpType: Int,
    val jumpLink: String,
    val jumpPage:String,
    val jumpMiniApp: String
)
