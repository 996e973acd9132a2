// Stands in for HMS's Tasks API success listener (HMS is not served).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
