/*
 * Opens the coupon page when the callback reports a coupon purchase, and otherwise does nothing.
 */
package com.iflytek.preeducation.pages.mall

class ReloadDataHandler(
    private val fragment: MallFragment
) :
    (Boolean) -> Unit {
    override fun invoke(isCouponBuy: Boolean) {
        if (isCouponBuy) {
            fragment.gotoCouponPage()
        }
    }
}
