/*
 * Holds one purchase's data, signature and signature algorithm as strings.
 */
package com.iflytek.component

data class PayResult(
        val inAppPurchaseDataSignature:String,
        val inAppPurchaseData:String,
        val signatureAlgorithm:String
)
