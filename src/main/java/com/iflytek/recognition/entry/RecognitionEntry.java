/*
 * On init, registers OffLineRecognitionModule with the Weex engine and maps the same name to
 * WebOffLineRecModule for the web bridge, so both front ends reach recognition under one module
 * name.
 */
package com.iflytek.recognition.entry;

import android.content.Context;

import app.jaltero.framework.extend.annotation.ModuleEntry;
import app.jaltero.framework.extend.bean.WebCallBean;

import com.iflytek.recognition.module.OffLineRecognitionModule;
import com.iflytek.recognition.module.WebOffLineRecModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

@ModuleEntry
public class RecognitionEntry {
    public RecognitionEntry() {
    }

    public void init(Context context) {
        try {
            WXSDKEngine.registerModule("OffLineRecognitionModule", OffLineRecognitionModule.class);
        } catch (WXException e) {
            // A failed Weex registration is only printed, and the web mapping below still runs.
            e.printStackTrace();
        }

        WebCallBean.addClassData("OffLineRecognitionModule", WebOffLineRecModule.class);
    }
}
