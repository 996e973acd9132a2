/*
 * Wraps one purchaseToken string, which submitChildOrderForLyAppFetch decodes from its reply data.
 */
package com.iflytek.preeducation.pages.mall

data class PurchaseResponse(
    val purchaseToken: String,
)
