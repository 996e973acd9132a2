// Stands in for the eeui framework's page options (the framework is not served). A page's
// settings, as its opener gives them; eeuiPage keeps each page's bean under its page name.
package app.jaltero.framework.extend.bean;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.taobao.weex.bridge.JSCallback;

public class PageBean {
    private String url;
    private String originUrl;
    private String pageName;
    private String pageTitle;
    private String pageType = "app";
    private Object params;
    private long cache;
    private boolean loading = true;
    private boolean loadingBackground;
    private boolean swipeBack = true;
    private boolean swipeFullBack;
    private boolean swipeColorBack;
    private boolean animated = true;
    private String animatedType = "push";
    private String statusBarType = "normal";
    private String statusBarColor = "#3EB4FF";
    private int statusBarAlpha;
    private boolean statusBarStyle;
    private String softInputMode = "auto";
    private boolean translucent;
    private String backgroundColor = "#ffffff";
    private boolean backPressedClose;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean closeWhenSkipNextPage;
    private boolean preOne;
    private boolean preTwo;
    private boolean preThree;
    private boolean openWithClose;
    private boolean webviewPage;
    private boolean hideBottomUIMenu;
    private boolean firstPage;
    private JSCallback callback;
    private Context context;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public long getCache() {
        return cache;
    }

    public void setCache(long cache) {
        this.cache = cache;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoadingBackground() {
        return loadingBackground;
    }

    public void setLoadingBackground(boolean loadingBackground) {
        this.loadingBackground = loadingBackground;
    }

    public boolean isSwipeBack() {
        return swipeBack;
    }

    public void setSwipeBack(boolean swipeBack) {
        this.swipeBack = swipeBack;
    }

    public boolean isSwipeFullBack() {
        return swipeFullBack;
    }

    public void setSwipeFullBack(boolean swipeFullBack) {
        this.swipeFullBack = swipeFullBack;
    }

    public boolean isSwipeColorBack() {
        return swipeColorBack;
    }

    public void setSwipeColorBack(boolean swipeColorBack) {
        this.swipeColorBack = swipeColorBack;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public String getAnimatedType() {
        return animatedType;
    }

    public void setAnimatedType(String animatedType) {
        this.animatedType = animatedType;
    }

    public String getStatusBarType() {
        return statusBarType;
    }

    public void setStatusBarType(String statusBarType) {
        this.statusBarType = statusBarType;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public int getStatusBarAlpha() {
        return statusBarAlpha;
    }

    public void setStatusBarAlpha(int statusBarAlpha) {
        this.statusBarAlpha = statusBarAlpha;
    }

    public boolean isStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(boolean statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public String getSoftInputMode() {
        return softInputMode;
    }

    public void setSoftInputMode(String softInputMode) {
        this.softInputMode = softInputMode;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public void setTranslucent(boolean translucent) {
        this.translucent = translucent;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isBackPressedClose() {
        return backPressedClose;
    }

    public void setBackPressedClose(boolean backPressedClose) {
        this.backPressedClose = backPressedClose;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public boolean getCloseWhenSkipNextPage() {
        return closeWhenSkipNextPage;
    }

    public void setCloseWhenSkipNextPage(boolean closeWhenSkipNextPage) {
        this.closeWhenSkipNextPage = closeWhenSkipNextPage;
    }

    public boolean isPreOne() {
        return preOne;
    }

    public void setPreOne(boolean preOne) {
        this.preOne = preOne;
    }

    public boolean isPreTwo() {
        return preTwo;
    }

    public void setPreTwo(boolean preTwo) {
        this.preTwo = preTwo;
    }

    public boolean isPreThree() {
        return preThree;
    }

    public void setPreThree(boolean preThree) {
        this.preThree = preThree;
    }

    public boolean isOpenWithClose() {
        return openWithClose;
    }

    public void setOpenWithClose(boolean openWithClose) {
        this.openWithClose = openWithClose;
    }

    public boolean isWebviewPage() {
        return webviewPage;
    }

    public void setWebviewPage(boolean webviewPage) {
        this.webviewPage = webviewPage;
    }

    public boolean isHideBottomUIMenu() {
        return hideBottomUIMenu;
    }

    public void setHideBottomUIMenu(boolean hideBottomUIMenu) {
        this.hideBottomUIMenu = hideBottomUIMenu;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public JSCallback getCallback() {
        return callback;
    }

    public void setCallback(JSCallback callback) {
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
