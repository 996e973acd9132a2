/*
 * Builds a payment JSON from a mall combo and a phone number, saves it to shared preferences, then
 * opens the order-pay page. The fields start as the combo's own JSON form, and the steps below
 * then add to them or overwrite them.
 */
package com.iflytek.preeducation.pages.mall

import app.jaltero.framework.ui.eeui_2
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import org.json.JSONObject

/**
 * buyFromFlytekMall 的回调，参数为手机号；保存支付信息后打开订单支付页
 */
internal class BuyFromFlytekMallCallback(private val combo: MallCombo, private val fragment: MallFragment) : Function1<String, Unit> {
    override fun invoke(phone: String) {
        val payJson = JSONObject(HttpApiManager.toJSON(combo))
        payJson.put("telephone", phone)
        payJson.put("type", "orderPay")
        // The coupon description is added only when couponComboStatus equals 1.
        if (combo.couponComboStatus == 1) {
            payJson.put("couponDesc", combo.couponDesc)
            payJson.put("presentPrice", combo.couponPrice)
        }
        // presentPrice and assetCouponId come from the fragment's currentYhCombo, and fall back to
        // an empty string when it is null.
        payJson.put("presentPrice", fragment.currentYhCombo?.payPrice ?: "")
        payJson.put("assetCouponId", fragment.currentYhCombo?.assetCouponId ?: "")
        val payInfo = payJson.toString()
        payInfo.print()
        // Saved under the key payInfor before the page opens; requireContext throws if the
        // fragment is not attached.
        WeexSharePreferenHelper(fragment.requireContext()).put("payInfor", payInfo)
        "buyFromFlytekMall 调用".print()
        // Opens OrderPay.js with pageType orderPay, passing no callback.
        eeui_2().openPage(fragment.context, "{\"translucent\":false,\"backgroundColor\":\"\",\n                \"animatedType\":\"push\",\"swipeBack\":false,\"loading\":true,\n                \"params\":{\"pageType\":{\"type\":\"orderPay\"},\"isPlayBg\":true},\n                \"url\":\"file://assets/eeui/pages/Store/OrderPay.js\",\n                \"closeWhenSkipNextPage\":false,\"pageType\":\"app\",\n                \"hideBottomUIMenu\":true,\"statusBarColor\":\"#000000ff\",\n                \"screenOrientation\":1,\"softInputMode\":\"resize\",\n                \"swipeFullBack\":false,\"animated\":true,\"statusBarType\":\"fullscreen\"}", null)
    }
}
