package com.iflytek.edgeAI.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The SDK's authorization: works out the device id (the caller's own, else the OAID from Android
 * 10 on, else the Android id), then has the engine authorize the app on this device and tells the
 * core listener how that ended.
 */
final class Auth {
    private static final Auth INSTANCE = new Auth();

    private Context context;
    private String deviceId;
    private CoreListener coreListener;

    static Auth getInstance() {
        return INSTANCE;
    }

    void setContext(Context context) {
        this.context = context;
    }

    String getDeviceId() {
        return deviceId;
    }

    void setCoreListener(CoreListener listener) {
        this.coreListener = listener;
    }

    /** From Android 10 on, the IMEI is closed to apps: the OAID names the device. */
    void initAboveQ(Context context, JLibrary.Params params) {
        if (!TextUtils.isEmpty(params.getCustomDeviceId())) {
            authorize(params, params.getCustomDeviceId());
            return;
        }
        new OaidHelper((oaid, initCode) -> authorize(params, oaid)).init(context);
    }

    @SuppressLint("HardwareIds")
    void initBelowQ(Context context, JLibrary.Params params) {
        String id = params.getCustomDeviceId();
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        authorize(params, id);
    }

    private void authorize(JLibrary.Params params, String deviceId) {
        this.deviceId = deviceId;
        int code = AiHelper.getInst().auth(params.getAppId(), params.getApiKey(), params.getApiSecret(), deviceId,
                params.getAuthType(), params.getLicenseFile(), params.getWorkDir());
        if (coreListener != null) {
            coreListener.onAuthStateChange(code);
        }
    }

    void release() {
        AiHelper.getInst().release();
        deviceId = null;
    }
}
