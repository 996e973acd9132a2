// Stands in for the MSA OAID SDK, which is not served. A plain stand-in: no device identifier
// service exists here, so the SDK answers as on an unsupported device (code 1008612) and hands
// the listener a supplier without an id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    /** The older form, which asks for the OAID alone. */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return InitSdk(context, isGetOAID, false, false, false, listener);
    }

    public static int InitSdk(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              boolean isGetOtherId, IIdentifierListener listener) {
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return null;
            }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
