/*
 * Wraps a set of remote AI endpoints (token issue, OCR, handwriting, correction, page cutting,
 * image checks, face and voice matching, and log reporting) in one shared object. For each
 * endpoint it fills a request DTO from the caller's parameters, sends it through Retrofit with
 * ServiceGenerator, and turns the reply into a callback. init must run first: nearly every request
 * builds its Base block from the stored Context, and getAccessTokenV3 stores the access token and
 * loads SDK settings. Replies fall into four outcomes: a success code, a business error code
 * (which may start a background token refresh), a null body, and a transport failure; most of
 * these also record the error through setErrorInfo. Two callback families coexist, AICallBack with
 * onResponse/onFailure(AiError) and EduAICommonCallBack with onSuccess/onFailure(EduAIError), and
 * they report missing input differently.
 */
package com.iflytek.serivces;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.iflytek.api.AICallBack;
import com.iflytek.api.AISDKConfigManager;
import com.iflytek.api.ServiceGenerator;
import com.iflytek.api.aiinterface.IAfterClassService;
import com.iflytek.api.aiinterface.IAuthService;
import com.iflytek.api.aiinterface.ICorrectService;
import com.iflytek.api.aiinterface.IDictationCorrectService;
import com.iflytek.api.aiinterface.IEngineReport;
import com.iflytek.api.aiinterface.IFaceService;
import com.iflytek.api.aiinterface.IHomeWorkService;
import com.iflytek.api.aiinterface.IOCRService;
import com.iflytek.api.aiinterface.IRouteService;
import com.iflytek.api.aiinterface.ISDKConfigService;
import com.iflytek.api.aiinterface.ITeachService;
import com.iflytek.api.aiinterface.ITranslateService;
import com.iflytek.api.aiinterface.IVoiceService;
import com.iflytek.api.aiinterface.IWRService;
import com.iflytek.api.base.EduAICallBack;
import com.iflytek.api.base.EduAICommonCallBack;
import com.iflytek.api.callback.AIInitCallback;
import com.iflytek.api.callback.EduAIInitCallback;
import com.iflytek.api.callback.exception.AIException;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.param.EduAIAfterClassTopicParams;
import com.iflytek.api.param.EduAIChineseCompositionCorrectParams;
import com.iflytek.api.param.EduAICommonOCRParams;
import com.iflytek.api.param.EduAICompositionCorrectionParams;
import com.iflytek.api.param.EduAICorrectionParams;
import com.iflytek.api.param.EduAIEnDictationCorrectParams;
import com.iflytek.api.param.EduAIFaceDeleteParams;
import com.iflytek.api.param.EduAIFaceEnrollParams;
import com.iflytek.api.param.EduAIFaceLiveVerifyParams;
import com.iflytek.api.param.EduAIFaceVerifyParams;
import com.iflytek.api.param.EduAIHomeWorkCombinationParams;
import com.iflytek.api.param.EduAIImageOptimParams;
import com.iflytek.api.param.EduAIMultiFaceRequest;
import com.iflytek.api.param.EduAIMultiVerifyParams;
import com.iflytek.api.param.EduAIMultiVoiceRequest;
import com.iflytek.api.param.EduAIOCRParams;
import com.iflytek.api.param.EduAIPageCutParams;
import com.iflytek.api.param.EduAIPageDetectParams;
import com.iflytek.api.param.EduAIPhotoRejectParams;
import com.iflytek.api.param.EduAITrajectoryCNParams;
import com.iflytek.api.param.EduAITrajectoryParams;
import com.iflytek.api.param.EduAIVoiceDeleteParams;
import com.iflytek.api.param.EduAIVoiceEnrollParams;
import com.iflytek.api.param.EduAIVoiceVerifyParams;
import com.iflytek.config.AIConfig;
import com.iflytek.enums.ErrorCodeEnum;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.Base;
import com.iflytek.mode.request.afterclass.EduAIAfterClassTopicRequest;
import com.iflytek.mode.request.auth.AuthRequest;
import com.iflytek.mode.request.auth.AuthValidRequest;
import com.iflytek.mode.request.auth.BaseBean;
import com.iflytek.mode.request.face.EduAIFaceDeleteRequest;
import com.iflytek.mode.request.face.EduAIFaceEnrollRequest;
import com.iflytek.mode.request.face.EduAIFaceLiveVerifyRequest;
import com.iflytek.mode.request.face.EduAIFaceVerifyRequest;
import com.iflytek.mode.request.face.EduAIMultiVerifyRequest;
import com.iflytek.mode.request.face.MultiFaceRequest;
import com.iflytek.mode.request.face.MultiVoiceRequest;
import com.iflytek.mode.request.fanyi.TranslateRequest;
import com.iflytek.mode.request.homework.EduAIHomeWorkCombinationRequest;
import com.iflytek.mode.request.ocr.EduAICommonOCRRequest;
import com.iflytek.mode.request.ocr.EduAIOcrRequest;
import com.iflytek.mode.request.ocr.OcrRequest;
import com.iflytek.mode.request.pigai.ChineseCorrectRequest;
import com.iflytek.mode.request.pigai.CorrectRequest;
import com.iflytek.mode.request.pigai.DetectLineRequest;
import com.iflytek.mode.request.pigai.EduAIChineseCorrectRequest;
import com.iflytek.mode.request.pigai.EduAICompositionCorrectionRequest;
import com.iflytek.mode.request.pigai.EduAICorrectRequest;
import com.iflytek.mode.request.pigai.EduAIEnDictationCorrectRequest;
import com.iflytek.mode.request.report.EduAIEngineReportListRequest;
import com.iflytek.mode.request.report.EduAIEngineReportRequest;
import com.iflytek.mode.request.report.EduAIUploadLogRequest;
import com.iflytek.mode.request.route.RouteRequest;
import com.iflytek.mode.request.teaching.EduAIBatchOCRParams;
import com.iflytek.mode.request.teaching.EduAIImageOptimRequest;
import com.iflytek.mode.request.teaching.EduAIPageCutRequest;
import com.iflytek.mode.request.teaching.EduAIPageDetectRequest;
import com.iflytek.mode.request.teaching.EduAIPhotoPreprocessParams;
import com.iflytek.mode.request.teaching.EduAIPhotoPreprocessRequest;
import com.iflytek.mode.request.teaching.EduAIPhotoRejectRequest;
import com.iflytek.mode.request.voice.EduAIVoiceDeleteRequest;
import com.iflytek.mode.request.voice.EduAIVoiceEnrollRequest;
import com.iflytek.mode.request.voice.EduAIVoiceVerifyRequest;
import com.iflytek.mode.request.wr.EduAITrajectoryCNRequest;
import com.iflytek.mode.request.wr.EduAITrajectoryRequest;
import com.iflytek.mode.request.wr.TrajectoryRequest;
import com.iflytek.mode.response.afterclass.EduAIAfterClassCorrectResponse;
import com.iflytek.mode.response.afterclass.EduAIAfterClassTopicResponse;
import com.iflytek.mode.response.auth.AuthResponse;
import com.iflytek.mode.response.face.EduAIFaceDeleteResponse;
import com.iflytek.mode.response.face.EduAIFaceEnrollResponse;
import com.iflytek.mode.response.face.EduAIFaceLiveVerifyResponse;
import com.iflytek.mode.response.face.EduAIFaceVerifyResponse;
import com.iflytek.mode.response.face.EduAIMultiVerifyResponse;
import com.iflytek.mode.response.fanyi.TranslateResponse;
import com.iflytek.mode.response.guiji.EduAIHWRCNResponse;
import com.iflytek.mode.response.guiji.EduAIHWRResponse;
import com.iflytek.mode.response.guiji.TrajectoryResponse;
import com.iflytek.mode.response.homework.EduAIHomeWorkCombinationResponse;
import com.iflytek.mode.response.ocr.EduAICommonOCRResponse;
import com.iflytek.mode.response.ocr.EduAIOCRResponse;
import com.iflytek.mode.response.ocr.OcrResponse;
import com.iflytek.mode.response.pigai.ChineseCorrectionResponse;
import com.iflytek.mode.response.pigai.CorrectiongResponse;
import com.iflytek.mode.response.pigai.DetectLineResponse;
import com.iflytek.mode.response.pigai.EduAIChineseCompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICorrectionResponse;
import com.iflytek.mode.response.pigai.EduAIEnDictationCorrectResponse;
import com.iflytek.mode.response.report.EduAIEngineReportResponse;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.mode.response.setting.SDKConfig;
import com.iflytek.mode.response.teaching.EduAIImageOptimResponse;
import com.iflytek.mode.response.teaching.EduAIPageDetectResponse;
import com.iflytek.mode.response.teaching.EduAIPhotoPreprocessResponse;
import com.iflytek.mode.response.teaching.EduAIPhotoRejectResponse;
import com.iflytek.mode.response.teaching.EduAITeachingResponse;
import com.iflytek.mode.response.voice.EduAIVoiceDeleteResponse;
import com.iflytek.mode.response.voice.EduAIVoiceEnrollResponse;
import com.iflytek.mode.response.voice.EduAIVoiceVerifyResponse;
import com.iflytek.model.request.correctiong.CorrectionChineseRequest;
import com.iflytek.model.request.correctiong.CorrectiongRequest;
import com.iflytek.model.request.wr.WrRequest;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.utils.AppUtil;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIAppUtils;
import com.iflytek.utils.EduAIStringUtils;
import com.iflytek.utils.LogcatUtil;
import com.iflytek.utils.SharedPreferenceUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on state and helpers that this class uses but does not declare: mContext, the appId,
 * appKey, uid and df fields, the BASEURL, AUTHURL and BASEDOMAINURL bases, and createBase,
 * getSign, setErrorInfo, setBasicParams and setRequestParams. All of them come through
 * BaseService. Because every public method reads or writes that inherited state, any change to a
 * field there affects all endpoints here.
 */
public class AIService extends BaseService {

    /**
     * The private constructor leaves getInstance as the only source of an instance, so every
     * caller shares the one Context and the inherited token fields.
     */
    private AIService() {
    }

    /**
     * Holder-class idiom: the JVM initializes SingletonHolder once, on the first getInstance call,
     * so the instance is built lazily and concurrent first callers get the same object without
     * explicit locking.
     */
    private static class SingletonHolder {
        /**
         * Created only when SingletonHolder is first touched. Because the constructor does
         * nothing, the object has no Context until init runs.
         */
        private static final AIService instance = new AIService();
    }

    /**
     * Returns the single shared instance. Callers still need init before sending requests, because
     * most request builders pass mContext to createBase.
     */
    public static AIService getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public boolean isInit() {
        // Initialization is judged only by whether a Context is stored. A token is not required,
        // so isInit can be true before getAccessTokenV3 has run or succeeded.
        return null != getContext();
    }

    @Override
    public void init(Context mContext) {
        // Stores the caller's Context in the inherited field that every later request reads.
        // Passing null here makes isInit report false again.
        this.mContext = mContext;
        // Log setup takes the same Context. Calling init again with another Context replaces the
        // stored one and re-runs LogcatUtil.init.
        LogcatUtil.init(mContext);
    }

    /**
     * Returns whatever init stored. This is null before init and is used by isInit as the
     * readiness test.
     */
    public Context getContext() {
        return mContext;
    }


    /**
     * Requests an access token from AUTHURL. On success it saves the token to SharedPreferences
     * and then chains to getSDKConfigProxy, which is the only path that reaches
     * aiInitCallback.onSuccess. aiInitCallback may be null: refreshToken calls this method with
     * null, so every callback use below is guarded.
     */
    public void getAccessTokenV3(final String appId, final String appKey, final String uid, final String df, final EduAIInitCallback aiInitCallback) {
        // AIAccessToken receives the caller's original uid and df, before the fallback below
        // replaces empty values. The two may therefore differ from what the auth request carries.
        AIAccessToken.getInstance().init(mContext,appId,appKey, uid, df);
        String baseUid = uid;
        String baseDf = df;
        // If either value is empty, both are replaced by the createBase values. For example, uid
        // "u1" with df "" ends up using the base's uid as well, not "u1". If createBase returns
        // null, the empty values are sent unchanged.
        if (BaseUtils.isEmptyStr(uid) || BaseUtils.isEmptyStr(df)) {
            Base base = createBase(mContext);
            if (base != null) {
                baseUid = base.getUid();
                baseDf = base.getDf();
            }
        }
        final AuthRequest request = new AuthRequest();
        final BaseBean base = new BaseBean();
        base.setAppId(appId);
        base.setDf(baseDf);
        base.setUid(baseUid);
        // The version field carries the host app's version name, read through EduAIAppUtils from
        // the stored Context.
        base.setVersion(EduAIAppUtils.getAppVersionName(mContext));
        // A single timestamp string is used both as the base timestamp and as the getSign input.
        // Computing it twice could give two different millisecond values for the request and its
        // signature.
        final String time = String.valueOf(System.currentTimeMillis());
        base.setTimestamp(time);
        request.setBase(base);
        // The signature is computed after the base has been attached to the request, so getSign
        // receives the fully filled request along with the same timestamp and the appKey.
        String sign = getSign(time, appKey, request);
        // The call is only created here and nothing is sent until enqueue below. The signature
        // travels as a separate argument next to the request body.
        Call<AuthResponse> accessToken = ServiceGenerator.createService(AUTHURL, IAuthService.class).getAccessTokenV3(sign, request);


        // The base JSON is persisted under EDU_AI_INIT_BASE_JSON before the network call, so it is
        // written even when authentication later fails.
        SharedPreferenceUtil.getInstance(mContext).putString("EDU_AI_INIT_BASE_JSON", new Gson().toJson(base));

        // A separate Base from createBase is handed to setBasicParams, while the auth request
        // itself is recorded under the action "initial".
        Base requestBase = createBase(mContext);
        setEduAIParams(request, "initial");
        setBasicParams(requestBase);
        // Asynchronous: the method returns at once, and the outcome reaches aiInitCallback only
        // from inside these Retrofit callbacks.
        accessToken.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // The body is read before the null test on response. Success needs a non-empty
                // retCode that equals ErrorCodeEnum.SUCCESS.
                AuthResponse body = response.body();
                if (response != null && body != null) {
                    String retCode = body.getRetCode();
                    if (!BaseUtils.isEmptyStr(retCode) && ErrorCodeEnum.SUCCESS.getCode().equals(retCode)) {
                        // The token is saved under ACCESS_TOKEN before the SDK config request, and
                        // that request uses the fresh token as its sign argument.
                        SharedPreferenceUtil.getInstance(mContext).putString("ACCESS_TOKEN", response.body().getAccessToken());
                        getSDKConfigProxy(appId, response.body().getAccessToken(),
                                aiInitCallback);


                    } else {
                        // For a business failure, the record gets the HTTP status and raw message,
                        // while the callback gets the server's retCode with the fixed init-failure
                        // message.
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        if (aiInitCallback != null) {
                            aiInitCallback.onError(new AIException(response.body().getRetCode(), EduAIErrorConfig.EduAIErrorMsg.FAIL_INIT_MSG));
                        }
                    }
                } else {
                    // A null body is reported with the no-data code. For non-2xx replies Retrofit
                    // leaves body() null, so HTTP errors also land here.
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    if (aiInitCallback != null) {
                        aiInitCallback.onError(new AIException(AiErrorCodeMsg.CODE_NO_DATA, AiErrorCodeMsg.FAIL_NO_DATA));
                    }
                }

            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // The transport failure is recorded with the generic HTTP error code first. The
                // callback then gets a timeout code only when the Throwable is a
                // SocketTimeoutException.
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                final String errorCode = t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (aiInitCallback != null) {
                    aiInitCallback.onError(new AIException(errorCode, t.getMessage()));
                }
            }
        });
    }


    /**
     * token 检测
     *
     * @param appId           appId
     * @param uid             加密的 token
     * @param needExpiredTime 是否需要过期时间
     */
    public void getTokenValid(String appId, String uid, boolean needExpiredTime) {
        if (!BaseUtils.isEmptyStr(appId)) {
            BaseUtils.isEmptyStr(uid);
        }

        AuthValidRequest request = new AuthValidRequest();
        request.setAppId(appId);
        request.setNeedExpiredTime(needExpiredTime);
        request.setEncryptedToken(uid);
    }


    /**
     * AI服务初始化，获取accesstoken
     * @param appId 应用ID，非空
     * @param appKey 应用key，非空
     * @param uid 用户的唯一标识，非空
     * @param df 设备识别码 IMEI或者硬件地址（如果imei为空则传序列号），非空
     * @param aiInitCallback 回调
     */
    @Deprecated
    public void getToken(String appId, String appKey, String uid, String df, final AIInitCallback aiInitCallback) {

        // Same empty-value fallback as getAccessTokenV3, but here the parameters themselves are
        // reassigned, so the request and the base both use the replaced values.
        if (BaseUtils.isEmptyStr(uid) || BaseUtils.isEmptyStr(df)) {
            Base base = createBase(mContext);
            if (base != null) {
                uid = base.getUid();
                df = base.getDf();
            }
        }

        final AuthRequest request = new AuthRequest();
        final BaseBean base = new BaseBean();
        base.setAppId(appId);
        base.setDf(df);
        base.setUid(uid);
        // The version name is looked up with the app's process name as an extra argument, unlike
        // getAccessTokenV3.
        base.setVersion(EduAIAppUtils.getAppVersionName(mContext, AppUtil.getAppProcessName(mContext)));
        final String time = String.valueOf(System.currentTimeMillis());
        base.setTimestamp(time);
        request.setBase(base);
        // Here the request is recorded before getSign runs, the reverse of the order used in
        // getAccessTokenV3.
        setEduAIParams(request, "initial");
        Base requestBase = createBase(mContext);
        setBasicParams(requestBase);
        String sign = getSign(time, appKey, request);
        // Uses the getAccessToken endpoint rather than getAccessTokenV3. On success it calls
        // initSuccess directly, without fetching SDK config.
        Call<AuthResponse> accessToken = ServiceGenerator.createService(AUTHURL, IAuthService.class).getAccessToken(sign, request);


        SharedPreferenceUtil.getInstance(mContext).putString("EDU_AI_INIT_BASE_JSON", new Gson().toJson(base));
        accessToken.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response != null && response.body() != null) {
                    // Unlike getAccessTokenV3, an empty retCode is not tested separately: equals
                    // on the SUCCESS code returns false for null, which sends it to the failure
                    // branch.
                    if (ErrorCodeEnum.SUCCESS.getCode().equals(response.body().getRetCode())) {
                        SharedPreferenceUtil.getInstance(mContext).putString("ACCESS_TOKEN", response.body().getAccessToken());
                        if (aiInitCallback != null) {
                            aiInitCallback.initSuccess();
                        }
                    } else {
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        if (aiInitCallback != null) {
                            // initFail gets the server's retCode with a fixed message, not a
                            // description from the body.
                            aiInitCallback.initFail(new AIException(response.body().getRetCode(), "初始化失败"));
                        }
                    }
                } else {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    if (aiInitCallback != null) {
                        aiInitCallback.initFail(new AIException(AiErrorCodeMsg.CODE_NO_DATA, AiErrorCodeMsg.FAIL_NO_DATA));
                    }
                }

            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (aiInitCallback != null) {
                    aiInitCallback.initFail(new AIException(errorCode, t.getMessage()));
                }
            }
        });

    }

    /**
     * Translation using the AICallBack style. A null callback means nothing is sent at all.
     */
    public void translate(String content, String type, final AICallBack<TranslateResponse> callBack) {
        if (callBack == null) {
            return;
        }
        // Both content and type are required. If either is null, no request is made and onResponse
        // receives a response whose code is REQUEST_PARAMETER_MISSING, so callers must check the
        // code even on onResponse.
        if (type != null && content != null) {

            final Base baseInfo = createBase(mContext);

            final TranslateRequest request = new TranslateRequest();
            request.setContent(content);
            request.setType(type);
            request.setBase(baseInfo);
            // The whole request, content included, is recorded under "translate" before
            // setBasicParams receives its base.
            setEduAIParams(request, "translate");
            setBasicParams(baseInfo);

            // The service is built against BASEURL per call, and the reply is handled in the
            // four-way pattern used across this class.
            ServiceGenerator.createService(BASEURL, ITranslateService.class).itrans(request).enqueue
                    (new Callback<TranslateResponse>() {
                        @Override
                        public void onResponse(Call<TranslateResponse> call, Response<TranslateResponse> response) {
                            if (callBack != null) {
                                if (response != null) {
                                    if (response.body() != null) {
                                        // Only CODE_SUCCESS counts as success. Any other code,
                                        // including null, goes to the failure branch.
                                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                            callBack.onResponse(response.body());
                                        } else {
                                            // The refresh runs in the background and does not
                                            // repeat this request. The caller still gets onFailure
                                            // and must resend once a new token is stored.
                                            refreshToken(response.body().getCode());
                                            setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                            callBack.onFailure(new AiError(response.body().getCode(),
                                                    response.body().getDesc()));
                                        }
                                    } else {
                                        // A null body with a non-null response usually means a
                                        // non-2xx HTTP status. That status number becomes the
                                        // error code, for example "500".
                                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                                        callBack.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                                        Logcat.i(response.raw().code() + " ---  " + response.raw().message());
                                    }
                                } else {
                                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                                    callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA
                                            , EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TranslateResponse> call, Throwable t) {
                            setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                            if (callBack != null) {
                                callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR,
                                        t.getMessage()));
                            }
                            Logcat.i(t.getMessage());
                        }
                    });
        } else {
            // The missing-parameter result is delivered synchronously on the caller's thread,
            // unlike the network outcomes, which arrive in Retrofit callbacks.
            TranslateResponse response = new TranslateResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
        }


    }

    /**
     * Re-authenticates in the background only for CODE_TOKEN_FAIL or CODE_HTTP_TOKEN_FAIL. Any
     * other code, null included, does nothing because equals on a constant returns false. It
     * reuses the appId, appKey, uid and df fields held by BaseService, not values from the failed
     * request. It passes a null init callback, so the only visible result is the ACCESS_TOKEN
     * stored on success.
     */
    public void refreshToken(String code) {
        if (EduAIErrorConfig.EduAIErrorCode.CODE_TOKEN_FAIL.equals(code) ||
                EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TOKEN_FAIL.equals(code)) {
            //过期刷新 token
            getAccessTokenV3(appId, appKey, uid, df, null);
        }
    }

    /**
     * Older OCR entry using the AICallBack style. image and type are required; a dpi of zero means
     * "use the screen's DPI".
     */
    public void ocr(final String image, final String type, final int dpi, final AICallBack<OcrResponse>
            callBack) {
        if (callBack == null) {
            return;
        }
        if (image != null && type != null) {
            OcrRequest ocrRequest = new OcrRequest();
            Base base = createBase(mContext);
            ocrRequest.setBase(base);
            ocrRequest.setImage(image);
            ocrRequest.setType(type);
            // A dpi of zero is replaced by the device screen DPI, while any other value is sent
            // unchanged. For example, 0 becomes AppUtil.getScreenDPI(mContext), and 300 stays 300.
            // A negative dpi is not treated specially.
            if (dpi == 0) {
                ocrRequest.setDpi(AppUtil.getScreenDPI(mContext));
            } else {
                ocrRequest.setDpi(dpi);
            }
            // The OCR request, image included, is recorded under "ocr", the same action label used
            // by eduAiOcr and requestCommonOCR.
            setEduAIParams(ocrRequest, "ocr");
            setBasicParams(base);
            ServiceGenerator.createService(BASEURL, IOCRService.class).ocr(ocrRequest).enqueue(new Callback<OcrResponse>() {
                @Override
                public void onResponse(Call<OcrResponse> call, Response<OcrResponse> response) {
                    if (callBack != null) {
                        if (response != null) {
                            if (response.body() != null) {
                                if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                    callBack.onResponse(response.body());

                                } else {
                                    refreshToken(response.body().getCode());
                                    setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                    callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                                }
                            } else {
                                setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                                callBack.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                                Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                            }
                        } else {
                            setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                            callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                        }
                    }
                }

                @Override
                public void onFailure(Call<OcrResponse> call, Throwable t) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                    if (callBack != null) {
                        callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                    }
                    Logcat.e(t.getMessage());
                }
            });
        } else {
            OcrResponse ocrResponse = new OcrResponse();
            ocrResponse.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(ocrResponse);
        }
    }

    /**
     * OCR with structured parameters: Base64 image, type, language, optional answers, image URL
     * and dpi.
     */
    public void eduAiOcr(final EduAIOCRParams params, final AICallBack<EduAIOCRResponse> callBack) {
        if (callBack == null) {
            return;
        }
        // A null params object, image or type produces a REQUEST_PARAMETER_MISSING response
        // through onResponse, not onFailure.
        if (params == null || params.getImgBase64() == null || params.getType() == null) {
            EduAIOCRResponse ocrResponse = new EduAIOCRResponse();
            ocrResponse.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(ocrResponse);
            return;
        }
        EduAIOcrRequest ocrRequest = new EduAIOcrRequest();
        Base base = createBase(mContext);
        ocrRequest.setBase(base);
        ocrRequest.setImage(params.getImgBase64());
        ocrRequest.setType(params.getType());
        ocrRequest.setLanguage(params.getLanguage());
        // The ext map is attached only when answers has entries. For example, two answers produce
        // ext {"answers": [..two..]}, while zero answers leave ext unset.
        Map<String, Object> map = new HashMap<>();
        if (params.getAnswers().length != 0) {
            map.put("answers", params.getAnswers());
            ocrRequest.setExt(map);
        }
        ocrRequest.setImageUrl(params.getImageUrl());
        // Same dpi rule as ocr: zero means screen DPI, any other value is passed through.
        if (params.getDpi() == 0) {
            ocrRequest.setDpi(AppUtil.getScreenDPI(mContext));
        } else {
            ocrRequest.setDpi(params.getDpi());
        }
        // A copy of the parameters with imgBase64 set to "" is recorded instead of the caller's
        // object. This keeps the image data out of the JSON given to setEduAIParams while keeping
        // the other fields.
        EduAIOCRParams reportParams = new EduAIOCRParams();
        reportParams.setAnswers(params.getAnswers());
        reportParams.setDpi(params.getDpi());
        reportParams.setType(params.getType());
        reportParams.setImageUrl(params.getImageUrl());
        reportParams.setLanguage(params.getLanguage());
        reportParams.setImgBase64("");
        setEduAIParams(reportParams, "ocr");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IOCRService.class).eduAiOcr(ocrRequest).enqueue(new Callback<EduAIOCRResponse>() {
            @Override
            public void onResponse(Call<EduAIOCRResponse> call, Response<EduAIOCRResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());

                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                            }
                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAIOCRResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }

    /**
     * 拍照预处理-通用OCR
     *
     * @param params
     * @param callBack
     */
    public void requestPhotoPreprocess(final EduAIPhotoPreprocessParams params, final EduAICommonCallBack callBack) {
        if (callBack == null) {
            return;
        }
        EduAIPhotoPreprocessRequest ocrRequest = new EduAIPhotoPreprocessRequest();
        Base base = createBase(mContext);
        ocrRequest.setBase(base);
        ocrRequest.setImageBase64(params.getImageBase64());
        ocrRequest.setImageUrl(params.getImageUrl());
        ocrRequest.setPreprocessList(params.getPreprocessList());
        ocrRequest.setExt(params.getExt());
        // The record drops the Base64 image but keeps the URL, the preprocess list and ext, so the
        // reported JSON still identifies the image source.
        EduAIPhotoPreprocessParams reportParams = new EduAIPhotoPreprocessParams();
        reportParams.setImageBase64("");
        reportParams.setImageUrl(params.getImageUrl());
        reportParams.setPreprocessList(params.getPreprocessList());
        reportParams.setExt(params.getExt());
        setEduAIParams(reportParams, "photo_preprocess");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IOCRService.class).eduAiPhotoPreprocessOCR(ocrRequest).enqueue(new Callback<EduAIPhotoPreprocessResponse>() {
            @Override
            public void onResponse(Call<EduAIPhotoPreprocessResponse> call, Response<EduAIPhotoPreprocessResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        EduAIPhotoPreprocessResponse body = response.body();
                        if (body != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                                // Success is delivered through onSuccess. Failures through
                                // onFailure carry EduAIError rather than AiError.
                                callBack.onSuccess(body);
                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                                callBack.onFailure(new EduAIError(body.getCode(), body.getDesc()));
                            }
                        } else {
                            // Here the raw response is tested for null before its message is read
                            // for the record.
                            setErrorInfo(String.valueOf(response.code()), response.raw() == null ? "" : response.raw().message(), "", "serverError");
                            callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                } else {
                    Log.e("AI_Service", "onResponse: callBack is null");
                }
            }

            @Override
            public void onFailure(Call<EduAIPhotoPreprocessResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new EduAIError(AiErrorCodeMsg.CODE_HTTP_ERROR, t == null ? "" : t.getMessage()));
                }
            }
        });

    }

    /**
     * General OCR using the EduAICommonCallBack style, with the result typed as
     * EduAICommonOCRResponse. params is used without a null test.
     */
    public void requestCommonOCR(final EduAICommonOCRParams params, final EduAICommonCallBack<EduAICommonOCRResponse> callBack) {
        if (callBack == null) {
            return;
        }
        EduAICommonOCRRequest ocrRequest = new EduAICommonOCRRequest();
        Base base = createBase(mContext);
        ocrRequest.setBase(base);
        ocrRequest.setImageBase64(params.getImageBase64());
        ocrRequest.setImageUrl(params.getImageUrl());
        ocrRequest.setLanguage(params.getLanguage());
        ocrRequest.setExt(params.getExt());
        EduAICommonOCRParams reportParams = new EduAICommonOCRParams();
        // As in the other image endpoints, the recorded copy blanks imageBase64 but keeps the URL,
        // language and ext.
        reportParams.setImageBase64("");
        reportParams.setImageUrl(params.getImageUrl());
        reportParams.setLanguage(params.getLanguage());
        reportParams.setExt(params.getExt());
        setEduAIParams(reportParams, "ocr");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IOCRService.class).eduAiCommonOCR(ocrRequest).enqueue(new Callback<EduAICommonOCRResponse>() {
            @Override
            public void onResponse(Call<EduAICommonOCRResponse> call, Response<EduAICommonOCRResponse> response) {
                if (callBack != null) {
                    if (response != null) {

                        EduAICommonOCRResponse body = response.body();
                        if (body != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                                callBack.onSuccess(body);
                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                                callBack.onFailure(new EduAIError(body.getCode(), body.getDesc()));
                            }
                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAICommonOCRResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new EduAIError(AiErrorCodeMsg.CODE_HTTP_ERROR, t == null ? "" : t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });

    }

    /**
     * Handwriting trajectory recognition on the wr endpoint, using the AICallBack style with
     * TrajectoryResponse.
     */
    public void handWriting(final WrRequest wrRequest, final AICallBack<TrajectoryResponse>
            callBack) {
        if (callBack == null) {
            return;
        }
        // content and type are required. Missing values yield a REQUEST_PARAMETER_MISSING response
        // through onResponse.
        if (wrRequest == null || wrRequest.getContent() == null || wrRequest
                .getType() == null) {
            TrajectoryResponse response = new TrajectoryResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }

        TrajectoryRequest request = new TrajectoryRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setContent(wrRequest.getContent());
        request.setExt(wrRequest.getExt());
        request.setType(wrRequest.getType());
        request.setRect(wrRequest.getRect());
        // The caller's WrRequest itself, trajectory content included, is recorded under "hwr". No
        // blanked copy is made here.
        setEduAIParams(wrRequest, "hwr");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IWRService.class).wr(request).enqueue(new Callback<TrajectoryResponse>() {
            @Override
            public void onResponse(Call<TrajectoryResponse> call, Response<TrajectoryResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());
                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                            }

                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<TrajectoryResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }

    /**
     * Same shape as handWriting, but uses the hwr endpoint with EduAITrajectoryParams and
     * EduAIHWRResponse.
     */
    public void hwr(final EduAITrajectoryParams wrRequest, final AICallBack<EduAIHWRResponse>
            callBack) {
        if (callBack == null) {
            return;
        }
        if (wrRequest == null || wrRequest.getContent() == null || wrRequest
                .getType() == null) {
            EduAIHWRResponse response = new EduAIHWRResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }

        EduAITrajectoryRequest request = new EduAITrajectoryRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setContent(wrRequest.getContent());
        request.setExt(wrRequest.getExt());
        request.setType(wrRequest.getType());
        request.setRect(wrRequest.getRect());
        // The caller's parameter object is recorded directly under "hwr", content included.
        setEduAIParams(wrRequest, "hwr");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IWRService.class).hwr(request).enqueue(new Callback<EduAIHWRResponse>() {
            @Override
            public void onResponse(Call<EduAIHWRResponse> call, Response<EduAIHWRResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());
                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                            }

                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAIHWRResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }

    /**
     * 中文批改 / 识别
     *
     * @param data     识别参数
     * @param listener 回调
     */
    public void hwrCN(final EduAITrajectoryCNParams data, final AICallBack<EduAIHWRCNResponse> listener) {
        if (listener == null) {
            Logcat.e("listener is null");
            return;
        }
        // Rejects null data, a null or empty stroke list, or an empty answer. For example, zero
        // strokes or an answer of "" both return REQUEST_PARAMETER_MISSING, with code and desc
        // filled, through onResponse.
        if (data == null || data.getStrokes() == null || data.getStrokes().size() <= 0 || TextUtils.isEmpty(data.getAnswer())) {
            EduAIHWRCNResponse response = new EduAIHWRCNResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            response.setDesc(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getMsg());
            listener.onResponse(response);
            Logcat.e("param is null " + (data == null ? "" : data.toString()));
            return;
        }

        EduAITrajectoryCNRequest request = new EduAITrajectoryCNRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setStrokes(data.getStrokes());
        request.setAnswer(data.getAnswer());
        request.setRect(data.getRect());
        request.setSamplingRatio(data.getSamplingRatio());
        request.setExt(data.getExt());
        // Record and basic params follow the same "hwr" label as the other handwriting calls.
        setEduAIParams(data, "hwr");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IWRService.class).hwrCN(request).enqueue(new Callback<EduAIHWRCNResponse>() {
            @Override
            public void onResponse(Call<EduAIHWRCNResponse> call, Response<EduAIHWRCNResponse> response) {
                if (listener != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                listener.onResponse(response.body());
                            } else {
                                // In this method a business error code does not call refreshToken,
                                // unlike most other endpoints here. It is only recorded, passed on
                                // and logged.
                                setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                listener.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                                Logcat.e(response.body().getCode() + " ---  " + response.body().getDesc());
                            }
                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            listener.onFailure(new AiError(String.valueOf(response.code()), response.message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        listener.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                        Logcat.e("response is null");
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAIHWRCNResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (listener != null) {
                    listener.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }

    /**
     * Math answer correction on the mathJieDa endpoint, using the AICallBack style with
     * CorrectiongResponse.
     */
    public void correctiong(final CorrectiongRequest request, final AICallBack<CorrectiongResponse>
            callBack) {
        if (callBack == null) {
            return;
        }
        // topicList and topicType are required, while userId is copied as given, null included.
        if (request == null || request.getTopicList() == null || request.getTopicType() == null) {
            CorrectiongResponse response = new CorrectiongResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }
        CorrectRequest correctRequest = new CorrectRequest();
        Base base = createBase(mContext);
        correctRequest.setBase(base);
        correctRequest.setTopicList(request.getTopicList());
        correctRequest.setTopicType(request.getTopicType());
        correctRequest.setUserId(request.getUserId());
        // Recorded under the action label "math".
        setEduAIParams(request, "math");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ICorrectService.class).mathJieDa(correctRequest).enqueue(new Callback<CorrectiongResponse>() {
            @Override
            public void onResponse(Call<CorrectiongResponse> call, Response<CorrectiongResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());
                            } else {
                                refreshToken(response.body().getCode());
                                // On a business error, both the record and the callback get a
                                // fixed message string in place of any description from the body,
                                // while the code still comes from the body.
                                setErrorInfo(String.valueOf(response.body().getCode()), "无信息描述", response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), "无信息描述"));
                            }

                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<CorrectiongResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }

    /**
     * Correction of a composition sent as text. type and compositionBody must be non-empty. There
     * is no early callback check, but the network callbacks below test the callback before use.
     */
    public void correctComposition(final EduAICompositionCorrectionParams request, final AICallBack<EduAICompositionCorrectResponse>
            callBack) {
        // Both fields are tested with isEmptyStr. If either is empty, the else branch answers
        // synchronously through onResponse with code and desc set to REQUEST_PARAMETER_MISSING.
        if (request != null && !BaseUtils.isEmptyStr(request.getType()) && !BaseUtils.isEmptyStr(request.getCompositionBody())) {

            EduAICompositionCorrectionRequest chineseRequest = new EduAICompositionCorrectionRequest();
            Base base = createBase(mContext);
            chineseRequest.setBase(base);
            chineseRequest.setCompressedFormat(request.getCompressedFormat());
            chineseRequest.setType(request.getType());
            chineseRequest.setGrade(request.getGrade());
            chineseRequest.setCompositionBody(request.getCompositionBody());
            chineseRequest.setCompositionCategory(request.getCompositionCategory());
            chineseRequest.setCompositionTitle(request.getCompositionTitle());
            chineseRequest.setCompressedFormat(request.getCompressedFormat());
            chineseRequest.setEngineParams(request.getEngineParams());
            chineseRequest.setExtParams(request.getExtParams());
            // Recorded under "chinese composition correction", the same label used by several
            // correction methods below.
            setEduAIParams(request, "chinese composition correction");
            setBasicParams(base);
            ServiceGenerator.createService(BASEURL, ICorrectService.class).chineseEduAiCorrect(chineseRequest).enqueue(new Callback<EduAICompositionCorrectResponse>() {
                @Override
                public void onResponse(Call<EduAICompositionCorrectResponse> call, Response<EduAICompositionCorrectResponse> response) {
                    if (callBack == null) {
                        Logcat.w(AIConfig.TAG, "requestPageCut callBack is null");
                        return;
                    }
                    if (response != null) {
                        if (response.body() != null) {
                            // The full response body is logged as JSON before the success test,
                            // including on error codes.
                            Logcat.i(BaseUtils.getJson(response.body()));
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());
                            } else {
                                refreshToken(response.body().getCode());
                                setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                            }

                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            new Throwable(response.raw().message());
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        // When the response is null, the record uses the no-data code, but the
                        // callback receives CODE_FILE_NOT_ANALYSIS together with the no-data
                        // message.
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_FILE_NOT_ANALYSIS, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }

                @Override
                public void onFailure(Call<EduAICompositionCorrectResponse> call, Throwable t) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                    if (callBack == null) {
                        Logcat.e(AIConfig.TAG, "requestPageCut onFailure callBack is null");
                        return;
                    }
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                    Logcat.e(t);
                }
            });
        } else {
            EduAICompositionCorrectResponse correctResponse = new EduAICompositionCorrectResponse();
            correctResponse.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            correctResponse.setDesc(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getMsg());
            callBack.onResponse(correctResponse);
        }
    }




    /**
     * 中文作文批改识别
     *
     * @param request  图片参数
     * @param callBack 结果
     */
    public void correctChineseComposition(final CorrectionChineseRequest request, final AICallBack<ChineseCorrectionResponse> callBack) {
        // type and image must be non-empty. The missing-parameter response goes through onResponse
        // without a null test on callBack.
        if (request == null || BaseUtils.isEmptyStr(request.getType()) || BaseUtils.isEmptyStr(request.getImage())) {
            ChineseCorrectionResponse response = new ChineseCorrectionResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }
        ChineseCorrectRequest chineseRequest = new ChineseCorrectRequest();
        Base base = createBase(mContext);
        chineseRequest.setBase(base);
        chineseRequest.setCompressedFormat(request.getCompressedFormat());
        chineseRequest.setType(request.getType());
        chineseRequest.setImage(request.getImage());
        chineseRequest.setExtParams(request.getExtParams());
        setEduAIParams(request, "chinese composition correction");
        setBasicParams(base);
        // The callback is tested inside onResponse, so a null callback drops the reply after
        // logging a warning.
        ServiceGenerator.createService(BASEURL, ICorrectService.class).chineseCompositionCorrect(chineseRequest).enqueue(new Callback<ChineseCorrectionResponse>() {
            @Override
            public void onResponse(Call<ChineseCorrectionResponse> call, Response<ChineseCorrectionResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestPageCut callBack is null");
                    return;
                }
                if (response != null) {
                    if (response.body() != null) {
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                            callBack.onResponse(response.body());
                        } else {
                            refreshToken(response.body().getCode());
                            setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                            callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                        }

                    } else {
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        new Throwable(response.raw().message());
                        callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));
                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    }
                } else {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    if (callBack != null) {
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<ChineseCorrectionResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestPageCut onFailure callBack is null");
                    return;
                }
                callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
            }
        });
    }

    /**
     * 检查图片行线
     *
     * @param imageUrl
     * @param imageBase64
     * @param ext
     * @param callBack
     */
    public void requestLineDetect(String imageUrl, String imageBase64, Map<String, Object> ext, final AICallBack<DetectLineResponse> callBack) {
        // By Java precedence this reads (both images empty) OR (callback null). So a null callback
        // returns early even when an image is given, and missing images are reported only when a
        // callback exists.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(imageBase64) || callBack == null) {
            if (callBack != null) {
                DetectLineResponse response = new DetectLineResponse();
                response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
                callBack.onResponse(response);
            }
            Logcat.d("detectPicLine param is null");
            return;
        }
        DetectLineRequest request = new DetectLineRequest();
        request.setBase(createBase(mContext));
        // Only non-empty sources are set, so an empty URL or Base64 string is left unset on the
        // request rather than sent as "".
        if (!TextUtils.isEmpty(imageUrl)) {
            request.setImageUrl(imageUrl);
        }
        if (!TextUtils.isEmpty(imageBase64)) {
            request.setImageBase64(imageBase64);
        }
        request.setExt(ext);
        ServiceGenerator.createService(BASEURL, ICorrectService.class).lineDetect(request).enqueue(new Callback<DetectLineResponse>() {
            @Override
            public void onResponse(Call<DetectLineResponse> call, Response<DetectLineResponse> response) {
                // A null response fails with the no-data code but, unlike most endpoints, is not
                // recorded through setErrorInfo.
                if (response == null) {
                    if (callBack != null) {
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                    return;
                }
                if (callBack != null) {
                    if (response.body() != null) {
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                            callBack.onResponse(response.body());
                        } else {
                            // Business errors still trigger refreshToken and are recorded. HTTP
                            // errors with a null body are passed to the callback without a record.
                            refreshToken(response.body().getCode());
                            setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");
                            callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                        }

                    } else {
                        new Throwable(response.raw().message());
                        callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));
                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    }
                }
            }

            @Override
            public void onFailure(Call<DetectLineResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
            }
        });
    }

    /**
     * 新版答案批改
     *
     * @param request
     * @param callBack
     */
    public void correctiong(final EduAICorrectionParams request, final AICallBack<EduAICorrectionResponse>
            callBack) {
        if (callBack == null) {
            return;
        }
        if (request == null || request.getTopicList() == null || request.getTopicType() == null) {
            EduAICorrectionResponse response = new EduAICorrectionResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }
        EduAICorrectRequest correctRequest = new EduAICorrectRequest();
        Base base = createBase(mContext);
        correctRequest.setBase(base);
        correctRequest.setTopicList(request.getTopicList());
        correctRequest.setTopicType(request.getTopicType());
        correctRequest.setUserId(request.getUserId());
        // Recorded under "chinese composition correction", not "math" as in the other overload.
        setEduAIParams(request,"chinese composition correction");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ICorrectService.class).mathEduAiJieDa(correctRequest).enqueue(new Callback<EduAICorrectionResponse>() {
            @Override
            public void onResponse(Call<EduAICorrectionResponse> call, Response<EduAICorrectionResponse> response) {
                if (callBack != null) {
                    if (response != null) {
                        if (response.body() != null) {
                            if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                                callBack.onResponse(response.body());
                            } else {
                                refreshToken(response.body().getCode());
                                // As in the other overload, a business error is reported with a
                                // fixed message instead of a description from the body.
                                setErrorInfo(String.valueOf(response.body().getCode()), "无信息描述", response.body().getTraceId(), "serverError");
                                callBack.onFailure(new AiError(response.body().getCode(), "无信息描述"));
                            }

                        } else {
                            setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                            callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));
                            Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                        }
                    } else {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAICorrectionResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                }
                Logcat.e(t.getMessage());
            }
        });
    }


    /**
     * 新版中文作文批改
     *
     * @param request
     * @param callBack
     */
    public void correctChineseComposition(final EduAIChineseCompositionCorrectParams request, final AICallBack<EduAIChineseCompositionCorrectResponse>
            callBack) {
        // type and imgBase64 must be non-empty. Otherwise onResponse gets a
        // REQUEST_PARAMETER_MISSING response.
        if (request == null || BaseUtils.isEmptyStr(request.getType()) || BaseUtils.isEmptyStr(request.getImgBase64())) {
            EduAIChineseCompositionCorrectResponse response = new EduAIChineseCompositionCorrectResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;
        }
        EduAIChineseCorrectRequest chineseRequest = new EduAIChineseCorrectRequest();
        Base base = createBase(mContext);
        chineseRequest.setBase(base);
        chineseRequest.setCompressedFormat(request.getCompressedFormat());
        chineseRequest.setType(request.getType());
        chineseRequest.setImage(request.getImgBase64());
        chineseRequest.setExtParams(request.getExtParams());
        setEduAIParams(request, "chinese composition correction");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ICorrectService.class).chineseCompositionEduAiCorrect(chineseRequest).enqueue(new Callback<EduAIChineseCompositionCorrectResponse>() {
            @Override
            public void onResponse(Call<EduAIChineseCompositionCorrectResponse> call, Response<EduAIChineseCompositionCorrectResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "correctChineseComposition callBack is null");
                    return;
                }
                // Uses early returns instead of nesting. A null response is recorded and reported
                // with the no-data code.
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");

                    callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }
                if (response.body() != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(response.body().getCode())) {
                        callBack.onResponse(response.body());
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(response.body().getCode()), response.body().getDesc(), response.body().getTraceId(), "serverError");

                        callBack.onFailure(new AiError(response.body().getCode(), response.body().getDesc()));
                    }

                } else {
                    // For a null body this path passes the HTTP status to the callback and logs
                    // it, but does not record it through setErrorInfo.
                    new Throwable(response.raw().message());
                    callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));

                    Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<EduAIChineseCompositionCorrectResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "correctChineseComposition onFailure callBack is null");
                    return;
                }
                callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));
                Logcat.e(t);
            }
        });
    }


    /**
     * Asks BASEDOMAINURL for routing information for a scene, with optional ability and protocol
     * type.
     */
    public void getAIBaseRoute(String scene, String ability, String protocolType, final AICallBack<EduAIRouteResponse> callBack) {
        // Only scene is required. An empty scene yields a REQUEST_PARAMETER_MISSING response
        // through onResponse.
        if (BaseUtils.isEmptyStr(scene)) {

            EduAIRouteResponse response = new EduAIRouteResponse();
            response.setCode(ErrorCodeEnum.REQUEST_PARAMETER_MISSING.getCode());
            callBack.onResponse(response);
            return;

        }
        final RouteRequest request = new RouteRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setScene(scene);
        // ability and protocolType are set only when non-empty. For example, ability "" leaves the
        // field unset while ability "ocr" is sent.
        if (!BaseUtils.isEmptyStr(ability)) {
            request.setAbility(ability);
        }
        if (!BaseUtils.isEmptyStr(protocolType)) {
            request.setProtocolType(protocolType);
        }
        // This call records nothing through setEduAIParams, setBasicParams or setErrorInfo.
        ServiceGenerator.createService(BASEDOMAINURL, IRouteService.class).getRoute(request).enqueue(new Callback<EduAIRouteResponse>() {
            @Override
            public void onResponse(Call<EduAIRouteResponse> call, Response<EduAIRouteResponse> response) {
                if (response == null) {

                    if (callBack != null) {
                        callBack.onFailure(new AiError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    }
                    return;
                }
                if (callBack != null) {
                    if (response.body() != null) {
                        Logcat.i(BaseUtils.getJson(response.body()));
                        // Any non-null body is passed to onResponse without checking its code, so
                        // callers must inspect the code themselves, and refreshToken is never
                        // called here.
                        callBack.onResponse(response.body());
                    } else {

                        new Throwable(response.raw().message());
                        callBack.onFailure(new AiError(String.valueOf(response.code()), response.raw().message()));

                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    }
                }


            }

            @Override
            public void onFailure(Call<EduAIRouteResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(new AiError(AiErrorCodeMsg.CODE_HTTP_ERROR, t.getMessage()));

                }
            }
        });
    }

    /**
     * 教辅文件切分-页面检测
     *
     * @param params
     * @param callBack
     */

    public void requestPageDetect(final EduAIPageDetectParams params, final EduAICommonCallBack<EduAIPageDetectResponse> callBack) {
        // At least one of imageBase64 or imageUrl must be non-empty. Missing input is reported
        // through onFailure with CODE_REQUEST_PARAMETER_MISSING, unlike the AICallBack methods,
        // which use onResponse.
        if (params == null || (BaseUtils.isEmptyStr(params.getImageBase64()) && BaseUtils.isEmptyStr(params.getImageUrl()))) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }

        EduAIPageDetectRequest request = new EduAIPageDetectRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setImageBase64(params.getImageBase64());
        request.setImageUrl(params.getImageUrl());
        request.setExt(params.getExt());
        // The recorded copy keeps ext and the URL but blanks the Base64 image.
        EduAIPageDetectParams reportParams = new EduAIPageDetectParams();

        reportParams.setExt(params.getExt());
        reportParams.setImageBase64("");
        reportParams.setImageUrl(params.getImageUrl());
        setEduAIParams(reportParams, "page detect");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ITeachService.class).PageDetect(request).enqueue(new Callback<EduAIPageDetectResponse>() {
            @Override
            public void onResponse(Call<EduAIPageDetectResponse> call, Response<EduAIPageDetectResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestPageCut callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIPageDetectResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        // Business errors pass the server traceId into EduAIError so callers can
                        // correlate the failure.
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    // The callback's message falls back to "" when raw() is null, but the record
                    // line below reads raw().message() directly.
                    String message = response.raw() == null ? "" : response.raw().message();
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");

                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), message));
                }

            }

            @Override
            public void onFailure(Call<EduAIPageDetectResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestPageCut onFailure callBack is null");
                    return;
                }

                callBack.onFailure(new EduAIError(AiErrorCodeMsg.CODE_HTTP_ERROR, t == null ? "" : t.getMessage()));
            }
        });
    }


    /**
     * 教辅文件切分
     *
     * @param params
     * @param callBack
     */
    public void requestPageCut(final EduAIPageCutParams params, final EduAICommonCallBack<EduAITeachingResponse> callBack) {

        if (params == null || (BaseUtils.isEmptyStr(params.getImageBase64()) && BaseUtils.isEmptyStr(params.getImageUrl()))) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }

        EduAIPageCutRequest request = new EduAIPageCutRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setImageBase64(params.getImageBase64());
        request.setImageUrl(params.getImageUrl());
        // The request carries the output-format flag, subject code, topic types, page info and
        // segmentation type copied straight from params.
        request.setOutputFormatNew(params.isOutputFormatNew());
        request.setSubjectCode(params.getSubjectCode());
        request.setTopicTypeList(params.getTopicTypeList());
        request.setPageInfo(params.getPageInfo());
        request.setSegmentationType(params.getSegmentationType());
        EduAIPageCutParams reportParams = new EduAIPageCutParams();
        // The recorded copy blanks the Base64 image and also carries recentSegmentationResult from
        // params.
        reportParams.setImageBase64("");
        reportParams.setImageUrl(params.getImageUrl());
        reportParams.setTopicTypeList(params.getTopicTypeList());
        reportParams.setOutputFormatNew(params.isOutputFormatNew());
        reportParams.setSubjectCode(params.getSubjectCode());
        reportParams.setRecentSegmentationResult(params.getRecentSegmentationResult());
        reportParams.setPageInfo(params.getPageInfo());
        reportParams.setSegmentationType(params.getSegmentationType());
        setEduAIParams(reportParams, "pagecut");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ITeachService.class).pageCutNew(request).enqueue(new Callback<EduAITeachingResponse>() {
            @Override
            public void onResponse(Call<EduAITeachingResponse> call, Response<EduAITeachingResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestPageCut callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAITeachingResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                    Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<EduAITeachingResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestPageCut onFailure callBack is null");
                    return;
                }
                // Transport failures are split into a timeout code for SocketTimeoutException and
                // the generic HTTP error code for everything else.
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t.getMessage()));
            }
        });
    }

    /**
     * Image optimization requiring a Base64 image and at least one mode, using the raw
     * EduAICommonCallBack type.
     */
    public void requestImageOptimization(final EduAIImageOptimParams params, final EduAICommonCallBack callBack) {

        // Rejects null params, an empty image, a null mode array or a zero-length one. For
        // example, a mode array of length 0 is reported as a missing parameter through onFailure.
        if (params == null || BaseUtils.isEmptyStr(params.getImageBase64()) ||
                params.getMode() == null || params.getMode().length == 0) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }

        EduAIImageOptimRequest request = new EduAIImageOptimRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setImageBase64(params.getImageBase64());
        String mode = "";
        // The mode array is joined with a comma separator into one string field. If the join
        // throws, an empty mode string is sent instead of failing the call.
        try {
            mode = EduAIStringUtils.join(params.getMode(), ",");
        } catch (Exception e) {
            mode = "";
        }
        request.setMode(mode);
        EduAIImageOptimParams reportParams = new EduAIImageOptimParams();
        reportParams.setImageBase64("");
        // The recorded copy keeps the mode array in its original form, while the request carries
        // the joined string.
        reportParams.setMode(params.getMode());
        setEduAIParams(reportParams, "image optimization");
        setBasicParams(base);
        // The whole request, Base64 image included, is logged as JSON through android.util.Log
        // before sending.
        Log.e("TAG", "requestImageOptimization: " + BaseUtils.getJson(request));
        ServiceGenerator.createService(BASEURL, ITeachService.class).imageOptimization(request).enqueue(new Callback<EduAIImageOptimResponse>() {
            @Override
            public void onResponse(Call<EduAIImageOptimResponse> call, Response<EduAIImageOptimResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIImageOptimResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                    Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<EduAIImageOptimResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t.getMessage()));
            }
        });
    }

    /**
     * 图片拒识
     *
     * @param params
     * @param callBack
     */


    public void requestPhotoReject(final EduAIPhotoRejectParams params, final EduAICommonCallBack callBack) {

        if (params == null || BaseUtils.isEmptyStr(params.getImageBase64())) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, "requestPhotoReject callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }

        EduAIPhotoRejectRequest request = new EduAIPhotoRejectRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setImageBase64(params.getImageBase64());
        request.setExt(params.getExt());
        EduAIPhotoRejectParams reportParams = new EduAIPhotoRejectParams();
        reportParams.setImageBase64("");
        reportParams.setExt(params.getExt());
        // Recorded under "photo reject" with the image blanked and ext kept.
        setEduAIParams(reportParams, "photo reject");
        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, ITeachService.class).photoReject(request).enqueue(new Callback<EduAIPhotoRejectResponse>() {
            @Override
            public void onResponse(Call<EduAIPhotoRejectResponse> call, Response<EduAIPhotoRejectResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestPhotoReject callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIPhotoRejectResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                    Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<EduAIPhotoRejectResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestPhotoReject onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t.getMessage()));
            }
        });
    }

    /**
     * 多模块多服务异步及多策略上报 方法
     *
     * @param request  参数
     * @param callBack 回调接口；
     */
    public void uploadLogReport(EduAIUploadLogRequest request, String sign, final EduAICommonCallBack callBack) {
        if (callBack == null) {
            Logcat.e(AIConfig.TAG, "requestEngineReport callBack is null");
            return;
        }
        ServiceGenerator.createService(BASEURL, IEngineReport.class).uploadLogList(request, sign).enqueue(new Callback<EduAIEngineReportResponse>() {
            @Override
            public void onResponse(Call<EduAIEngineReportResponse> call, Response<EduAIEngineReportResponse> response) {
                if (callBack != null) {
                    // A null response and a null body are merged into one failure with the generic
                    // HTTP error code and a fixed message.
                    if (response != null && response.body() != null) {
                        EduAIEngineReportResponse body = response.body();
                        // Report endpoints never trigger a token refresh.
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                            callBack.onSuccess(response.body());
                        } else {
                            callBack.onFailure(new EduAIError(body.getCode(), body.getDesc()));
                        }
                    } else {
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, "请求失败"));
                    }
                }
            }

            @Override
            public void onFailure(Call<EduAIEngineReportResponse> call, Throwable e) {
                // Starts from the generic HTTP error code and switches to the timeout code only
                // for SocketTimeoutException.
                String errorCode = AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (e instanceof SocketTimeoutException) {
                    errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT;
                }
                if (callBack != null) {
                    callBack.onFailure(new EduAIError(errorCode, e.getMessage()));
                }
            }
        });
    }

    /**
     * 多模块多服务异步及多策略上报 方法
     *
     * @param request  参数
     * @param callBack 回调接口；
     */
    public void requestEngineReport(EduAIEngineReportRequest request, String sign, final EduAICommonCallBack callBack) {
        if (callBack == null) {
            Logcat.e(AIConfig.TAG, "requestEngineReport callBack is null");
            return;
        }

        // Overwrites the request's appId with the one from createBase, so any appId the caller set
        // is replaced before sending.
        Base base = createBase(mContext);
        request.setAppId(base.getAppId());
        // The reply is handled like uploadLogReport: no token refresh and no error record.
        ServiceGenerator.createService(BASEURL, IEngineReport.class).report(request, sign).enqueue(new Callback<EduAIEngineReportResponse>() {
            @Override
            public void onResponse(Call<EduAIEngineReportResponse> call, Response<EduAIEngineReportResponse> response) {
                if (callBack != null) {
                    if (response != null && response.body() != null) {
                        EduAIEngineReportResponse body = response.body();
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                            callBack.onSuccess(response.body());
                        } else {
                            callBack.onFailure(new EduAIError(body.getCode(), body.getDesc()));
                        }
                    } else {
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, "请求失败"));
                    }
                } else {
                    Logcat.e(AIConfig.TAG, "requestEngineReport callBack is null");
                }
            }

            @Override
            public void onFailure(Call<EduAIEngineReportResponse> call, Throwable e) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestEngineReport callBack is null");
                    return;
                }
                String errorCode = AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (e instanceof SocketTimeoutException) {
                    errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT;
                }
                if (callBack != null) {
                    callBack.onFailure(new EduAIError(errorCode, e.getMessage()));
                }
            }
        });
    }


    /**
     * 多模块多服务异步及多策略上报 方法 ，可批量上传
     *
     * @param list     参数
     * @param callBack 回调接口；
     */
    public void requestEngineReportList(List<EduAIEngineReportRequest> list, String sign, final EduAICommonCallBack
            callBack) {
        // There is no callback check before sending, so the reports go out even with a null
        // callback, whose absence is only logged when the reply arrives.
        EduAIEngineReportListRequest request = new EduAIEngineReportListRequest();
        request.setList(list);
        ServiceGenerator.createService(BASEURL, IEngineReport.class).reportList(request, sign).enqueue(new Callback<EduAIEngineReportResponse>() {
            @Override
            public void onResponse(Call<EduAIEngineReportResponse> call, Response<EduAIEngineReportResponse> response) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestEngineReportList callBack is null");
                    return;
                }
                if (response != null && response.body() != null) {
                    EduAIEngineReportResponse body = response.body();
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(response.body());
                    } else {
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc()));
                    }
                } else {
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, "请求失败"));
                }
            }

            @Override
            public void onFailure(Call<EduAIEngineReportResponse> call, Throwable e) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestEngineReportList onFailure callBack is null");
                    return;
                }
                String errorCode = AiErrorCodeMsg.CODE_HTTP_ERROR;
                if (e instanceof SocketTimeoutException) {
                    errorCode = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT;
                }
                callBack.onFailure(new EduAIError(errorCode, e.getMessage()));
            }
        });
    }


    /**
     * 作业批改-课堂中题目分割
     *
     * @param params
     * @param callBack
     */
    public void requestAfterClassTopic(final EduAIAfterClassTopicParams params, final EduAICommonCallBack callBack) {

        if (params != null && !BaseUtils.isEmptyStr(params.getImageBase64())) {
            // Start and end markers are written with a dedicated tag suffix so the round-trip time
            // can be seen in the log.
            Log.i(AIConfig.TAG + "_AfterClass", "requestAfterClassTopic start");
            EduAIAfterClassTopicRequest request = new EduAIAfterClassTopicRequest();
            Base base = createBase(mContext);
            request.setBase(base);
            request.setImageBase64(params.getImageBase64());
            request.setType(params.getType());
            request.setExt(params.getExt());
            EduAIAfterClassTopicParams reportParams = new EduAIAfterClassTopicParams();
            reportParams.setExt(params.getExt());
            reportParams.setType(params.getType());
            reportParams.setImageBase64("");
            // Recorded under "after_class_topic_segmentation", with type and ext kept and the
            // image blanked.
            setEduAIParams(reportParams, "after_class_topic_segmentation");
            setBasicParams(base);
            ServiceGenerator.createService(BASEURL, IAfterClassService.class).topicSegmentation(request).enqueue(new Callback<EduAIAfterClassTopicResponse>() {
                @Override
                public void onResponse(Call<EduAIAfterClassTopicResponse> call, Response<EduAIAfterClassTopicResponse> response) {
                    Log.i(AIConfig.TAG + "_AfterClass", "requestAfterClassTopic end");

                    if (callBack == null) {
                        Logcat.e(AIConfig.TAG, "requestAfterClassTopic onResponse callBack is null");
                        return;
                    }
                    if (response == null) {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                        return;
                    }

                    EduAIAfterClassTopicResponse body = response.body();
                    if (body != null) {
                        // A second end marker is logged only when a body exists, which separates
                        // empty replies from parsed ones in the log.
                        Log.i(AIConfig.TAG + "_AfterClass", "requestAfterClassTopic end2");
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                            callBack.onSuccess(body);
                        } else {
                            refreshToken(response.body().getCode());
                            setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                            callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                    body.getTraceId()));
                        }

                    } else {
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    }
                }

                @Override
                public void onFailure(Call<EduAIAfterClassTopicResponse> call, Throwable t) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                    if (callBack == null) {
                        Logcat.e(AIConfig.TAG, "requestAfterClassTopic onFailure callBack is null");
                        return;
                    }
                    final String errorCode =
                            t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                    callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
                }
            });
        } else {
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
        }
    }


    /**
     * Shares its request type and validation with requestAfterClassTopic, but calls
     * correctRecognition and returns EduAIAfterClassCorrectResponse.
     */
    public void requestAfterClassCorrect(final EduAIAfterClassTopicParams params, final EduAICommonCallBack callBack) {

        if (params != null && !BaseUtils.isEmptyStr(params.getImageBase64())) {
            Log.i(AIConfig.TAG + "_AfterClass", "requestAfterClassCorrect start");
            EduAIAfterClassTopicRequest request = new EduAIAfterClassTopicRequest();
            Base base = createBase(mContext);
            request.setBase(base);
            request.setImageBase64(params.getImageBase64());
            request.setType(params.getType());
            request.setExt(params.getExt());
            EduAIAfterClassTopicParams reportParams = new EduAIAfterClassTopicParams();
            reportParams.setExt(params.getExt());
            reportParams.setType(params.getType());
            reportParams.setImageBase64("");
            // Recorded under "correct_recognition" with the image blanked.
            setEduAIParams(reportParams, "correct_recognition");
            setBasicParams(base);
            ServiceGenerator.createService(BASEURL, IAfterClassService.class).correctRecognition(request).enqueue(new Callback<EduAIAfterClassCorrectResponse>() {
                @Override
                public void onResponse(Call<EduAIAfterClassCorrectResponse> call, Response<EduAIAfterClassCorrectResponse> response) {

                    if (callBack == null) {
                        Log.e(AIConfig.TAG + "_AfterClass", "requestAfterClassCorrect callBack is null");
                        return;
                    }
                    if (response == null) {
                        setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                        callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                        return;
                    }

                    Log.i(AIConfig.TAG + "_AfterClass", "requestAfterClassCorrect end");
                    EduAIAfterClassCorrectResponse body = response.body();
                    if (body != null) {
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                            callBack.onSuccess(body);
                        } else {
                            refreshToken(response.body().getCode());
                            setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                            callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                    body.getTraceId()));
                        }

                    } else {
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    }
                }

                @Override
                public void onFailure(Call<EduAIAfterClassCorrectResponse> call, Throwable t) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                    // The error code is chosen before the callback check. A null callback only
                    // skips delivery, not the record made just above.
                    final String errorCode =
                            t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                    if (callBack != null) {
                        callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
                    }
                }
            });
        } else {
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
        }
    }


    /**
     * EDUAI 人脸注册接口
     *
     * @param params   请求参数
     * @param callBack 回调接口
     */
    public void requestFaceEnroll(final EduAIFaceEnrollParams params, final EduAICommonCallBack<EduAIFaceEnrollResponse> callBack) {

        // At least one image source must be non-empty. TextUtils.isEmpty treats null and "" alike.
        if (params == null || (TextUtils.isEmpty(params.getImage()) && TextUtils.isEmpty(params.getImageUrl()))) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIFaceEnrollRequest request = new EduAIFaceEnrollRequest();
        request.setBase(createBase(mContext));
        request.setImage(params.getImage());
        request.setImageUrl(params.getImageUrl());
        request.setDbName(params.getDbName());
        request.setExtParams(params.getExtParams());
        request.setProps(params.getProps());
        request.setEnableLive(params.isEnableLive());

        // The request is logged through toString. No record is made through setEduAIParams or
        // setBasicParams for this endpoint.
        Logcat.i(AIConfig.TAG, request.toString());

        ServiceGenerator.createService(BASEURL, IFaceService.class).faceEnroll(request).enqueue(new Callback<EduAIFaceEnrollResponse>() {
            @Override
            public void onResponse(Call<EduAIFaceEnrollResponse> call, Response<EduAIFaceEnrollResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIFaceEnrollResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        // The body code is turned into a String by concatenation with "", so a
                        // null code becomes the text "null".
                        callBack.onFailure(new EduAIError(body.getCode() + "", body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }
            }

            @Override
            public void onFailure(Call<EduAIFaceEnrollResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }

    /**
     * EDUAI 人脸删除接口
     */
    public void requestFaceDelete(EduAIFaceDeleteParams params, EduAICommonCallBack<EduAIFaceDeleteResponse> callBack) {
        if (params == null || BaseUtils.isEmptyStr(params.getImageId())) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIFaceDeleteRequest request = new EduAIFaceDeleteRequest();
        request.setBase(createBase(mContext));

        request.setImageId(params.getImageId());
        request.setExtParams(params.getExtParams());
        ServiceGenerator.createService(BASEURL, IFaceService.class).faceDelete(request).enqueue(new Callback<EduAIFaceDeleteResponse>() {
            @Override
            public void onResponse(Call<EduAIFaceDeleteResponse> call, Response<EduAIFaceDeleteResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    // A null response is reported without a record, unlike the null-body branch
                    // below, which records the HTTP status.
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIFaceDeleteResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        // The traceId is appended to the message after a tab instead of being
                        // passed as its own argument, and a business error is not recorded here.
                        callBack.onFailure(new EduAIError(body.getCode() + "", body.getDesc() + "\t traceId = " + body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }

            }

            @Override
            public void onFailure(Call<EduAIFaceDeleteResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });
    }

    /**
     * EDUAI 人脸验证接口
     */
    public void requestFaceVerify(EduAIFaceVerifyParams params, EduAICommonCallBack<EduAIFaceVerifyResponse> callBack) {

        if (params == null || (TextUtils.isEmpty(params.getImage()) && TextUtils.isEmpty(params.getImageUrl()))) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIFaceVerifyRequest request = new EduAIFaceVerifyRequest();
        request.setBase(createBase(mContext));

        request.setImage(params.getImage());
        request.setImageUrl(params.getImageUrl());
        request.setDbName(params.getDbName());
        request.setExtParams(params.getExtParams());
        request.setScore(params.getScore());
        request.setTopN(params.getTopN());
        request.setEnableQA(params.isEnableQA());
        request.setEnableLive(params.isEnableLive());
        ServiceGenerator.createService(BASEURL, IFaceService.class).faceVerify(request).enqueue(new Callback<EduAIFaceVerifyResponse>() {
            @Override
            public void onResponse(Call<EduAIFaceVerifyResponse> call, Response<EduAIFaceVerifyResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIFaceVerifyResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }

            }

            @Override
            public void onFailure(Call<EduAIFaceVerifyResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });
    }

    /**
     * Combined face and voice verification. Each part is validated in turn before one request
     * carrying both is sent.
     */
    public void requestMultiVerify(EduAIMultiVerifyParams eduAIMultiVerifyParams, EduAICommonCallBack<EduAIMultiVerifyResponse> callBack) {
        if (eduAIMultiVerifyParams == null) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIMultiFaceRequest faceRequest = eduAIMultiVerifyParams.getFaceRequest();
        EduAIMultiVoiceRequest voiceRequest = eduAIMultiVerifyParams.getVoiceRequest();


        // The face part needs an image URL or Base64. When the callback is null, any failed check
        // just logs and returns.
        if (faceRequest == null || (TextUtils.isEmpty(faceRequest.getImageUrl()) && TextUtils.isEmpty(faceRequest.getImageBase64()))) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            } else {

                Logcat.w(AIConfig.TAG, " faceRequest is null");
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            }

            return;

        } else if (0 >= faceRequest.getScore() || faceRequest.getScore() > 1) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            } else {
                Logcat.w(AIConfig.TAG, " faceRequest score is not in [0,1]");
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_PARAM_IS_INVALID));
            }


            return;
        } else if (faceRequest.getTopN() <= 0) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            } else {

                Logcat.w(AIConfig.TAG, " faceRequest topN is not than 0");
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_PARAM_IS_INVALID));
            }


            return;
        }

        // The voice part needs Base64 audio, an audio URL, or audio bytes. Any one of the three is
        // enough.
        if (voiceRequest == null || (TextUtils.isEmpty(voiceRequest.getAudioBase64()) && TextUtils.isEmpty(voiceRequest.getAudioUrl()) && voiceRequest.getAudioBytes() == null)
        ) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
            } else {

                Logcat.w(AIConfig.TAG, " voiceRequest is null");
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            }
            return;
        } else if (voiceRequest.getTopN() <= 0) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            } else {

                Logcat.w(AIConfig.TAG, " faceRequest topN is not than 0");
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_PARAM_IS_INVALID));
            }

            return;
        }

        EduAIMultiVerifyRequest request = new EduAIMultiVerifyRequest();
        Base base = createBase(mContext);
        // Both parts are copied field by field into the transport types, so a field added to the
        // input classes needs a matching copy line here to be sent.
        MultiFaceRequest multiFaceRequest = new MultiFaceRequest();
        multiFaceRequest.setDbName(faceRequest.getDbName());
        multiFaceRequest.setEnableLive(faceRequest.isEnableLive());
        multiFaceRequest.setEnableQA(faceRequest.isEnableQA());
        multiFaceRequest.setScore(faceRequest.getScore());
        multiFaceRequest.setImageUrl(faceRequest.getImageUrl());
        multiFaceRequest.setImageBase64(faceRequest.getImageBase64());
        multiFaceRequest.setTopN(faceRequest.getTopN());
        MultiVoiceRequest multiVoiceRequest = new MultiVoiceRequest();
        multiVoiceRequest.setDbName(voiceRequest.getDbName());
        multiVoiceRequest.setAudioBase64(voiceRequest.getAudioBase64());
        multiVoiceRequest.setAudioBytes(voiceRequest.getAudioBytes());
        multiVoiceRequest.setAudioUrl(voiceRequest.getAudioUrl());
        multiVoiceRequest.setEncoding(voiceRequest.getEncoding());
        multiVoiceRequest.setTopN(voiceRequest.getTopN());
        multiVoiceRequest.setEncoding(voiceRequest.getEncoding());
        request.setFaceRequest(multiFaceRequest);
        request.setVoiceRequest(multiVoiceRequest);
        request.setBase(base);
        // The full combined request, including any image and audio data, is logged as JSON.
        Logcat.i("request    \t\t" + new Gson().toJson(request));

        ServiceGenerator.createService(BASEURL, IFaceService.class).multiVerify(request).enqueue(new Callback<EduAIMultiVerifyResponse>() {
            @Override
            public void onResponse(Call<EduAIMultiVerifyResponse> call, Response<EduAIMultiVerifyResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                // In this method's callbacks, none of the failures is recorded through
                // setErrorInfo. Business errors still call refreshToken.
                if (response == null) {


                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIMultiVerifyResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());

                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }

            }

            @Override
            public void onFailure(Call<EduAIMultiVerifyResponse> call, Throwable t) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;

                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }
    /**
     * Voiceprint enrollment from Base64, URL or raw bytes. Bytes alone are enough, because only
     * all three missing is rejected.
     */
    public void requestVoiceEnroll(EduAIVoiceEnrollParams params, EduAICommonCallBack<EduAIVoiceEnrollResponse> callBack) {

        if (params == null || (TextUtils.isEmpty(params.getAudioBase64()) && TextUtils.isEmpty(params.getAudioUrl()) && params.getAudioBytes() == null)
        ) {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIVoiceEnrollRequest request = new EduAIVoiceEnrollRequest();
        request.setBase(createBase(mContext));
        request.setAudioBase64(params.getAudioBase64());
        request.setAudioBytes(params.getAudioBytes());
        request.setAudioUrl(params.getAudioUrl());
        request.setEncoding(params.getEncoding());
        request.setDbName(params.getDbName());
        request.setExtParams(params.getExtParams());
        request.setProps(params.getProps());

        // The request is logged through toString, and nothing is recorded through setEduAIParams
        // or setBasicParams.
        Logcat.i(AIConfig.TAG, request.toString());

        ServiceGenerator.createService(BASEURL, IVoiceService.class).voiceEnroll(request).enqueue(new Callback<EduAIVoiceEnrollResponse>() {
            @Override
            public void onResponse(Call<EduAIVoiceEnrollResponse> call, Response<EduAIVoiceEnrollResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {

                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIVoiceEnrollResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        callBack.onFailure(new EduAIError(body.getCode() + "", body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }
            }

            @Override
            public void onFailure(Call<EduAIVoiceEnrollResponse> call, Throwable t) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }
    /**
     * Voiceprint verification with score and topN. A null params object and missing audio are
     * reported in separate branches with the same error.
     */
    public void requestVoiceVerify(EduAIVoiceVerifyParams params, EduAICommonCallBack<EduAIVoiceVerifyResponse> callBack) {


        if (params != null) {
            if (TextUtils.isEmpty(params.getAudioBase64()) && TextUtils.isEmpty(params.getAudioUrl()) && params.getAudioBytes() == null) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, " callBack is null");
                    return;
                }
                callBack.onFailure(
                        new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                                EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
                return;

            }
        } else {
            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIVoiceVerifyRequest request = new EduAIVoiceVerifyRequest();
        request.setBase(createBase(mContext));
        // Optional audio fields and the encoding are set only when present, so an empty encoding
        // string is left unset instead of being sent as "".
        if (!TextUtils.isEmpty(params.getAudioBase64()))
            request.setAudioBase64(params.getAudioBase64());
        if (params.getAudioBytes() != null)
            request.setAudioBytes(params.getAudioBytes());
        if (!TextUtils.isEmpty(params.getAudioUrl()))
            request.setAudioUrl(params.getAudioUrl());
        if (!TextUtils.isEmpty(params.getEncoding()))
            request.setEncoding(params.getEncoding());
        request.setDbName(params.getDbName());

        request.setExtParams(params.getExtParams());
        // score and topN are sent without range checks, unlike the voice part of
        // requestMultiVerify.
        request.setScore(params.getScore());
        request.setTopN(params.getTopN());

        ServiceGenerator.createService(BASEURL, IVoiceService.class).voiceVerify(request).enqueue(new Callback<EduAIVoiceVerifyResponse>() {
            @Override
            public void onResponse(Call<EduAIVoiceVerifyResponse> call, Response<EduAIVoiceVerifyResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {

                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIVoiceVerifyResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }
            }

            @Override
            public void onFailure(Call<EduAIVoiceVerifyResponse> call, Throwable t) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }

    /**
     * Deletes one voice feature. Both dbName and featureId must be non-empty.
     */
    public void requestVoiceDelete(EduAIVoiceDeleteParams params, EduAICommonCallBack<EduAIVoiceDeleteResponse> callBack) {
        if (params == null || TextUtils.isEmpty(params.getDbName()) || TextUtils.isEmpty(params.getFeatureId())) {

            if (callBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIVoiceDeleteRequest request = new EduAIVoiceDeleteRequest();
        request.setBase(createBase(mContext));

        request.setDbName(params.getDbName());
        request.setFeatureId(params.getFeatureId());
        ServiceGenerator.createService(BASEURL, IVoiceService.class).voiceDelete(request).enqueue(new Callback<EduAIVoiceDeleteResponse>() {
            @Override
            public void onResponse(Call<EduAIVoiceDeleteResponse> call, Response<EduAIVoiceDeleteResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIVoiceDeleteResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }

            }

            @Override
            public void onFailure(Call<EduAIVoiceDeleteResponse> call, Throwable t) {
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }

    /**
     * 作业组卷接口
     *
     * @param params
     * @param callBack
     */
    @Deprecated
    public void requestHomeWorkCombination(EduAIHomeWorkCombinationParams params,
                                           final EduAICommonCallBack<EduAIHomeWorkCombinationResponse> callBack) {

        // The callback is required, so a null one only logs and nothing is sent.
        if (callBack == null) {
            Logcat.e(AIConfig.TAG, "requestHomeWorkCombination callback is null");
            return;
        }
        // subjectCode and phaseCode must be non-null, and candidatePageIdList must have at least
        // one entry. For example, an empty id list is rejected as a missing parameter.
        if (params == null || params.getSubjectCode() == null || params.getPhaseCode() == null || params.getCandidatePageIdList() == null || params.getCandidatePageIdList().size() <= 0) {

            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        // At least one of imageUrlList or imageBase64List must be non-empty according to
        // BaseUtils.isEmptyList.
        if (BaseUtils.isEmptyList(params.getImageUrlList()) && BaseUtils.isEmptyList(params.getImageBase64List())) {
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;


        }
        EduAIHomeWorkCombinationRequest request = new EduAIHomeWorkCombinationRequest();
        Base base = createBase(mContext);
        request.setBase(base);
        request.setCandidatePageIdList(params.getCandidatePageIdList());
        request.setExt(params.getExt());
        request.setImageBase64List(params.getImageBase64List());
        request.setImageUrlList(params.getImageUrlList());
        request.setPhaseCode(params.getPhaseCode());
        request.setSubjectCode(params.getSubjectCode());
        request.setReturnImageUrl(params.isReturnImageUrl());
        EduAIHomeWorkCombinationParams reportParams = new EduAIHomeWorkCombinationParams();
        reportParams.setExt(params.getExt());
        reportParams.setCandidatePageIdList(params.getCandidatePageIdList());
        reportParams.setPhaseCode(params.getPhaseCode());
        reportParams.setSubjectCode(params.getSubjectCode());
        // The recorded copy replaces the Base64 image list with a new empty list and keeps the URL
        // list and the other fields.
        reportParams.setImageBase64List(new ArrayList<String>());
        reportParams.setImageUrlList(params.getImageUrlList());
        reportParams.setReturnImageUrl(params.isReturnImageUrl());
        setEduAIParams(reportParams, "ocr_homework_combination");

        setBasicParams(base);
        ServiceGenerator.createService(BASEURL, IHomeWorkService.class).homeworkCombination(request).enqueue(new Callback<EduAIHomeWorkCombinationResponse>() {
            @Override
            public void onResponse(Call<EduAIHomeWorkCombinationResponse> call, Response<EduAIHomeWorkCombinationResponse> response) {
                if (callBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIHomeWorkCombinationResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        callBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        setErrorInfo(String.valueOf(body.getCode()), body.getDesc(), body.getTraceId(), "serverError");
                        callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    // Exceptions while recording or reporting the HTTP error are caught and
                    // ignored, so a failure inside this branch produces no callback.
                    try {
                        setErrorInfo(String.valueOf(response.code()), response.raw().message(), "", "serverError");
                        callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                        Logcat.e(response.raw().code() + " ---  " + response.raw().message());
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailure(Call<EduAIHomeWorkCombinationResponse> call, Throwable t) {
                setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR, (t == null ? "" : t.getMessage()), "", "serverError");
                if (callBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                callBack.onFailure(new EduAIError(AiErrorCodeMsg.CODE_HTTP_ERROR, t == null ? "" : t.getMessage()));
            }
        });
    }

    /**
     * Serializes params with Gson and passes the JSON, the action label and an empty third
     * argument to setRequestParams. Any exception is logged and swallowed, so a recording failure
     * never stops the request that follows.
     */
    public void setEduAIParams(Object params, String action) {
        try {
            setRequestParams(new Gson().toJson(params), action, "");
        } catch (Exception e) {
            Logcat.e(AIConfig.TAG, "startEvaluationService  " + "e=" + BaseUtils.getJson(e));
        }

    }


    /**
     * Face liveness verification from a video given as Base64 or URL, with action list, score,
     * topN and flags copied unchanged.
     */
    public void requestFaceLiveVerify(EduAIFaceLiveVerifyParams eduAIFaceLiveVerifyParams, EduAICommonCallBack<EduAIFaceLiveVerifyResponse> eduAICommonCallBack) {
        // At least one video source must be non-empty. Otherwise onFailure gets the
        // missing-parameter error without a request being sent.
        if (eduAIFaceLiveVerifyParams == null || (TextUtils.isEmpty(eduAIFaceLiveVerifyParams.getVideoBase64()) && TextUtils.isEmpty(eduAIFaceLiveVerifyParams.getVideoUrl()))) {

            if (eduAICommonCallBack == null) {
                Logcat.w(AIConfig.TAG, " callBack is null");
                return;
            }
            eduAICommonCallBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIFaceLiveVerifyRequest request = new EduAIFaceLiveVerifyRequest();
        request.setBase(createBase(mContext));

        request.setVideoBase64(eduAIFaceLiveVerifyParams.getVideoBase64());
        request.setVideoUrl(eduAIFaceLiveVerifyParams.getVideoUrl());
        request.setActions(eduAIFaceLiveVerifyParams.getActions());
        request.setDbName(eduAIFaceLiveVerifyParams.getDbName());
        request.setExtParams(eduAIFaceLiveVerifyParams.getExtParams());

        request.setScore(eduAIFaceLiveVerifyParams.getScore());
        request.setTopN(eduAIFaceLiveVerifyParams.getTopN());
        request.setEnableQA(eduAIFaceLiveVerifyParams.isEnableQA());
        request.setEnableLive(eduAIFaceLiveVerifyParams.isEnableLive());
        ServiceGenerator.createService(BASEURL, IFaceService.class).faceLiveVerify(request).enqueue(new Callback<EduAIFaceLiveVerifyResponse>() {
            @Override
            public void onResponse(Call<EduAIFaceLiveVerifyResponse> call, Response<EduAIFaceLiveVerifyResponse> response) {
                if (eduAICommonCallBack == null) {
                    Logcat.w(AIConfig.TAG, "requestImageOptimization callBack is null");
                    return;
                }
                if (response == null) {
                    eduAICommonCallBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIFaceLiveVerifyResponse body = response.body();
                if (body != null) {
                    if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                        eduAICommonCallBack.onSuccess(body);
                    } else {
                        refreshToken(response.body().getCode());
                        eduAICommonCallBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                body.getTraceId()));
                    }

                } else {
                    eduAICommonCallBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                }

            }

            @Override
            public void onFailure(Call<EduAIFaceLiveVerifyResponse> call, Throwable t) {
                if (eduAICommonCallBack == null) {
                    Logcat.e(AIConfig.TAG, "requestImageOptimization onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                eduAICommonCallBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }

    /**
     * English dictation correction from handwriting strokes. The callback is required before any
     * other check.
     */
    public void requestEnDictationCorrect(EduAIEnDictationCorrectParams eduAIEnDictationCorrectParams, EduAICommonCallBack<EduAIEnDictationCorrectResponse> eduAICommonCallBack) {
        if (eduAICommonCallBack == null) {
            Logcat.e(AIConfig.TAG, "requestEnDictationCorrect callback is null");
            return;
        }
        // A null or empty stroke list is rejected. answer, rect and samplingRatio are sent as
        // given, null included.
        if (eduAIEnDictationCorrectParams == null || eduAIEnDictationCorrectParams.getStrokes() == null || eduAIEnDictationCorrectParams.getStrokes().size() == 0) {

            eduAICommonCallBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        EduAIEnDictationCorrectRequest request = new EduAIEnDictationCorrectRequest();
        request.setBase(createBase(mContext));

        request.setStrokes(eduAIEnDictationCorrectParams.getStrokes());
        request.setRect(eduAIEnDictationCorrectParams.getRect());
        request.setSamplingRatio(eduAIEnDictationCorrectParams.getSamplingRatio());
        request.setAnswer(eduAIEnDictationCorrectParams.getAnswer());
        ServiceGenerator.createService(BASEURL, IDictationCorrectService.class).enDictationCorrect(request).enqueue(new Callback<EduAIEnDictationCorrectResponse>() {
            @Override
            public void onResponse(Call<EduAIEnDictationCorrectResponse> call, Response<EduAIEnDictationCorrectResponse> response) {
                if (eduAICommonCallBack == null) {
                    Logcat.e(AIConfig.TAG, "requestEnDictationCorrect onFailure callBack is null");
                    return;
                }
                if (response == null) {
                    setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");

                    eduAICommonCallBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                    return;
                }

                EduAIEnDictationCorrectResponse body = response.body();
                // A null body is reported with the HTTP status but not recorded. A null response,
                // by contrast, is recorded with the no-data code.
                if (body == null) {
                    eduAICommonCallBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                    return;
                }

                if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                    eduAICommonCallBack.onSuccess(body);
                } else {
                    refreshToken(response.body().getCode());
                    eduAICommonCallBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                            body.getTraceId()));
                }
            }

            @Override
            public void onFailure(Call<EduAIEnDictationCorrectResponse> call, Throwable t) {
                if (eduAICommonCallBack == null) {
                    Logcat.e(AIConfig.TAG, "requestEnDictationCorrect onFailure callBack is null");
                    return;
                }
                final String errorCode =
                        t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT : AiErrorCodeMsg.CODE_HTTP_ERROR;
                eduAICommonCallBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));
            }
        });

    }

    public void requestBatchOCR(EduAIBatchOCRParams params, EduAICallBack callBack) {

    }

    /**
     * 获取SDK配置
     *
     * @param appId    应用id
     * @param sign     token
     * @param callBack 回调
     */
    protected void getSDKConfig(String appId, String sign, final EduAICommonCallBack<SDKConfig> callBack) {
        // Fetches SDK settings for an appId, using the access token as the sign argument. The
        // callback must exist, and both appId and sign must be non-empty.
        Logcat.d(AIConfig.TAG, "getSDKConfig");
        if (callBack == null) {
            Logcat.e(AIConfig.TAG, "getSDKConfig callback is null");
            return;
        }
        // An empty appId and an empty sign are reported with the same missing-parameter error, and
        // only the log line tells them apart.
        if (TextUtils.isEmpty(appId)) {
            Logcat.e(AIConfig.TAG, "getSDKConfig appId is null");
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        if (TextUtils.isEmpty(sign)) {
            Logcat.e(AIConfig.TAG, "getSDKConfig token is null");
            callBack.onFailure(
                    new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING,
                            EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }

        // The config call goes to BASEURL with appId and sign as separate arguments. No Base or
        // report record is attached.
        ServiceGenerator.createService(BASEURL, ISDKConfigService.class).getSDKConfig
                (appId, sign).
                enqueue(new Callback<SDKConfig>() {
                    @Override
                    public void onResponse(Call<SDKConfig> call, Response<SDKConfig> response) {
                        if (callBack == null) {
                            Logcat.e(AIConfig.TAG, "requestEnDictationCorrect onFailure " +
                                    "callBack is null");
                            return;
                        }
                        if (response == null) {
                            setErrorInfo(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA, EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA, "", "serverError");

                            callBack.onFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA,
                                    EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA));
                            return;
                        }

                        SDKConfig body = response.body();
                        if (body == null) {
                            callBack.onFailure(new EduAIError(String.valueOf(response.code()), response.raw().message()));
                            return;
                        }

                        // A non-success code is passed to onFailure with its traceId. No token
                        // refresh is attempted here.
                        if (EduAIErrorConfig.EduAIErrorCode.CODE_SUCCESS.equals(body.getCode())) {
                            callBack.onSuccess(body);
                        } else {
                            callBack.onFailure(new EduAIError(body.getCode(), body.getDesc(),
                                    body.getTraceId()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SDKConfig> call, Throwable t) {
                        if (callBack == null) {
                            Logcat.e(AIConfig.TAG, "requestEnDictationCorrect onFailure callBack is null");
                            return;
                        }
                        final String errorCode =
                                t instanceof SocketTimeoutException ? EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_TIME_OUT :
                                        AiErrorCodeMsg.CODE_HTTP_ERROR;
                        callBack.onFailure(new EduAIError(errorCode, t == null ? "" : t.getMessage()));

                    }
                });

    }

    /**
     * SDK 初始化获取token后拉取SDK配置
     *
     * @param sign
     * @param callBack
     */
    private void getSDKConfigProxy(final String appId, String sign, final EduAIInitCallback
            callBack) {
        // Bridges the config fetch into init. Both onSuccess and onFailure of the fetch end in the
        // init callback's onSuccess, so init success depends only on the token step.
        getSDKConfig(appId, sign, new EduAICommonCallBack<SDKConfig>() {
            @Override
            public void onSuccess(SDKConfig sdkConfig) {
                if (callBack != null) {
                    // The init callback fires before the config is checked or applied, so settings
                    // from AISDKConfigManager may not be active yet when the caller continues.
                    callBack.onSuccess();
                }
                // Missing data at any level ends quietly after success has already been reported.
                // Only a full data.sdkConfig reaches the manager.
                if (sdkConfig == null || sdkConfig.getData() == null || sdkConfig.getData().getSdkConfig() == null) {
                    return;
                }
                SDKConfig.DataBean.SdkConfigBean sdkConfigBean = sdkConfig.getData().getSdkConfig();
                // Hands the config block to AISDKConfigManager, which is reached only on this
                // success path.
                AISDKConfigManager.get().requestSDKConfig(sdkConfigBean);
            }

            @Override
            public void onFailure(EduAIError error) {
                // A failed config fetch is still reported to the caller as init success, and the
                // error itself is discarded.
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }


}
