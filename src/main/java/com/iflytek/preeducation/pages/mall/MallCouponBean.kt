/*
 * Holds a claimed coupon's activity status, which defaults to 2.
 */
package com.iflytek.preeducation.pages.mall

data class MallCouponBean (//已领优惠券
        val couponActivityStatus: Int = 2
){

}
