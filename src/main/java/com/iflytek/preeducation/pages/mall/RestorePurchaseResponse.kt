/*
 * Splits orders into submit and exception lists, each entry pairing a kind with a purchaseToken.
 */
package com.iflytek.preeducation.pages.mall

data class RestorePurchaseResponse(
    val submitOrderList: List<OrderBean>,
    val exceptionOrderList: List<OrderBean>
) {
    data class OrderBean(
        val kind: Int,
        val purchaseToken: String
    )
}
