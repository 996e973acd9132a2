// Stands in for JVerify's result callback (JiGuang's one-click login SDK, not served).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T desc);
}
