package com.iflytek.sharesdk;

/**
 * The WeChat app's keys, read from the resources when WechatManager starts, and the address of
 * WeChat's web API (a run may point it elsewhere with the setting preeducation.wechatApiUrl).
 */
public class Constants {
    public static String APP_ID;
    public static String APP_SECRET;

    public static String apiUrl() {
        return System.getProperty("preeducation.wechatApiUrl", "https://api.weixin.qq.com/");
    }
}
