// Stands in for the Weex SDK's environment settings (the SDK is not served).
package com.taobao.weex;

public class WXEnvironment {
    /** Set by a portrait page: pages are laid out upright. */
    public static boolean SETTING_FORCE_VERTICAL_SCREEN = false;
}
