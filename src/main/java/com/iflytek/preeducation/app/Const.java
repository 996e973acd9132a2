/*
 * Holds app-wide values: the push-content key and a global alive-and-Weex-initialised flag.
 */
package com.iflytek.preeducation.app;

public class Const {

    /**
     * 同push相关的内容
     */
    public static final String KEY_PUSH_CONTENT = "KEY_PUSH_CONTENT";

    public static boolean IS_APP_ALIVE_AND_WEEX_INIT = false;

    private Const() {
        // private
    }
}
