/*
 * Each getter reads one string resource through url(), so every page follows the same address
 * rule. When a resource holds a path, HttpApiManager must already be initialised, because url()
 * reads its base URL.
 */
package com.iflytek.preeducation.net_temp;

import com.iflytek.library_base.BaseApplication;
import com.iflytek.predu.core.net.HttpApiManager;
import com.iflytek.preeducation.R;

/**
 * The addresses of the privacy and agreement pages. Each comes from a string resource; an address
 * that is a path is on the app's backend.
 */
public class PrivacyInfo {

    private static String url(int resId) {
        String value = BaseApplication.Companion.getAppContext().getString(resId);
        // The leading "/" is dropped because the base URL already ends in "/". For example, base
        // "X/" and value "/a.html" give "X/a.html", while a full address is returned unchanged.
        return value.startsWith("/") ? HttpApiManager.INSTANCE.getBaseUrl() + value.substring(1) : value;
    }

    public static String getOpenSourceUrl() {
        return url(R.string.privacy_url_open_source);
    }

    public static String getPrivacySimpleUrl() {
        return url(R.string.privacy_url_simple);
    }

    public static String getPolicyUrl() {
        return url(R.string.privacy_url_policy);
    }

    public static String getProtocolUrl() {
        return url(R.string.privacy_url_protocol);
    }

    public static String getChildUrl() {
        return url(R.string.privacy_url_child);
    }

    public static String getDevicePermissions() {
        return url(R.string.privacy_url_device_permissions);
    }

    public static String getInformationGathering() {
        return url(R.string.privacy_url_information_gathering);
    }

    public static String getThirdPart() {
        return url(R.string.privacy_url_third_part);
    }
}
