// Stands in for the GeeTest captcha's settings (the SDK is not served).
package com.geetest.captcha;

import java.util.Map;

/**
 * Each setter here drops its value, unlike GeeTest's Builder, which keeps it.
 */
public class GTCaptcha4Config {
    private GTCaptcha4Config() {
    }

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config();
        }
    }
}
