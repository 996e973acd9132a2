/*
 * Public entry point of the SDK. An init overload validates its parameters, writes endpoints and
 * credentials into static BaseService fields, then asks for an access token and reports the
 * outcome through the init callback. Every feature method passes its arguments unchanged to the
 * AIService singleton, which answers through the callback given. initCommon must run first,
 * through either init overload: it stores the application context that updateChannelNo reads, and
 * it starts MMKV, AIService and the offline services. The two init overloads differ only in how
 * the gRPC address is checked and built.
 */
package com.iflytek.api;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.api.base.EduAIAuthParams;
import com.iflytek.api.base.EduAICallBack;
import com.iflytek.api.base.EduAICommonCallBack;
import com.iflytek.api.base.EduAIInitParams;
import com.iflytek.api.callback.EduAIInitCallback;
import com.iflytek.api.callback.exception.AIException;
import com.iflytek.api.param.EduAIAfterClassTopicParams;
import com.iflytek.api.param.EduAIChineseCompositionCorrectParams;
import com.iflytek.api.param.EduAICommonOCRParams;
import com.iflytek.api.param.EduAICompositionCorrectionParams;
import com.iflytek.api.param.EduAICorrectionParams;
import com.iflytek.api.param.EduAIFaceDeleteParams;
import com.iflytek.api.param.EduAIFaceEnrollParams;
import com.iflytek.api.param.EduAIFaceLiveVerifyParams;
import com.iflytek.api.param.EduAIFaceVerifyParams;
import com.iflytek.api.param.EduAIHomeWorkCombinationParams;
import com.iflytek.api.param.EduAIImageOptimParams;
import com.iflytek.api.param.EduAIMultiVerifyParams;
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
import com.iflytek.logging.Logcat;
import com.iflytek.mode.request.auth.BaseBean;
import com.iflytek.mode.request.report.EduAIEngineReportRequest;
import com.iflytek.mode.request.report.EduAIUploadLogRequest;
import com.iflytek.mode.request.teaching.EduAIBatchOCRParams;
import com.iflytek.mode.request.teaching.EduAIPhotoPreprocessParams;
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
import com.iflytek.mode.response.ocr.EduAIOCRResponse;
import com.iflytek.mode.response.ocr.OcrResponse;
import com.iflytek.mode.response.pigai.ChineseCorrectionResponse;
import com.iflytek.mode.response.pigai.CorrectiongResponse;
import com.iflytek.mode.response.pigai.DetectLineResponse;
import com.iflytek.mode.response.pigai.EduAIChineseCompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICompositionCorrectResponse;
import com.iflytek.mode.response.pigai.EduAICorrectionResponse;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.mode.response.teaching.EduAIPageDetectResponse;
import com.iflytek.mode.response.voice.EduAIVoiceDeleteResponse;
import com.iflytek.mode.response.voice.EduAIVoiceEnrollResponse;
import com.iflytek.mode.response.voice.EduAIVoiceVerifyResponse;
import com.iflytek.model.request.correctiong.CorrectionChineseRequest;
import com.iflytek.model.request.correctiong.CorrectiongRequest;
import com.iflytek.model.request.wr.WrRequest;
import com.iflytek.serivces.AIService;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.uplog.service.EduAIOfflineService;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIMatchesUtils;
import com.iflytek.utils.FileUtils;
import com.iflytek.utils.SharedPreferenceUtil;
import com.tencent.mmkv.MMKV;

import java.io.ObjectStreamException;
import java.util.List;
import java.util.Map;

public class Ai {
    /**
     * Set when the class is built and again in initCommon. The feature methods call
     * AIService.getInstance() directly instead of using this field.
     */
    private AIService aiService = AIService.getInstance();
    /**
     * Application context, null until an init overload has run.
     */
    private Context mContext;

    public static Ai getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is created the first time getInstance runs, and class
     * initialisation makes that happen only once.
     */
    private static class SingletonHolder {
        private static final Ai instance = new Ai();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Serialization hook that swaps any deserialized copy for the singleton.
     */
    private Object readResolve() throws ObjectStreamException {
        return SingletonHolder.instance;
    }

    private Ai() {
    }

    /**
     * 初始化参数
     */
    public void initEduAIAbility(Context context, EduAIInitParams params, final EduAIInitCallback mEduaiInitCallback) {
        // Runs before any check, so the context and services are set up even when this call then
        // reports an error; a null context throws here.
        initCommon(context);
        // With no callback, the call only logs and returns, and no token is requested.
        if (mEduaiInitCallback == null) {
            Logcat.e(AIConfig.TAG, "initEduAIAbility callback is null");
            return;
        }
        if (params == null) {
            mEduaiInitCallback.onError(new AIException(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        // All three addresses are required; any empty one ends the call with the parameter-missing
        // error.
        if (BaseUtils.isEmptyStr(params.getgRPCUrl())
                || BaseUtils.isEmptyStr(params.getAuthUrl())
                || BaseUtils.isEmptyStr(params.getHttpUrl())) {
            mEduaiInitCallback.onError(new AIException(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        // Format checks: the gRPC host is checked together with its port. Failures keep the
        // parameter-missing code but carry the gRPC address message.
        if (!EduAIMatchesUtils.isGRPCUrl(params.getgRPCUrl(), params.getGRPCPort()) || !EduAIMatchesUtils.isBaseurl(params.getAuthUrl()) || !EduAIMatchesUtils.isBaseurl(params.getHttpUrl())) {
            mEduaiInitCallback.onError(new AIException(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_GRPC_ADDRESS));
            return;
        }
        // Static fields shared with the other services, written before the token request is made.
        // BASEURL and BASEDOMAINURL both take the HTTP URL.
        BaseService.AUTHURL = params.getAuthUrl();
        BaseService.BASEURL = params.getHttpUrl();
        BaseService.BASEDOMAINURL = params.getHttpUrl();
        BaseService.IS_OPENTLS = params.isEncryption();
        // Host and port are joined here: host "grpc.host" with port 8443 gives "grpc.host:8443".
        BaseService.BASEAIGRPCURL = params.getgRPCUrl() + ":" + params.getGRPCPort();
        Logcat.i(AIConfig.TAG, "初始化本地参数完成!");
        String channelNo = params.getChannelNo();
        // An empty channel number falls back to the app's package name, and the resulting value is
        // stored in BaseService.df.
        if (BaseUtils.isEmptyStr(channelNo)) {
            channelNo = context.getPackageName();
        }
        BaseService.appId = params.getAppId();
        BaseService.appKey = params.getAppKey();
        BaseService.uid = params.getUid();
        BaseService.df = channelNo;
        // The token request uses the same credentials just stored. This wrapper passes its success
        // or error to the caller's callback, so init finishes only when that callback fires.
        aiService.getAccessTokenV3(params.getAppId(), params.getAppKey(), params.getUid(), channelNo, new EduAIInitCallback() {
            @Override
            public void onSuccess() {
                if (mEduaiInitCallback != null) {
                    mEduaiInitCallback.onSuccess();
                }
            }

            @Override
            public void onError(AIException exception) {
                if (mEduaiInitCallback != null) {
                    mEduaiInitCallback.onError(exception);
                }
            }
        });
    }

    /**
     * 初始化参数(gRPC地址不拼接端口号)
     */
    public void initEduAIAbility(Context context, EduAIAuthParams params, final EduAIInitCallback mEduaiInitCallback) {
        // Same flow as the other overload with EduAIAuthParams, but without the separate
        // empty-address check.
        initCommon(context);
        if (mEduaiInitCallback == null) {
            Logcat.e(AIConfig.TAG, "initEduAIAbility callback is null");
            return;
        }
        if (params == null) {
            mEduaiInitCallback.onError(new AIException(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_REQUEST_PARAMETER_MISSING));
            return;
        }
        // The gRPC address is checked on its own by isGrpcPort, since it must already include its
        // port.
        if (!EduAIMatchesUtils.isGrpcPort(params.getgRPCUrl()) || !EduAIMatchesUtils.isBaseurl(params.getAuthUrl()) || !EduAIMatchesUtils.isBaseurl(params.getHttpUrl())) {
            mEduaiInitCallback.onError(new AIException(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_GRPC_ADDRESS));
            return;
        }
        BaseService.AUTHURL = params.getAuthUrl();
        BaseService.BASEURL = params.getHttpUrl();
        BaseService.BASEDOMAINURL = params.getHttpUrl();
        BaseService.IS_OPENTLS = params.isEncryption();
        // Stored exactly as given; no port is appended.
        BaseService.BASEAIGRPCURL = params.getgRPCUrl();
        Logcat.i(AIConfig.TAG, "初始化本地参数完成!");
        String channelNo = params.getChannelNo();
        if (BaseUtils.isEmptyStr(channelNo)) {
            channelNo = context.getPackageName();
        }
        BaseService.appId = params.getAppId();
        BaseService.appKey = params.getAppKey();
        BaseService.uid = params.getUid();
        BaseService.df = channelNo;
        aiService.getAccessTokenV3(params.getAppId(), params.getAppKey(), params.getUid(), channelNo, new EduAIInitCallback() {
            @Override
            public void onSuccess() {
                if (mEduaiInitCallback != null) {
                    mEduaiInitCallback.onSuccess();
                }
            }

            @Override
            public void onError(AIException exception) {
                if (mEduaiInitCallback != null) {
                    mEduaiInitCallback.onError(exception);
                }
            }
        });
    }

    /**
     * Changes the channel number only in the saved base request JSON: it reads it, parses it into
     * a BaseBean, sets df and writes it back. BaseService.df keeps its value. It needs mContext,
     * so an init overload must have run first. When the stored text parses to null, nothing is
     * written.
     */
    public void updateChannelNo(String channelNo) {
        String basejson = SharedPreferenceUtil.getInstance(mContext).getString("EDU_AI_INIT_BASE_JSON");
        BaseBean baseRequest = new Gson().fromJson(BaseUtils.getString(basejson),
                new TypeToken<BaseBean>() {
                }.getType());
        if (baseRequest != null) {
            baseRequest.setDf(channelNo);
            SharedPreferenceUtil.getInstance(mContext).putString("EDU_AI_INIT_BASE_JSON", new Gson().toJson(baseRequest));
        }
    }

    /**
     * Asks for a token directly, with no checks and no change to the BaseService fields; the
     * callback is passed on as given.
     */
    public void getToken(String appId, String appSecret, String uid, String df, final EduAIInitCallback mEduaiInitCallback) {
        aiService.getAccessTokenV3(appId, appSecret, uid, df, mEduaiInitCallback);
    }

    private void initCommon(Context context) {
        // The application context is kept rather than the caller's context, so an Activity passed
        // in is not held after it ends.
        mContext = context.getApplicationContext();
        // MMKV is initialised before AIService and the offline services are started.
        MMKVInitialize(mContext);
        aiService = AIService.getInstance();
        aiService.init(mContext);
        // Starts the offline service and then the offline log upload service, both with the same
        // application context.
        AIOffline.getInstance().initOffline(mContext);
        //离线上传日志
        EduAIOfflineService.getInstance().init(mContext);
    }

    private void MMKVInitialize(final Context context) {
        // MMKV keeps its files in an "mmkv" folder under the app's files directory. Its native
        // library is loaded through ReLinker, which the LibLoader callback uses in place of the
        // default loader.
        MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String libName) {
                ReLinker.loadLibrary(context, libName);
            }
        });
    }

    /**
     * OCR识别
     */
    public void ocr(String imageData, String language, int width, AICallBack<OcrResponse> callBack) {
        // Passes the image data, language and width to AIService; the result comes back through
        // callBack.
        AIService.getInstance().ocr(imageData, language, width, callBack);
    }

    /**
     * OCR识别
     */
    public void eduAiOcr(EduAIOCRParams params, AICallBack<EduAIOCRResponse> callBack) {
        // Takes all OCR inputs in one params object; AIService answers with an EduAIOCRResponse.
        AIService.getInstance().eduAiOcr(params, callBack);
    }

    /**
     * 手写识别
     */
    public void handWriting(WrRequest wrJsonRequest, final AICallBack<TrajectoryResponse> callBack) {
        // Sends the trajectory request as given and answers with a TrajectoryResponse.
        AIService.getInstance().handWriting(wrJsonRequest, callBack);
    }

    /**
     * 英文手写识别
     */
    public void hwr(EduAITrajectoryParams params, final AICallBack<EduAIHWRResponse> callBack) {
        // English and Chinese handwriting use separate params and response types, and each call is
        // handled by its own AIService method.
        AIService.getInstance().hwr(params, callBack);
    }

    /**
     * 中文手写识别
     */
    public void hwrCN(EduAITrajectoryCNParams params, final AICallBack<EduAIHWRCNResponse> callBack) {
        AIService.getInstance().hwrCN(params, callBack);
    }

    /**
     * 翻译(空实现)
     */
    public void itrans(String from, String to, String imageData, AICallBack<TranslateResponse> callBack) {
    }

    /**
     * 写作
     */
    public void correctiong(CorrectiongRequest correctiongRequest, final AICallBack<CorrectiongResponse> callBack) {
        // Overloads of correctiong are chosen by parameter type; this one takes the raw
        // CorrectiongRequest.
        AIService.getInstance().correctiong(correctiongRequest, callBack);
    }

    /**
     * Forwards composition correction params unchanged and answers with an
     * EduAICompositionCorrectResponse.
     */
    public void correctComposition(EduAICompositionCorrectionParams params, AICallBack<EduAICompositionCorrectResponse> callBack) {
        AIService.getInstance().correctComposition(params, callBack);
    }

    /**
     * 中文写作批改
     */
    public void correctChineseComposition(CorrectionChineseRequest correctionChineseRequest, final AICallBack<ChineseCorrectionResponse> callBack) {
        // Request-object form of Chinese correction; the params overload below gives a different
        // response type.
        AIService.getInstance().correctChineseComposition(correctionChineseRequest, callBack);

    }

    /**
     * 英文作文批改
     */
    public void correctiong(EduAICorrectionParams params, final AICallBack<EduAICorrectionResponse> callBack) {
        // Params-object form of English correction, answering with an EduAICorrectionResponse.
        AIService.getInstance().correctiong(params, callBack);
    }


    /**
     * 中文作文批改
     */
    public void correctChineseComposition(EduAIChineseCompositionCorrectParams params, final AICallBack<EduAIChineseCompositionCorrectResponse> callBack) {
        AIService.getInstance().correctChineseComposition(params, callBack);

    }

    /**
     * Forwards both image forms and the extra map to AIService without checking them.
     */
    public void requestLineDetect(String imageUrl, String imageBase64, Map<String, Object> ext, AICallBack<DetectLineResponse> callBack) {
        AIService.getInstance().requestLineDetect(imageUrl, imageBase64, ext, callBack);
    }

    /*根据scene,获取AI base 调用的 路由地址
     */
    public void getAIBaseRoute(String scene, String ability, String protocolType, AICallBack<EduAIRouteResponse> callBack) {
        // scene, ability and protocolType are passed through unchanged, and the route comes back
        // in an EduAIRouteResponse.
        AIService.getInstance().getAIBaseRoute(scene, ability, protocolType, callBack);
    }

    /**
     * 拍题 切边
     */
    public void requestPageCut(EduAIPageCutParams params, EduAICommonCallBack callBack) {
        // This and the next two image calls use an untyped EduAICommonCallBack, so the response
        // type is set inside AIService.
        AIService.getInstance().requestPageCut(params, callBack);
    }

    /**
     * 图片质量优化
     */
    public void requestImageOptimization(EduAIImageOptimParams params, EduAICommonCallBack callBack) {
        AIService.getInstance().requestImageOptimization(params, callBack);
    }

    /**
     * 拍题/学情分析 瑕疵检测
     */
    public void requestPhotoReject(EduAIPhotoRejectParams params, EduAICommonCallBack callBack) {
        AIService.getInstance().requestPhotoReject(params, callBack);
    }

    /**
     * 引擎成功上报
     */
    public void requestEngineReport(EduAIEngineReportRequest params, String sign, EduAICommonCallBack callBack) {
        // The sign string is passed through unchanged with the report request.
        AIService.getInstance().requestEngineReport(params, sign, callBack);
    }

    /**
     * logcat日志上传
     */
    public void uploadLogReport(EduAIUploadLogRequest params, String sign, EduAICommonCallBack callBack) {
        // Uploads a log report with its sign through AIService.
        AIService.getInstance().uploadLogReport(params, sign, callBack);
    }


    /**
     * 引擎成功上报（批量上报）
     */
    public void requestEngineReportList(List<EduAIEngineReportRequest> params, String sign, EduAICommonCallBack callBack) {
        // Batch form of the engine report: the whole list goes in one call with one sign and one
        // callback.
        AIService.getInstance().requestEngineReportList(params, sign, callBack);
    }

    /**
     * 拍题 批量OCR
     */
    public void requestBatchOCR(EduAIBatchOCRParams params, EduAICallBack callBack) {
        // Unlike most methods here, this one takes an EduAICallBack, not an EduAICommonCallBack.
        AIService.getInstance().requestBatchOCR(params, callBack);
    }

    /**
     * 课后 课题推荐
     */
    public void requestAfterClassTopic(EduAIAfterClassTopicParams params, EduAICommonCallBack callBack) {
        // Topic recommendation and after-class correction below take the same params type but call
        // different AIService methods.
        AIService.getInstance().requestAfterClassTopic(params, callBack);
    }

    /**
     * 课后 批改
     */
    public void requestAfterClassCorrect(EduAIAfterClassTopicParams params, EduAICommonCallBack callBack) {
        AIService.getInstance().requestAfterClassCorrect(params, callBack);
    }

    /**
     * 人脸识别 录入图片
     */
    public void requestFaceEnroll(EduAIFaceEnrollParams params, EduAICommonCallBack<EduAIFaceEnrollResponse> callBack) {
        // The face methods use typed callbacks, one response class per operation.
        AIService.getInstance().requestFaceEnroll(params, callBack);
    }

    /**
     * 人脸识别 删除图片
     */
    public void requestFaceDelete(EduAIFaceDeleteParams params, EduAICommonCallBack<EduAIFaceDeleteResponse> callBack) {
        // Forwards the face delete params and answers with an EduAIFaceDeleteResponse.
        AIService.getInstance().requestFaceDelete(params, callBack);
    }

    /**
     * 人脸识别 1v1比对
     */
    public void requestFaceVerify(EduAIFaceVerifyParams params, EduAICommonCallBack<EduAIFaceVerifyResponse> callBack) {
        // Forwards the one-to-one face check and answers with an EduAIFaceVerifyResponse.
        AIService.getInstance().requestFaceVerify(params, callBack);
    }

    /**
     * 人脸识别 1v N比对
     */
    public void requestMultiVerify(EduAIMultiVerifyParams params, EduAICommonCallBack<EduAIMultiVerifyResponse> callBack) {
        // Forwards the one-to-many face check and answers with an EduAIMultiVerifyResponse.
        AIService.getInstance().requestMultiVerify(params, callBack);
    }

    /**
     * 声纹识别 注册
     */
    public void requestVoiceEnroll(EduAIVoiceEnrollParams params, EduAICommonCallBack<EduAIVoiceEnrollResponse> callBack) {
        // Voiceprint enroll, verify and delete each pass their own params type to AIService.
        AIService.getInstance().requestVoiceEnroll(params, callBack);
    }

    /**
     * 声纹识别 验证人员
     */
    public void requestVoiceVerify(EduAIVoiceVerifyParams params, EduAICommonCallBack<EduAIVoiceVerifyResponse> callBack) {
        AIService.getInstance().requestVoiceVerify(params, callBack);
    }


    /**
     * 声纹识别 删除人员
     */
    public void requestVoiceDelete(EduAIVoiceDeleteParams params, EduAICommonCallBack<EduAIVoiceDeleteResponse> callBack) {
        AIService.getInstance().requestVoiceDelete(params, callBack);
    }


    /**
     * 人脸识别 活体检测
     */
    public void requestFaceLiveVerify(EduAIFaceLiveVerifyParams params, EduAICommonCallBack<EduAIFaceLiveVerifyResponse> callBack) {
        // Forwards the liveness params and answers with an EduAIFaceLiveVerifyResponse.
        AIService.getInstance().requestFaceLiveVerify(params, callBack);
    }

    /**
     * 拍照学情 内容检测
     */
    public void requestPageDetect(EduAIPageDetectParams params, EduAICommonCallBack<EduAIPageDetectResponse> callBack) {
        // Forwards the page detect params and answers with an EduAIPageDetectResponse.
        AIService.getInstance().requestPageDetect(params, callBack);
    }

    /**
     * 学校作业 自动组卷
     */
    public void requestHomeWorkCombination(EduAIHomeWorkCombinationParams params, EduAICommonCallBack<EduAIHomeWorkCombinationResponse> callBack) {
        // Forwards the homework combination params and answers with an
        // EduAIHomeWorkCombinationResponse.
        AIService.getInstance().requestHomeWorkCombination(params, callBack);
    }

    /**
     * 通用OCR
     */
    public void requestCommonOCR(EduAICommonOCRParams params, EduAICommonCallBack callBack) {
        // Uses an untyped callback like the other image calls.
        AIService.getInstance().requestCommonOCR(params, callBack);
    }

    /**
     * 拍照学情 图像预处理
     */
    public void requestPhotoPreprocess(EduAIPhotoPreprocessParams params, EduAICommonCallBack callBack) {
        // Forwards the photo preprocess params with an untyped callback.
        AIService.getInstance().requestPhotoPreprocess(params, callBack);
    }

    /**
     * 关闭信道
     */
    public void shutDownAi() {
        // Asks AIService to shut down its channel; this class keeps no channel state of its own.
        AIService.getInstance().channelShutDown();
    }

    /**
     * 清空所有录音文件
     */
    public boolean deleteAllAudio(String audioDirection) {
        // Returns whatever FileUtils.deleteDirection reports for the folder path given.
        return FileUtils.deleteDirection(audioDirection);
    }

    /**
     * 删除单个录音文件
     */
    public boolean deleteItemAudio(String audioAddress) {
        // Returns whatever FileUtils.deleteFile reports for the single file path given.
        return FileUtils.deleteFile(audioAddress);
    }
}
