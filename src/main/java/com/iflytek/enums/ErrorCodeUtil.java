package com.iflytek.enums;

import com.iflytek.logging.Logcat;

public class ErrorCodeUtil {

    /**
     * The enum entry of a code that the platform answered; a code it does not know is UNKNOWN_ERROR
     * (its desc is only logged).
     */
    public static ErrorCodeEnum getAuthErrorEnum(String code, String desc) {
        for (ErrorCodeEnum value : ErrorCodeEnum.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        Logcat.w("ErrorCodeUtil", "unknown code " + code + ": " + desc);
        return ErrorCodeEnum.UNKNOWN_ERROR;
    }
}
