// Stands in for HMS's Tasks API failure listener (HMS is not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
