/*
 * Assembles the configuration for the one-click login page of the verification SDK.
 * assembleUIConfig builds the custom views first (skip, back and other-login), then configures the
 * logo, masked number, login button, three privacy agreements and those views on one
 * JVerifyUIConfig.Builder. Tablets, detected from the screen size class, get fixed sizes about 1.5
 * times larger, and some sizes are also scaled by scaleRate, a value derived from the screen's
 * vertical dpi. Visitor mode swaps the skip button for a back button that closes the page. The
 * skip path records its dismissal in dismissCode.
 */
package com.iflytek.preeducation.sdk

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.jaltero.framework.ui.eeui_2
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.R
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.net_temp.PrivacyInfo

object JPushManager {

    /**
     * finishBlock runs synchronously with true, so the blocks that login and supportJPushLogin
     * pass in run before init returns.
     */
    private fun init(ctx: Context, finishBlock: (Boolean) -> Unit) {
        finishBlock(true)
    }

    /**
     * dp转px工具
     */
    private fun toPX(value: Float, context: Context): Int {
        // applyDimension yields a float, and toInt truncates toward zero: 13dp at density 2.75 is
        // 35.75 px and becomes 35.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }

    /**
     * Starts at -1 and becomes 88 only in the skip button's dismiss callback.
     */
    private var dismissCode = -1

    /**
     * 判断是否为平板
     *
     * @param context
     * @return true 平板 false 手机
     */
    private fun isTabletDevice(context:Context): Boolean {
        //屏幕尺寸
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Custom views are sized in pixels through toPX, while the numbers given to the builder
     * setters below are passed as they stand.
     */
    private fun assembleUIConfig(ctx: Context): JVerifyUIConfig {
        //协议
        val privacyList = mutableListOf<PrivacyBean>()
        // The three agreements appear in this order, each pairing a title with its URL from
        // PrivacyInfo and a joining word.
        privacyList.add(PrivacyBean("用户服务协议",PrivacyInfo.getProtocolUrl(),"和"))
        privacyList.add(PrivacyBean("隐私政策",PrivacyInfo.getPolicyUrl(),"、"))
        privacyList.add(PrivacyBean("儿童隐私保护政策",PrivacyInfo.getChildUrl(),"与"))

        val otherWayBtn = TextView(ctx).apply {
            val pad = toPX(12f, ctx)
            setPadding(pad,pad,pad,pad)
            setText("其他方式登录 >")
            setTextColor(Color.parseColor("#C0C2C3"))
            // TextView.setTextSize(float) takes sp, so tablets get 21 sp against 14 sp on phones,
            // the same 1.5 factor used for the builder sizes below.
            setTextSize( if (isTabletDevice(ctx)) 21f else 14f);
        }



        //跳过按钮
        val scaleRate = ctx.resources.displayMetrics.ydpi / 375.0f
        // scaleRate is the vertical dpi divided by 375: at a ydpi of 480 it is 1.28, so a tablet
        // gets 13 × 1.28 = 16.64 sp skip text while a phone keeps 13 sp.
        val skipBtnTextSize =  if (isTabletDevice(ctx)) 13f*scaleRate else 13f;
        val skipBtn = TextView(ctx).apply {
            setBackgroundResource(R.drawable.shape_login_skip_btn)
            text = "跳过"
            gravity = Gravity.CENTER
            textSize = skipBtnTextSize
            setTextColor(Color.parseColor("#86949F"))
        }
        // Sizes are scaled as floats and truncated by toInt below: on a tablet at density 2 with
        // scaleRate 1.28, 60dp gives 120 × 1.28 = 153.6, a 153 px wide button.
        var btnWidth=  if (isTabletDevice(ctx))toPX(60f,ctx)*scaleRate else toPX(60f,ctx)
        var btnHeight=  if (isTabletDevice(ctx))toPX(36f,ctx)*scaleRate else toPX(36f,ctx)
        val layoutParams = RelativeLayout.LayoutParams(btnWidth.toInt(), btnHeight.toInt()).apply {
            if(isTabletDevice(ctx)){
                topMargin = toPX(19f,ctx)
                rightMargin = toPX(28f,ctx)
            }else{
                topMargin = toPX(19f,ctx)
                rightMargin = toPX(28f,ctx)
            }
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        skipBtn.layoutParams = layoutParams

        //返回按钮
        var pad= if (isTabletDevice(ctx))toPX(10f,ctx)*scaleRate else toPX(10f,ctx)
        // Icon size and padding are truncated separately: on a tablet at density 2 with scaleRate
        // 1.28, 45dp gives a 115 px square icon and 10dp gives 25 px padding.
        var iconLength=if (isTabletDevice(ctx))
            (toPX(45f,ctx)*scaleRate).toInt() else toPX(45f,ctx)
        val backBtnParam = RelativeLayout.LayoutParams(iconLength, iconLength).apply {
            if(isTabletDevice(ctx)){
                leftMargin = (toPX(35f,ctx)*scaleRate).toInt()
                topMargin = (toPX(9f,ctx)*scaleRate).toInt()
            }else{
                leftMargin = toPX(35f,ctx)
                topMargin = toPX(9f,ctx)
            }

            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        val backBtn = ImageView(ctx)
        backBtn.scaleType= ImageView.ScaleType.FIT_CENTER
        backBtn.setImageResource(R.drawable.icon_native_back_grey)
        backBtn.setPadding(pad.toInt(),pad.toInt(),pad.toInt(),pad.toInt())
        backBtn.layoutParams = backBtnParam

        // The other-login text stays centred, 38dp above the bottom, on both device types; only
        // its text size varies.
        val otherWaybtnParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomMargin = toPX(38f,ctx)
        }
        otherWayBtn.layoutParams = otherWaybtnParam

        "deviceHeight:${ctx.resources.displayMetrics.ydpi},scaleRate:${scaleRate}".print()
        return with(JVerifyUIConfig.Builder()) {
            //隐藏状态栏
            this.setStatusBarHidden(true)
            //隐藏自带标题
            this.setNavHidden(true)

            //Logo
            this.setLogoImgPath("icon_jpush_logo")
            // The logo is square, 114 on tablets and 76 on phones.
            val logoWidth =  if (isTabletDevice(ctx))114 else 76
            setLogoWidth(logoWidth)
            setLogoHeight(logoWidth)
            // Tablet Y offsets shrink as scaleRate grows: at 1.28, 57 becomes 44, 173 becomes 135
            // and 218 becomes 170, while phones keep 57, 160 and 198.
            this.setLogoOffsetY( if (isTabletDevice(ctx))
                (57/scaleRate).toInt() else 57)

            //手机号码
            this.setNumberColor(Color.parseColor("#ff41464B"))
            this.setNumberSize(if (isTabletDevice(ctx)) 34 else 23)//手机号码的字体尺寸
            this.setNumberTextBold(true)
            this.setNumFieldOffsetY( if (isTabletDevice(ctx))
                (173/scaleRate).toInt() else 160)

            //隐藏自带的运营商描述
            this.setSloganHidden(true)

            //登录按钮
            this.setLogBtnImgPath("selector_jpush_btn")
            val logBtnWidth =   if (isTabletDevice(ctx))(573).toInt() else 382
            setLogBtnWidth(logBtnWidth)
            setLogBtnHeight(if (isTabletDevice(ctx))106 else 71)

            val logBtnTextSize =  if (isTabletDevice(ctx))27 else 18
            this.setLogBtnTextSize(logBtnTextSize)
            this.setLogBtnTextBold(true)
            this.setLogBtnOffsetY( if (isTabletDevice(ctx))
                (218/scaleRate).toInt() else 198)

            this.setLogBtnText("一键登录")

            // The toast is built once here with ctx and handed to the SDK as its hint; its text
            // asks the user to accept the terms first.
            this.enableHintToast(true,Toast.makeText(ctx, "请先同意下列条款", Toast.LENGTH_SHORT))

            //隐私协议
            this.setPrivacyWithBookTitleMark(true)
            setAppPrivacyColor(Color.parseColor("#C0C2C3"),Color.parseColor("#FF9829"))
            setPrivacyCheckboxInCenter(true)//复选框在协议栏中居中
            setPrivacyCheckboxSize(29)//复选框尺寸
            setPrivacyTextSize(12)
            // Only the Y offset goes through toPX; the X offset (120 on tablets, 40 on phones),
            // the checkbox size and the text size are raw numbers.
            val privacyOffsetY =  toPX(2f,ctx)
            val privacyOffsetX =   if (isTabletDevice(ctx))120 else 40
            setPrivacyOffsetY(privacyOffsetY)
            setPrivacyOffsetX(privacyOffsetX)

            setPrivacyText("我已阅读并同意","")
            setPrivacyNameAndUrlBeanList(privacyList)
            setCheckedImgPath("ic_ck_privacy_checked")
            setUncheckedImgPath("ic_ck_privacy")
            setPrivacyStatusBarHidden(true)
            // Alpha 00 makes the privacy page's navigation bar fully transparent.
            setPrivacyNavColor(Color.parseColor("#00FFFFFF"))
            setPrivacyNavReturnBtnPath("icon_policy_back")
            setVirtualButtonHidden(true)
            setVirtualButtonTransparent(true)

            //自定义view
            if(ctx.isVisitorMode()){
                // 游客模式隐藏跳过按钮
                val backClickListener = JVerifyUIClickCallback { context, view ->
                    eeui_2().closePage(ctx,null)
                }
                // The click closes the page with the captured ctx, not the context that the
                // callback receives.
                addCustomView(backBtn,true,backClickListener)
            }else{
                val skipClickListener = JVerifyUIClickCallback { context, view ->
                    "skip".print()
                    ByteDance.upEvent("visitor_enter")

                    // The visitor_enter event is sent before the dismiss call, and dismissCode
                    // becomes 88 only when the SDK reports back through this callback.
                    JVerificationInterface.dismissLoginAuthActivity(false) { rCode, message ->
                        dismissCode = 88
                        "code:$rCode,desc:$message".print()
                    }
                }
                addCustomView(skipBtn,false,skipClickListener)
            }
            //其他方式登录
            val otherClickListener = JVerifyUIClickCallback { context, view ->
                ByteDance.upEvent("login_other_click")
                ByteDance.upEvent("browse_register")
            }
            // Added in both modes; its click only sends two analytics events and does not close
            // the page itself.
            addCustomView(otherWayBtn,true,otherClickListener)

            build()
        }
    }

    fun finishLoginAuthPage() {
    }

    fun login(ctx: Context, finishBlock: (String) -> Unit) {
        init(ctx) {
            finishBlock("{\"code\":-1,\"content\":\"SDK初始化失败\"}")
        }
    }

    fun supportJPushLogin(ctx: Context, result: (Boolean) -> Unit) {
        init(ctx) {
            result(false)
        }
    }
}
