// Stands in for HMS IAP's answer with one of its own pages (HMS is not served; the stand-in never
// hands one out, as there are no such pages here).
package com.huawei.hms.iap.entity;

import android.content.Context;

public class StartIapActivityResult {
    public void startActivity(Context context) {
    }
}
