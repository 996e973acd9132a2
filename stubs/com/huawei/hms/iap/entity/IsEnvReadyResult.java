// Stands in for HMS IAP's purchase environment answer (HMS is not served).
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private int returnCode;
    private String carrierId;
    private int accountFlag;
    private String country;

    public int getReturnCode() {
        return returnCode;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public int getAccountFlag() {
        return accountFlag;
    }

    public String getCountry() {
        return country;
    }
}
