/*
 * Registers ViewCompatModule with the Weex engine under the name "ViewCompatModule" when init
 * runs; a registration failure only prints its stack trace.
 */
package com.iflytek.hyarmor.entry;

import android.content.Context;

import app.jaltero.framework.extend.annotation.ModuleEntry;

import com.iflytek.hyarmor.module.ViewCompatModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

@ModuleEntry
public class HyarmorEntry {

    public void init(Context context) {
        try {
            WXSDKEngine.registerModule("ViewCompatModule", ViewCompatModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }
}
