/*
 * Holds the SDK settings taken from a server config response: the Android gRPC config list and the
 * log config. requestSDKConfig stores them. getGrpcConfig finds the entry for an ability and
 * accepts it only if its audio type is one of the formats in mAudioFormats. clearAllConfig drops
 * both values, so lookups return null until requestSDKConfig runs again.
 */
package com.iflytek.api;

import android.text.TextUtils;

import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.response.setting.GrpcConfig;
import com.iflytek.mode.response.setting.LogConfig;
import com.iflytek.mode.response.setting.SDKConfig;
import com.iflytek.serivces.base.ISDkConfigManager;

import java.util.List;

public class AISDKConfigManager implements ISDkConfigManager {
    /**
     * Created eagerly when the class loads; the private constructor makes get() the only way to
     * reach it.
     */
    private static AISDKConfigManager mSdkConfigManager = new AISDKConfigManager();
    private LogConfig mLogConfig;
    private List<GrpcConfig> mGrpc;

    /**
     * The audio types isGrpcConfigLegal accepts, "pcm" and "speex". getGrpcAudioFormat returns
     * this same array object, not a copy.
     */
    public String[] mAudioFormats = new String[2];

    private AISDKConfigManager() {
        mAudioFormats[0] = "pcm";
        mAudioFormats[1] = "speex";
    }

    public static AISDKConfigManager get() {
        return mSdkConfigManager;
    }

    @Override
    public void requestSDKConfig(SDKConfig.DataBean.SdkConfigBean sdkConfigBean) {
        // Each part is replaced only when the response carries it, so a response without gRPC data
        // keeps the earlier mGrpc.
        if (null != sdkConfigBean) {
            if (null != sdkConfigBean.getGrpc()) {
                mGrpc = sdkConfigBean.getGrpc().getAndroidConf();
                Logcat.d(AIConfig.TAG, "grpc config success");
            }

            SDKConfig.DataBean.SdkConfigBean.CommonBean common = sdkConfigBean.getOther();
            if (null != common) {
                mLogConfig = common.getLog();
                Logcat.d(AIConfig.TAG, "log config success");
            }
        }
    }

    @Override
    public GrpcConfig getGrpcConfig(String ability) {
        Logcat.d(AIConfig.TAG, ability);
        // A null or empty list, before any config or after clearAllConfig, gives null for every
        // ability.
        if (null == mGrpc || mGrpc.size() == 0) {
            return null;
        }

        // Only the first entry whose ability names include the ability decides the result, and
        // later entries are never checked. Example: entry A lists "ocr" with type "mp3" and entry
        // B lists "ocr" with type "pcm"; looking up "ocr" returns null because A fails the audio
        // check.
        for (GrpcConfig grpcConfig : mGrpc) {
            if (null == grpcConfig) {
                continue;
            }

            List<String> abilityNames = grpcConfig.getAbilityName();
            if (null == abilityNames || abilityNames.size() <= 0) {
                continue;
            }

            //try to match target ability from grpcConfig
            boolean found = false;
            for (String name : abilityNames) {
                // TextUtils.equals is null-safe, so a null name matches a null ability.
                if (TextUtils.equals(name, ability)) {
                    Logcat.d(AIConfig.TAG, "t=" + grpcConfig.getAudioType() + ",s=" + grpcConfig.getAudioBuf());
                    found = true;
                    break;
                }
            }

            if (!found) {
                continue;
            }

            if (isGrpcConfigLegal(grpcConfig)) {
                return grpcConfig;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public LogConfig getLogConfig() {
        Logcat.d(AIConfig.TAG, "AISDKConfigManager getLogConfig");
        return mLogConfig;
    }

    @Override
    public void clearAllConfig() {
        Logcat.d(AIConfig.TAG, "AISDKConfigManager clearAllConfig");
        mGrpc = null;
        mLogConfig = null;
    }

    public String[] getGrpcAudioFormat() {
        return mAudioFormats;
    }

    /**
     * True only when the type is non-empty and equals "pcm" or "speex"; a null config or an empty
     * type logs a warning and gives false.
     */
    private boolean isGrpcConfigLegal(GrpcConfig config) {
        if (null != config && !TextUtils.isEmpty(config.getAudioType())) {
            String format = config.getAudioType();
            for (String possibleFormat : mAudioFormats) {
                if (TextUtils.equals(format, possibleFormat)) {
                    return true;
                }
            }
        }
        Logcat.w(AIConfig.TAG, "audio type illegal");
        return false;
    }
}
