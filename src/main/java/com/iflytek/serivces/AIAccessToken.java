/*
 * Obtains and caches an access token for the AI service. init stores the context, app credentials
 * and user and device ids on a process-wide instance, and createBase rebuilds a request header
 * from the JSON and token kept in shared preferences. getAccessTokenV3 signs an auth request,
 * saves its base fields to preferences and sends it asynchronously. On a success code it saves the
 * returned token, so later createBase calls attach it. refreshToken re-runs that request with the
 * stored credentials when it is given a token-failure code.
 */
package com.iflytek.serivces;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.api.ServiceGenerator;
import com.iflytek.api.aiinterface.IAuthService;
import com.iflytek.api.callback.EduAIInitCallback;
import com.iflytek.api.callback.exception.AIException;
import com.iflytek.config.AIConfig;
import com.iflytek.enums.ErrorCodeEnum;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.mode.request.auth.AuthRequest;
import com.iflytek.mode.request.auth.BaseBean;
import com.iflytek.mode.response.auth.AuthResponse;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIAppUtils;
import com.iflytek.utils.EduAICipherUtils;
import com.iflytek.utils.EduAISystemUtils;
import com.iflytek.utils.SharedPreferenceUtil;

import java.net.SocketTimeoutException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AIAccessToken {
    private static AIAccessToken instance;
    /**
     * Replaced by init with the header rebuilt from preferences.
     */
    private Base base = new Base();
    private Context mContext;
    private String appId;
    private String appKey;
    private String uid;
    private String df;

    /**
     * Lazily creates the single instance; synchronized so two first callers cannot each build one.
     */
    public static synchronized AIAccessToken getInstance() {
        if (instance == null) {
            instance = new AIAccessToken();
        }
        return instance;
    }

    /**
     * Must run before refreshToken or getAccessTokenV3, since both read the context and
     * credentials stored here; the application context is kept rather than the one passed in.
     */
    public void init(Context context, String appId, String appKey, String uid, String df) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        } else {
            Log.e(AIConfig.TAG, "init: context is null");
            mContext = context;
        }
        this.appId = appId;
        this.appKey = appKey;
        this.uid = uid;
        this.df = df;
        base = createBase(context);
    }

    /**
     * Rebuilds the header from the JSON that getAccessTokenV3 saved, and gives it a new request id
     * on every call. Returns an empty Base, never null, when nothing is stored or reading fails.
     */
    public Base createBase(Context context) {
        Base base;
        try {
            SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
            String mBaseJson = sharedPreferenceUtil.getString("EDU_AI_INIT_BASE_JSON");
            base = new Gson().fromJson(BaseUtils.getString(mBaseJson), new TypeToken<Base>() {
            }.getType());
            if (null != base) {
                // A UUID without its dashes gives a 32-character hex id, which is also appended to
                // the end of the aiInfo string.
                String requestId = UUID.randomUUID().toString().replaceAll("-", "");
                base.setRequestId(requestId);
                base.setAiInfo("sysVer = " + EduAISystemUtils.getSystemVersion() + " | "
                        + "sysType = Android | "
                        + "modelName = " + EduAISystemUtils.getSystemModel() + " | "
                        + requestId);
                // Empty until a successful token response has been saved under ACCESS_TOKEN.
                base.setAccessToken(sharedPreferenceUtil.getString("ACCESS_TOKEN"));
            } else {
                Log.e(AIConfig.TAG, "createBase: is null");
                base = new Base();
            }
        } catch (Exception e) {
            Logcat.e(AIConfig.TAG, "createBase e = " + e.getMessage());
            return new Base();
        }
        // Logging is wrapped so that a failure here cannot lose the base already built.
        try {
            Log.d(AIConfig.TAG, "createBase: has accessToken = " + !BaseUtils.isEmptyStr(base.getAccessToken()));
        } catch (Throwable throwable) {
        }
        return base;
    }

    /**
     * Two-step digest: md5L of appKey followed by timestamp, then md5L of that digest followed by
     * the request's JSON. getAccessTokenV3 passes the same timestamp it put into the request's
     * base, so both come from one clock reading.
     */
    public String getSign(String timestamp, String appKey, AuthRequest authRequest) {
        String one_md5 = EduAICipherUtils.md5L(new StringBuffer().append(appKey).append(timestamp).toString());
        String sign = EduAICipherUtils.md5L(new StringBuffer().append(one_md5).append(new Gson().toJson(authRequest)).toString());
        return sign;
    }

    /**
     * Only the two token-failure codes trigger a new request. It uses the values saved by init and
     * passes no callback, so its result shows only through the stored token.
     */
    public void refreshToken(String code) {
        if (EduAIErrorConfig.EduAIErrorCode.CODE_TOKEN_FAIL.equals(code) || EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TOKEN_FAIL.equals(code)) {
            getAccessTokenV3(appId, appKey, uid, df, null);
        }
    }

    public void getAccessTokenV3(String appId, String appKey, String uid, String df, EduAIInitCallback callback) {
        // An empty uid or df is taken from the base saved by an earlier request.
        if (BaseUtils.isEmptyStr(uid) || BaseUtils.isEmptyStr(df)) {
            Base base = createBase(mContext);
            if (null != base) {
                uid = base.getUid();
                df = base.getDf();
            }
        }
        AuthRequest authRequest = new AuthRequest();
        BaseBean baseBean = new BaseBean();
        baseBean.setAppId(appId);
        baseBean.setDf(df);
        baseBean.setUid(uid);
        baseBean.setVersion(EduAIAppUtils.getAppVersionName(mContext));
        String timestamp = String.valueOf(System.currentTimeMillis());
        baseBean.setTimestamp(timestamp);
        authRequest.setBase(baseBean);
        String sign = getSign(timestamp, appKey, authRequest);
        Call<AuthResponse> accessTokenCall = ServiceGenerator.createService(BaseService.AUTHURL, IAuthService.class).getAccessTokenV3(sign, authRequest);
        // The base is saved before the call is enqueued, so a later createBase, or a refresh with
        // empty ids, sees these values even if the request fails.
        SharedPreferenceUtil.getInstance(mContext).putString("EDU_AI_INIT_BASE_JSON", new Gson().toJson(baseBean));
        createBase(mContext);
        accessTokenCall.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                AuthResponse authResponse = response.body();
                if (null != response && null != authResponse) {
                    String retCode = authResponse.getRetCode();
                    // Only the SUCCESS code stores the token; any other code reaches the callback
                    // with that code and the init-failure message.
                    if (!BaseUtils.isEmptyStr(retCode) && ErrorCodeEnum.SUCCESS.getCode().equals(retCode)) {
                        SharedPreferenceUtil.getInstance(mContext).putString("ACCESS_TOKEN", response.body().getAccessToken());
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(new AIException(response.body().getRetCode(), EduAIErrorConfig.EduAIErrorMsg.FAIL_INIT_MSG));
                        }
                    }
                } else {
                    // A response without a body is reported as a no-data error.
                    if (null != callback) {
                        callback.onError(new AIException(AiErrorCodeMsg.CODE_NO_DATA, AiErrorCodeMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // A SocketTimeoutException is reported with the timeout code; every other
                // transport failure gets the generic HTTP error code.
                String errorCode = AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (t instanceof SocketTimeoutException) {
                    errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT;
                }
                if (null != callback) {
                    callback.onError(new AIException(errorCode, t.getMessage()));
                }
            }
        });
    }
}
