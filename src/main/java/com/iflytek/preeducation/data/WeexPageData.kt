/*
 * Holds display settings for a Weex page, such as status bar, orientation, transitions and input
 * mode, and builds them from one JSON template. The factory parses the template with Gson, then
 * overwrites only the url, so every page it builds shares the template's other settings.
 */
package com.iflytek.preeducation.data

import com.google.gson.Gson

data class WeexPageData(
    var animated: Boolean,
    var animatedType: String?,
    var backgroundColor: String?,
    var closeWhenSkipNextPage: Boolean,
    var hideBottomUIMenu: Boolean,
    var loading: Boolean,
    var pageType: String?,
    var params: Params = Params(),
    var screenOrientation: Int,
    var softInputMode: String?,
    var statusBarColor: String?,
    var statusBarType: String?,
    var swipeBack: Boolean,
    var swipeFullBack: Boolean,
    var translucent: Boolean,
    var url: String?
) {
    companion object {
        // Builds page data from a fixed template, pointing it at the given page url
        fun new_(pageUrl:String): WeexPageData {
            val weexData = "{\"url\":\"root://pages/FunExpansion/FunExpansionHome.js\",\"pageType\":\"app\",\"statusBarType\":\"fullscreen\",\"softInputMode\":\"resize\",\"swipeBack\":false,\"swipeFullBack\":false,\"params\":{},\"loading\":true,\"animated\":true,\"animatedType\":\"push\",\"backgroundColor\":\"#00000000\",\"screenOrientation\":1,\"statusBarColor\":\"#000000ff\",\"translucent\":false,\"hideBottomUIMenu\":true,\"closeWhenSkipNextPage\":false}"
            // Every class field appears in the template, so Gson sets each one, including params
            // from the empty object, without relying on Kotlin default values.
            val pageData= Gson().fromJson<WeexPageData>(weexData, WeexPageData::class.java)
            pageData.url= pageUrl
            return pageData
        }
    }

}
