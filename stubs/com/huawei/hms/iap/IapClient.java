// Stands in for HMS IAP's client (HMS is not served). Billing answers unpaid: the sign-in
// stand-in's HUAWEI ID is signed in, so the purchase environment is ready; nothing is owned, so
// nothing can be consumed; there is no product catalogue and no subscription page. A purchase opens the payment
// page, which no app on this device answers, and a payment page's answer tells what it says:
// without one, the purchase was not paid.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    /** Status codes of the answers. */
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_STATE_FAILED = 60001;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60051;

    /** The kinds of product. */
    public static final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.succeeded(new IsEnvReadyResult());
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.failed(new IapApiException(new Status(ORDER_STATE_FAILED, null)));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent page = new Intent("com.huawei.hms.iap.pay")
                .putExtra("productId", req.getProductId())
                .putExtra("priceType", req.getPriceType())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.succeeded(new PurchaseIntentResult(new Status(0, page)));
    }

    public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
        return Task.failed(new IapApiException(new Status(ORDER_STATE_FAILED, null)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.succeeded(new OwnedPurchasesResult());
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.failed(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, null)));
    }

    /** The payment page's answer: its return code and purchase data; no answer is a cancelled order. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", ORDER_STATE_CANCEL),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"),
                data.getStringExtra("signatureAlgorithm"));
    }
}
