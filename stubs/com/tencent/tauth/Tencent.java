// Stands in for the QQ open SDK's entry (the SDK is not served, and no QQ app is here).
// A plain stand-in: a share is handed to no QQ, so nothing answers at once; a result handed back
// (QQ's call to the app's callback, or an activity result) is a cancel, since no QQ shared.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        listener.onCancel();
        return true;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        listener.onCancel();
        return true;
    }
}
