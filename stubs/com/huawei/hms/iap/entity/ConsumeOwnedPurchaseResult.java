// Stands in for HMS IAP's consume answer (HMS is not served; nothing is owned, so it never hands
// one out here).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
