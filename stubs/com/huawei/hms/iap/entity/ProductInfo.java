// Stands in for HMS IAP's product (HMS is not served).
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productName;

    public String getProductName() {
        return productName;
    }
}
