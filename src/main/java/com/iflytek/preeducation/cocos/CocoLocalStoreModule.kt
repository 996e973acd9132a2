/*
 * Gives the game string storage: getValue and setValue use a SharedPreferences helper built from
 * the Cocos activity, while the OfString pair calls MMKVUtil.
 */
package com.iflytek.preeducation.cocos

import android.content.Context
import com.iflytek.library_base.store.MMKVUtil
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import org.cocos2dx.lib.Cocos2dxHelper.getActivity

/**
 * 操作本地SP文件，让Game可以获取APP相关的数据
 * 读写本地字符串
 */
object CocoLocalStoreModule {
    private val sp: WeexSharePreferenHelper by lazy {
        // The cast throws if no activity exists on first access, and the helper keeps that
        // activity as its context.
        WeexSharePreferenHelper(getActivity() as Context)
    }

    @JvmStatic
    fun getValue(key: String): String {
        // A missing key returns the "" default; the cast fails if the stored value is not a
        // String.
        return sp.getSharedPreference(key, "") as String
    }

    @JvmStatic
    fun setValue(key: String, value: String) {
        sp.put(key, value)
    }

    /**
     * MMKV 数据存取
     */
    @JvmStatic
    fun setValueOfString(key: String, value: String) {
        MMKVUtil.setValueOfString(key,value)
    }

    @JvmStatic
    fun getValueOfString(key: String): String? {
        return MMKVUtil.getValueOfString(key)
    }
}
