/*
 * Handles the result of the slide verification before a purchase: on success it reports a purchase
 * event and starts the buy, and in every case it reports the verification outcome.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager

class OnBuyClickedHandler(
    private val combo: MallCombo,
    private val fragment: MallFragment
) :
    (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // When couponComboStatus is 1 the reported sell price is the coupon price, otherwise
            // the present price.
            val price = if (combo.couponComboStatus == 1) {
                combo.getFormatPriceString(combo.couponPrice)
            } else {
                combo.getFormatPriceString(combo.presentPrice)
            }
            val buyCourseJson = HttpApiManager.toJSON(mapOf(
                "course_id" to combo.comboName,
                "sell_price" to price,
                "original_price" to combo.getFormatPriceString(
                    combo.originalPrice
                )
            ))
            ByteDance.upEventWithParams("buy_course", buyCourseJson)
            // The event is sent before onBuy, and onBuy's exceptions are only printed, so the
            // verification event below still goes out.
            try {
                fragment.onBuy(combo)
            } catch (e: Exception) {
                e.print()
            }
        }

        val verificationJson = HttpApiManager.toJSON(mapOf(
            "verification_link" to "商城-购买",
            "is_success" to (if (isSuccess) "是" else "否"),
            "verification_type" to "滑动验证"
        ))
        ByteDance.upEventWithParams("parent_verification", verificationJson)
    }
}
