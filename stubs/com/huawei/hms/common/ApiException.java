// Stands in for HMS's API failure (HMS is not served): the status that a call failed with.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + "");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
