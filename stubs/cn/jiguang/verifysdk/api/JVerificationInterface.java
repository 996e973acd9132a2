// Stands in for JVerify's entry point (JiGuang's one-click login SDK, not served). A plain
// stand-in: no login page is ever shown here, so there is none to dismiss.
package cn.jiguang.verifysdk.api;

public class JVerificationInterface {
    /** Answers that no login page is shown. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(-1, "no login page");
    }
}
