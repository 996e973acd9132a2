package com.iflytek.wechat

import android.content.Context

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MiniProgramUtils
{


    val TAG: String = "MiniProgramUtils";
    /** 微信开放平台的appid  */
    val appId = "YOUR_WECHAT_APP_ID"

    /** 小程序的原始ID  */
    val userName = "YOUR_MINI_PROGRAM_USERNAME"


    /**
     * 跳转到微信-> 小程序
     * @param context
     * @param path  小程序页面路径，开发者可以使用pages/index/index?query=1来向指定页面传递一些非隐私数据。 对于小游戏，可以只传入
     */
    fun jumpToMiniProgram(context: Context, path: String)
    {
        // Env 2 opens the release build.
        jumpToMiniProgramWithAppIdAndEnv(context, path, appId, 2)
    }

    /**
     * 跳转到微信-> 小程序，可以选择 使用 开发版，体验版，正式版，
     * @param context
     * @param path 小程序页面路径
     * @param env 0体验版  1开发版  2正式版
     */
    fun jumpToMiniProgramWithEnv(context: Context, path: String, env: Int)
    {
        jumpToMiniProgramWithAppIdAndEnv(context, path, appId, env)
    }

    /**
     * 跳转到微信-> 小程序，可以选择 使用 开发版，体验版，正式版，
     * @param context
     * @param path 小程序页面路径
     * @param appid app在微信开放平台上注册的小程序的APPiD
     * @param env 0体验版  1开发版  2正式版
     */
    fun jumpToMiniProgramWithAppIdAndEnv(context: Context, path: String, appid: String, env: Int)
    {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appid)

        val req = WXLaunchMiniProgram.Req()
        // The target is always this fixed original ID; the appid argument only picks the opening
        // app's IWXAPI.
        req.userName = userName
        req.path = path //路径

        // These env numbers belong to this class, not the SDK constants. Any other value leaves
        // miniprogramType at the Req default.
        when (env)
        {
            0 -> req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW //体验版
            1 -> req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST // 开发
            2 -> req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        }

        api.sendReq(req)
    }

}
