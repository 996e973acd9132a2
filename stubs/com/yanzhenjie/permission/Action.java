// Stands in for AndPermission's answer callback (the library is not served): what a request hands
// its caller, the permissions granted or denied.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
