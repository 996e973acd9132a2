/*
 * Saves a token pair to the shared-preference helper and reads each value back. updateLocal writes
 * both keys and the companion getters read them, so the getters return stored values only after a
 * successful write.
 */
package com.iflytek.preeducation.base

import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.print
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

/**
 * token数据
 */
data class TokenBean(val refreshToken: String?, val token: String?) {
    fun updateLocal() {
        try {
            WeexSharePreferenHelper(BaseApplication.appContext).apply {
                put("token", token)
                put("refreshToken", refreshToken)
            }
        } catch (e: Exception) {
            e.print()
        }
    }

    companion object {
        val token: String
            get() = getValue("token")


        val refreshToken: String
            get() = getValue("refreshToken")


        /**
         * Any exception or a non-String stored value gives an empty string, so callers never
         * receive null.
         */
        private fun getValue(key: String) =
            try {
                WeexSharePreferenHelper(BaseApplication.appContext)
                    .getSharedPreference(key, "") as? String ?: ""
            } catch (e: Exception) {
                ""
            }


    }

}
