/*
 * Turns a Throwable into a short error message, reporting a gRPC status error by its numeric code
 * and name.
 */
package com.iflytek.serivces;

import android.util.Log;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public class GrpcStatusRuntimeExceptionUtil {

    /**
     * A StatusRuntimeException gives "value : name", for example "14 : UNAVAILABLE"; any other
     * throwable gives its own message. If reading the status throws, the last message set is
     * returned.
     */
    public static String getGrpcErrorMsg(Throwable t) {
        String msg = t.getMessage();
        try {
            if (t instanceof StatusRuntimeException) {
                StatusRuntimeException statusRuntimeException = ((StatusRuntimeException) t);
                msg = statusRuntimeException.getStatus().toString();
                Status mStatus = statusRuntimeException.getStatus();
                Log.e("GrpcStatusException", "getGrpcErrorMsg: grpc error msg is   " + mStatus.toString());
                msg = mStatus.getCode().value() + " : " + mStatus.getCode().name();
            } else {
                msg = t.getMessage();
            }
        } catch (Throwable e) {
            Log.e("GrpcStatusException", "Throwable getGrpcErrorMsg: " + e.getMessage());
        }
        return msg;
    }
}
