package com.iflytek.serivces.base;

import android.content.Context;

import com.google.gson.Gson;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.mode.request.auth.AuthRequest;
import com.iflytek.serivces.AIAccessToken;
import com.iflytek.utils.SharedPreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * 服务基类: the platform's addresses and the caller's credentials that init sets, the gRPC channel
 * they share, and the record of each request that the offline log keeps.
 */
public class BaseService {
    /**
     * Key of the offline log: a JSON array of the failures, each with the request it answered.
     */
    public static final String OFFLINE_LOG = "EDU_AI_OFFLINE_LOG";

    public static String AUTHURL;
    public static String BASEURL;
    public static String BASEDOMAINURL;
    //gRPC 地址 "host:port"
    public static String BASEAIGRPCURL;
    public static boolean IS_OPENTLS;
    public static String appId;
    public static String appKey;
    public static String uid;
    public static String df;

    /**
     * The audio of the frame that ends a stream: none.
     */
    protected static final byte[] DEFAULT_END_VOICE_DATA = new byte[0];

    private static ManagedChannel channel;
    private static String channelTarget;
    private static String lastAction;
    private static String lastParams;
    private static Base lastBase;

    protected Context mContext;
    //等待流式结果的超时（毫秒），0 为不限
    protected int streamTimeout;

    public void init(Context context) {
        mContext = context;
    }

    public boolean isInit() {
        return mContext != null;
    }

    public void setStreamTimeout(int streamTimeout) {
        this.streamTimeout = streamTimeout;
    }

    protected Base createBase(Context context) {
        return AIAccessToken.getInstance().createBase(context);
    }

    protected String getSign(String timestamp, String appKey, AuthRequest request) {
        return AIAccessToken.getInstance().getSign(timestamp, appKey, request);
    }

    /**
     * The one channel to BASEAIGRPCURL; a new one when it was shut down or the address changed.
     * Plain text unless TLS was asked for at init.
     */
    protected static synchronized ManagedChannel getChannel() {
        if (channel == null || channel.isShutdown() || !BASEAIGRPCURL.equals(channelTarget)) {
            if (channel != null) {
                channel.shutdown();
            }
            ManagedChannelBuilder<?> builder = ManagedChannelBuilder.forTarget(BASEAIGRPCURL);
            if (!IS_OPENTLS) {
                builder.usePlaintext(true);
            }
            channel = builder.build();
            channelTarget = BASEAIGRPCURL;
        }
        return channel;
    }

    public static synchronized void channelShutDown() {
        if (channel != null) {
            channel.shutdownNow();
            channel = null;
        }
    }

    /**
     * Records the parameters of the request being sent, which a later failure is logged with.
     */
    protected void setRequestParams(String params, String action, String remark) {
        lastAction = action;
        lastParams = params;
        Logcat.d(AIConfig.TAG, action + " " + params + " " + remark);
    }

    protected void setBasicParams(Base base) {
        lastBase = base;
    }

    /**
     * Adds the failure, with the last request's action, parameters and base, to the offline log
     * that AIOffline uploads.
     */
    protected void setErrorInfo(String code, String msg, String traceId, String type) {
        Logcat.w(AIConfig.TAG, type + " " + code + " " + msg + " " + traceId);
        if (mContext == null) {
            return;
        }
        try {
            SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(mContext);
            String saved = preferences.getString(OFFLINE_LOG);
            JSONArray log = saved.isEmpty() ? new JSONArray() : new JSONArray(saved);
            log.put(new JSONObject().put("type", type).put("code", code).put("msg", msg)
                    .put("traceId", traceId).put("action", lastAction).put("params", lastParams)
                    .put("base", new Gson().toJson(lastBase)).put("time", System.currentTimeMillis()));
            preferences.putString(OFFLINE_LOG, log.toString());
        } catch (Exception e) {
            Logcat.e(AIConfig.TAG, "setErrorInfo " + e.getMessage());
        }
    }
}
