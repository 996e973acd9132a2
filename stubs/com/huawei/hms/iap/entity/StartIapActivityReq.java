// Stands in for HMS IAP's request for its own pages (HMS is not served).
package com.huawei.hms.iap.entity;

public class StartIapActivityReq {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
