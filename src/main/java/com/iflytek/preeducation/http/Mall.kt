/*
 * Holds the mall, payment and account endpoint paths as constants. They are relative paths, and
 * request or fetchData adds the configured env prefix before posting.
 */
package com.iflytek.preeducation.http

/**
 * Being const Strings, they can serve directly as receivers, as in
 * Mall.queryAssets.fetchData<T>().
 */
object Mall {
    /**
     * 查询套餐列表
     */
    const val queryComboList = "/children/pay/queryComboList"

    /**
     * 查询用户筛子余额
     **/
    const val queryAssets = "/children/pay/queryAssets"

    //待支付订单查询
    const val queryToPayOrder = "/children/pay/queryToPayOrder"

    //筛子套餐信息（海外）
    const val queryComboListForLyApp = "/children/pay/queryComboListForLyApp"

    //关联手机号信息
    const val queryThirdAccount = "/children/Login/queryThirdAccount"

    //华为运营平台订单同步
    const val batchSubmitOrderHuaWei = "/children/pay/batchSubmitOrderHuaWei"

    //提交订单（海外）
    const val submitChildOrderForLyApp = "/children/pay/submitChildOrderForLyApp"

    //查询筛子最佳优惠（海外）
    const val queryComboYhPrice = "/children/userAsset/queryCheapestCoupon"

    //新客发筛子
    const val getCouponActivityStatus = "/children/activity/getCouponActivityStatus"
    //海外-弹窗信息(筛子用户分层)
    const val getPopInfo = "/children/pay/getPopInfo"
    // 支付弹窗
    const val volcenginePopupStrategy = "/children/switch/volcenginePopupStrategy"
}
