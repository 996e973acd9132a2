/*
 * Turns WeChat SDK responses into local broadcasts: a login response carries its code under
 * com.iflytek.wechat_login, and a share response sends a success or failure action chosen by
 * errCode. Both on creation and on reuse through onNewIntent, finish is called right after the
 * intent is handed to the SDK.
 */
package com.iflytek.preeducation.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.iflytek.preeducation.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Where WeChat answers the app: its SDK opens <applicationId>.wxapi.WXEntryActivity. A login's
 * code and a share's outcome go on as the local broadcasts that WechatManager waits for; the
 * screen then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), false)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for the reused instance before the new intent is
        // handled.
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    /**
     * Requests that arrive from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // Response types other than these two return before any broadcast, so they are dropped; a
        // share counts as success only for ERR_OK, so cancellations and other codes send the
        // failure action.
        val answer = when (resp) {
            is SendAuth.Resp -> Intent("com.iflytek.wechat_login").putExtra("code", resp.code)
            is SendMessageToWX.Resp -> Intent(
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) "com.iflytek.wechat_share_success"
                else "com.iflytek.wechat_share_failed"
            )
            else -> return
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(answer)
    }
}
