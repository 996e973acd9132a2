// Stands in for HMS IAP's answer parsing helper (HMS is not served): the code and carrier that a
// sign-in page's answer carries.
package com.huawei.hms.iap.util;

import android.content.Intent;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return data.getIntExtra("returnCode", com.huawei.hms.iap.IapClient.ORDER_STATE_CANCEL);
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return data.getStringExtra("carrierId");
    }
}
