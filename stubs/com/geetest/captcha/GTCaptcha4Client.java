// Stands in for the GeeTest captcha client (the SDK and its verification service are not here).
// A plain stand-in: the captcha cannot be shown or checked, so each verification fails.
package com.geetest.captcha;

import android.content.Context;

public class GTCaptcha4Client {
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private String captchaId;

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        if (failureListener != null) {
            failureListener.onFailure("{\"code\":\"-1\",\"msg\":\"no captcha service for " + captchaId + "\"}");
        }
        return this;
    }

    /** Releases the client: it lets go of its listeners. */
    public void destroy() {
        successListener = null;
        failureListener = null;
    }
}
