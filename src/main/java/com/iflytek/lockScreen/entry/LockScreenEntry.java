/*
 * Registers LockScreenModule with the Weex engine under the name LockScreenModule when init runs;
 * a WXException during registration is printed and otherwise swallowed.
 */
package com.iflytek.lockScreen.entry;

import android.content.Context;

import app.jaltero.framework.extend.annotation.ModuleEntry;

import com.iflytek.lockScreen.module.LockScreenModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

@ModuleEntry
public class LockScreenEntry {

  public void init(Context context) {
    try {
      WXSDKEngine.registerModule("LockScreenModule", LockScreenModule.class);
    } catch (WXException e) {
      e.printStackTrace();
    }
  }
}
