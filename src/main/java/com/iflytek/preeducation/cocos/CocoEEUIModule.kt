/*
 * Passes Cocos engine calls on to the eeui page framework; most methods forward to one lazily
 * created eeui instance, using the engine's current activity. openPage turns a JSON or plain URL
 * string into a PageBean and merges in allowed options from the URL query. It then loads either a
 * cached file or the bundled asset path, chosen by comparing a locally stored weex version with
 * the version that CocoMsgBridge reports. isGameHomePage reports which kind of screen is in front.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.activity.PageActivity
import app.jaltero.framework.extend.bean.PageBean
import app.jaltero.framework.extend.module.eeuiHtml
import app.jaltero.framework.extend.module.eeuiJson
import app.jaltero.framework.extend.module.eeuiPage
import app.jaltero.framework.extend.module.eeui
import app.jaltero.framework.extend.utils.EeuiPathFileUtils
import com.iflytek.library_base.BaseApplication
import kotlin.LazyThreadSafetyMode
import org.cocos2dx.lib.Cocos2dxHelper

/**
 *
 * 跳转模块
 */
object CocoEEUIModule {


    /**
     * Created on first use under a lock, so concurrent engine calls share one eeui instance.
     */
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { eeui() }



    /**
     * 设置页面返回键动作
     */
    @JvmStatic
    fun setPageBackPressed() {
        Cocos2dxHelper.getActivity().onBackPressed()
    }

    /**
     * 发布一个变量
     */
    @JvmStatic
    fun setVariate(key: String, value: String) {
        instance.setVariate(key, value)
    }

    /**
     * 获取一个变量
     */
    @JvmStatic
    fun getVariate(key: String, defaultVal: String): String {
        // A non-String value is converted with toString; a null result becomes an empty string,
        // not defaultVal.
        val variate: Any? = instance.getVariate(key, defaultVal)
        if (variate != null) {
            return if (variate is String) {
                variate
            } else {
                variate.toString()
            }
        }
        return ""
    }

    /**
     * 打开一个页面
     * @param data String
     */
    @JvmStatic
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun openPage(data: String) {
        val activity = Cocos2dxHelper.getActivity()
        val optionsJson = eeuiJson.parseObject(data)
        // When parsing gives no entries, the raw input itself is stored as the url.
        if (optionsJson.size == 0) {
            optionsJson.put("url", data)
        }
        val url = optionsJson.getString("url")
        // Returns without opening anything when no url can be found.
        if (url.isNullOrEmpty()) return
        // Query parameters override the JSON options, but only for the keys in the list below; for
        // example ?pageTitle=Home&foo=1 sets pageTitle and drops foo.
        val urlJsonObj = eeuiHtml.getUrlQuery(url)
        if (urlJsonObj.size > 0) {
            val arr = listOf("pageName", "pageTitle", "pageType", "cache", "params", "loading", "loadingBackground", "swipeBack", "swipeFullBack"
                    , "swipeColorBack", "animated", "animatedType", "statusBarType", "statusBarColor", "statusBarAlpha"
                    , "statusBarStyle", "softInputMode", "translucent", "backgroundColor", "backPressedClose")
            urlJsonObj.forEach { (key, value) ->
                if (arr.contains(key)) {
                    optionsJson[key] = value
                }
            }
        }
        val pageBean = PageBean()
        val webUrl = url.removePrefix("root://")
        // pageType falls back to app when the option is absent.
        val pageType = eeuiJson.getString(optionsJson, "pageType", "app")
        val webPath = EeuiPathFileUtils.getJsCacheFilePath(Cocos2dxHelper.getActivity(), "assets/eeui/$webUrl")
        val localVersion = CocoLocalStoreModule.getValue("weexVersion")
        val newVersion = CocoMsgBridge.getWeexVersion()
        // The cached copy is used only when the stored local version is strictly newer than the
        // reported one; for example local 1.2.10 against 1.2.9 picks the cache, while equal or
        // older versions load the bundled asset.
        val newUrl = if(biggerThan(localVersion, newVersion)){
            "file://${webPath}"
        }else{
            "file://assets/eeui/$webUrl"
        }
        pageBean.originUrl = url
        pageBean.url = newUrl
        // Each option is copied only when present, so absent keys leave the PageBean defaults in
        // place; boolean and integer options are tested with typed getters.
        if (optionsJson.getString("pageName") != null) pageBean.pageName = optionsJson.getString("pageName")
        if (optionsJson.getString("pageTitle") != null) pageBean.pageTitle = optionsJson.getString("pageTitle")
        if (optionsJson.getString("pageType") != null) pageBean.pageType = pageType
        if (optionsJson.getString("cache") != null) pageBean.cache = optionsJson.getLongValue("cache")
        if (optionsJson["params"] != null) pageBean.params = optionsJson["params"]
        if (optionsJson.getBoolean("loading") != null) pageBean.isLoading = optionsJson.getBoolean("loading")
        if (optionsJson.getBoolean("loadingBackground") != null) pageBean.isLoadingBackground = optionsJson.getBoolean("loadingBackground")
        if (optionsJson.getBoolean("swipeBack") != null) pageBean.isSwipeBack = optionsJson.getBoolean("swipeBack")
        if (optionsJson.getBoolean("swipeFullBack") != null) pageBean.isSwipeFullBack = optionsJson.getBoolean("swipeFullBack")
        if (optionsJson.getBoolean("swipeColorBack") != null) pageBean.isSwipeColorBack = optionsJson.getBoolean("swipeColorBack")
        if (optionsJson.getBoolean("animated") != null) pageBean.isAnimated = optionsJson.getBoolean("animated")
        if (optionsJson.getString("animatedType") != null) pageBean.animatedType = optionsJson.getString("animatedType")
        if (optionsJson.getString("statusBarType") != null) pageBean.statusBarType = optionsJson.getString("statusBarType")
        if (optionsJson.getString("statusBarColor") != null) pageBean.statusBarColor = optionsJson.getString("statusBarColor")
        if (optionsJson.getInteger("statusBarAlpha") != null) pageBean.statusBarAlpha = optionsJson.getInteger("statusBarAlpha").toInt()
        if (optionsJson.getString("statusBarStyle") != null) pageBean.isStatusBarStyle = optionsJson.getBooleanValue("statusBarStyle")
        if (optionsJson.getString("softInputMode") != null) pageBean.softInputMode = eeuiJson.getString(optionsJson, "softInputMode", "auto")
        if (optionsJson.getBoolean("translucent") != null) pageBean.isTranslucent = optionsJson.getBoolean("translucent")
        if (optionsJson.getString("backgroundColor") != null) pageBean.backgroundColor = optionsJson.getString("backgroundColor")
        if (optionsJson.getBoolean("backPressedClose") != null) pageBean.isBackPressedClose = optionsJson.getBoolean("backPressedClose")
        if (optionsJson.getInteger("screenOrientation") != null) pageBean.screenOrientation = optionsJson.getInteger("screenOrientation").toInt()
        if (optionsJson.getBoolean("closeWhenSkipNextPage") != null) pageBean.closeWhenSkipNextPage = optionsJson.getBoolean("closeWhenSkipNextPage")
        if (optionsJson.getBoolean("isPreOne") != null) pageBean.isPreOne = optionsJson.getBoolean("isPreOne")
        if (optionsJson.getBoolean("isPreTwo") != null) pageBean.isPreTwo = optionsJson.getBoolean("isPreTwo")
        if (optionsJson.getBoolean("isPreThree") != null) pageBean.isPreThree = optionsJson.getBoolean("isPreThree")
        if (optionsJson.getBoolean("openWithClose") != null) pageBean.isOpenWithClose = optionsJson.getBoolean("openWithClose")
        if (optionsJson.getBoolean("isWebviewPage") != null) pageBean.isWebviewPage = optionsJson.getBoolean("isWebviewPage")
        if (optionsJson.getBoolean("hideBottomUIMenu") != null) pageBean.isHideBottomUIMenu = optionsJson.getBoolean("hideBottomUIMenu")

        eeuiPage.openWin(activity, pageBean)
    }

    /**
     * 弹出提示
     * @param msg String
     */
    @JvmStatic
    fun toast(msg: String) {
        instance.toast(Cocos2dxHelper.getActivity(), msg)
    }

    /**
     * 返回桌面。
     */
    @JvmStatic
    fun goDesktop() {
        instance.goDesktop(Cocos2dxHelper.getActivity())
    }

    /**
     * 关闭页面到默认的定位。
     */
    @JvmStatic
    fun closePageTo(data: String) {
        instance.closePageTo(Cocos2dxHelper.getActivity(), data)
    }

    /**
     * 获取当前APP版本信息。
     */
    @JvmStatic
    fun getLocalVersion(): Int {
        return instance.getLocalVersion(Cocos2dxHelper.getActivity())
    }

    /**
     * 首页游戏状态
     */
    @JvmStatic
    fun isGameHomePage(): String {
        // Checks BaseApplication.mActivity, not the engine activity: a CocosTestActivity gives
        // cocos, a PageActivity gives weex, and anything else, including null, gives native.
        val mActivity = BaseApplication.mActivity
        return if (mActivity is CocosTestActivity) {// 当前是游戏首页
            "cocos"
        } else if (mActivity is PageActivity) {// weex页面
            "weex"
        } else {
            "native"
        }
    }

    /**
     * Compares dot-separated versions number by number, padding the shorter one with zeros and
     * counting non-numeric or null parts as 0; it returns true only when localVersion is strictly
     * greater. For 2.1 against 2.0.9, the first parts are equal and then 1 > 0 gives true; 1.0
     * against 1 gives false.
     */
    private fun biggerThan(localVersion: String?, versionString: String?): Boolean {
        if (localVersion == versionString) return false
        val localTxt = localVersion?.trim()?.split(".")?: listOf<String>()
        val newTxt = versionString?.trim()?.split(".")?: listOf<String>()
        val size = maxOf(localTxt.size, newTxt.size)
        for (i in 0..<size) {
            val ele1 = localTxt.getOrElse(i) { "0"}.toIntOrNull() ?: 0
            val ele2 = newTxt.getOrElse(i) { "0"}.toIntOrNull() ?: 0
            if (ele1 != ele2) return ele1 > ele2
        }
        return false
    }

    @JvmStatic
    fun openNativePage(url: String) {
        // Does nothing when there is no engine activity; otherwise it looks up a static
        // one-argument method by reflection, and any lookup or call failure is only printed.
        val activity = Cocos2dxHelper.getActivity() ?: return
        try {
            val gameEeuiModuleClass = Class.forName("com.iflytek.preeducation.util.GameEeuiModule")
            val openNativePageMethod = gameEeuiModuleClass.getMethod("openNativePage", String::class.java)
            openNativePageMethod.invoke(null, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
