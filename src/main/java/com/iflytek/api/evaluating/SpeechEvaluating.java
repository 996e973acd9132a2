/*
 * Configures and drives spoken-language evaluation on top of BaseEvaluating, working through
 * inherited shared state: microRecorder, evaluationRequest, eos, bos and the isRunningOnline and
 * isRunningOffline flags. setParameter fills that state before a run. Each start method then
 * applies its own two-second throttle, checks permissions and that no run is active, and sets
 * either the paper text or a paperId before handing off to onlineEvaluatingDetails or
 * offlineDetails. getOnlineRoute and getOfflineRoute first resolve the gRPC address into the
 * static BaseService.BASEAIGRPCURL and then continue to those same detail methods. The stop
 * methods end the recorder and the AIEvaluatingService run.
 */
package com.iflytek.api.evaluating;

import android.content.Context;

import api_ise.ChineseEvaluation;

import com.google.protobuf.ByteString;
import com.iflytek.api.AICallBack;
import com.iflytek.api.Ai;
import com.iflytek.api.base.SpeechConstant;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.serivces.base.AiErrorCodeMsg;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.grpc.evaluating.AIEvaluatingService;
import com.iflytek.serivces.grpc.evaluating.BaseEvaluating;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIStringUtils;
import com.iflytek.utils.FileUtils;
import com.iflytek.utils.PermissionUtils;

import java.util.List;

/**
 * description: 口语评测创建类
 */
public class SpeechEvaluating extends BaseEvaluating {

    private static final String TAG = AIConfig.TAG + "_SpeechEvaluating";

    /**
     * Private, so instances come only from createEvaluator.
     */
    private SpeechEvaluating(Context context) {
        super(context);
    }


    /**
     * description 创建口语评测对象
     *
     * @param context
     */
    public static SpeechEvaluating createEvaluator(Context context) {
        return new SpeechEvaluating(context);
    }

    /**
     * description: 口语评测参数设置
     * auto_tracking
     * track_type
     * group
     * category
     * result_level
     * paperId
     */
    @Override
    public void setParameter(String key, Object value) {
        // An empty key or null value is silently ignored. key itself must be non-null, because
        // equals is called on it.
        if (key.equals("") || value == null) {
            return;
        }

        switch (key) {
            // Accepts a numeric String or an Integer; any other boxed type fails the int cast. For
            // example, "60000" parses to 60000 and is widened to long before being passed on.
            case "max_record_time":
                long maxTime = 0;
                if (value instanceof String) {
                    maxTime = Integer.parseInt(BaseUtils.getString(value));
                } else {
                    maxTime = (int) value;
                }
                microRecorder.setMaxRecordMillisecond(maxTime);
                break;
            // The value must be a List. A wrong type is caught and only logged, so the recorder
            // keeps its previous format.
            case "format":
                try {
                    List formats = (List) value;
                    microRecorder.setType(formats);
                    Logcat.i(AIConfig.TAG, "audio format :" + BaseUtils.getString(BaseUtils.getJson(formats)));
                } catch (Exception e) {
                    Logcat.i(AIConfig.TAG, e.getMessage());
                }
                break;

            case "language":
                evaluationRequest.setLanguage(BaseUtils.getString(value));
                break;

            case "group":
                evaluationRequest.getEngineParam().put("group", BaseUtils.getString(value));
                break;

            case "category":
                evaluationRequest.getEngineParam().put("category", BaseUtils.getString(value));
                break;

            // Sets true only when the value equals SpeechConstant.Value.TRUE; any other value sets
            // false. encrypt below follows the same rule.
            case "isPsc":
                evaluationRequest.setPsc(value.equals(SpeechConstant.Value.TRUE));
                break;

            case "encrypt":
                evaluationRequest.setEncrypt(value.equals(SpeechConstant.Value.TRUE));
                break;


            case "result_level":
                //结果等级不影响请求参数
                value.equals(SpeechConstant.Value.RESULT_LEVEL_PLAIN);
                break;

            case "auto_tracking":
                evaluationRequest.getEngineParam().put("auto_tracking", BaseUtils.getString(value));
                break;

            case "track_type":
                evaluationRequest.getEngineParam().put("track_type", BaseUtils.getString(value));
                break;

            case "garbage_roll_back":
                evaluationRequest.getEngineParam().put("garbage_roll_back", BaseUtils.getString(value));
                break;

            case "paperId":
                evaluationRequest.getEngineParam().put("paperId", BaseUtils.getString(value));
                break;

            // Writes the static AIConfig.BASE_VOICE_SAVE_NAME, which every instance shares, and
            // also passes the name to this recorder.
            case "tts_audio_name":
                AIConfig.BASE_VOICE_SAVE_NAME = BaseUtils.getString(value);
                microRecorder.setFileName(AIConfig.BASE_VOICE_SAVE_NAME);
                break;

            // Same parsing rule as max_record_time. bos below parses the same way.
            case "eos":
                if (value instanceof String) {
                    eos = Integer.parseInt(BaseUtils.getString(value));
                } else {
                    eos = (int) value;
                }
                break;

            case "bos":
                if (value instanceof String) {
                    bos = Integer.parseInt(BaseUtils.getString(value));
                } else {
                    bos = (int) value;
                }
                break;

            // Any value other than the READ_WORD or READ_CHAPTER constants, including unknown
            // strings, falls back to READ_SYLLABLE.
            case "topic_type":
                if (SpeechConstant.Value.TOPIC_TYPE_READ_WORD.equals(value)) {
                    evaluationRequest.setTopicType(ChineseEvaluation.TopicType.READ_WORD);
                } else if (SpeechConstant.Value.TOPIC_TYPE_READ_CHAPTER.equals(value)) {
                    evaluationRequest.setTopicType(ChineseEvaluation.TopicType.READ_CHAPTER);
                } else {
                    evaluationRequest.setTopicType(ChineseEvaluation.TopicType.READ_SYLLABLE);
                }
                break;

            // Like tts_audio_name, this changes a static AIConfig field shared by all instances.
            case "all_path":
                AIConfig.BASE_VOICE_SAVE_PATH = BaseUtils.getString(value);
                microRecorder.setPathName(BaseUtils.getString(value));
                break;
            //自定义参数拼接
            default:
                // Unrecognized keys pass through unchanged as string engine parameters, so a
                // mistyped key is sent to the engine rather than rejected.
                evaluationRequest.getEngineParam().put(key, BaseUtils.getString(value));
                break;
        }
    }


    /**
     * description: 在线口语评测开始评测(此处以文本为例  离线仅仅是直接传递音频的不同)
     */
    public void startEvaluatingByContent(String content, final EvaluatorListener listener) {
        // Rejects a call within 2000 ms of the last accepted one. For example, after acceptance at
        // t=10000, a call at 11500 fails and one at 12001 passes. Each start method keeps its own
        // timestamp.
        if (timeLimitStartEvaluatingByContent != 0 &&
                System.currentTimeMillis() - timeLimitStartEvaluatingByContent <= 2000L) {
            Logcat.i(AIConfig.TAG, "too fast to deal with");
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "too fast to deal with"));
            return;
        }
        // Failures are reported through listener.onError, unlike the offline start methods, which
        // return silently.
        if (!PermissionUtils.getInstance().hasAllPermissions(context) || EduAIStringUtils.isEmpty(content)) {
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "no permission or no content"));
            return;
        } else if (isRunningOnline || isRunningOffline) {
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "recite is running online"));
            return;
        }
        //设置试题id为空
        setParameter("paperId", "");
        //设置试题内容
        evaluationRequest.setPaper(ByteString.copyFromUtf8(content));
        // The timestamp is stored only after every check passes, so rejected calls do not extend
        // the throttle window.
        timeLimitStartEvaluatingByContent = System.currentTimeMillis();
        // false selects content mode; the paperId engine parameter has just been cleared to an
        // empty string.
        onlineEvaluatingDetails(false,listener);
    }

    /**
     * 获取在线路由数据
     */
    private void getOnlineRoute(final boolean isId,final EvaluatorListener listener) {
        // Queries the route with three empty strings. Every outcome, whether a usable response, an
        // empty one or a failure, still continues to onlineEvaluatingDetails, so the listener
        // always gets a run.
        Ai.getInstance().getAIBaseRoute("", "", "", new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse routeResponse) {
                //gRPC地址
                if (routeResponse != null && routeResponse.getData() != null
                        && EduAIStringUtils.isNotEmpty(routeResponse.getData().getDomain())) {
                    // BASEAIGRPCURL is static, so the resolved domain applies to every later gRPC
                    // service, not only this evaluator.
                    BaseService.BASEAIGRPCURL = routeResponse.getData().getDomain();
                } else {
                    // A null response, null data or empty domain all fall back to the same fixed
                    // address used on failure.
                    BaseService.BASEAIGRPCURL = "alitest-aiplat.example:9097";
                }
                onlineEvaluatingDetails(isId,listener);
            }

            @Override
            public void onFailure(AiError error) {
                Logcat.w(TAG, "onFailure error=" + error.getMessage());
                BaseService.BASEAIGRPCURL = "alitest-aiplat.example:9097";
                onlineEvaluatingDetails(isId,listener);
            }
        });
    }

    /**
     * 在线口语评测根据试题id进行评测
     * @param paperId
     * @param listener
     */
    public void startEvaluatingById(String paperId, final EvaluatorListener listener) {
        // Uses a throttle timestamp separate from the content variant, so a by-id call right after
        // a by-content call is not throttled.
        if (timeLimitStartEvaluatingById != 0 &&
                System.currentTimeMillis() - timeLimitStartEvaluatingById <= 2000L) {
            Logcat.i(TAG, "too fast to deal with");
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "too fast to deal with"));
            return;
        }
        if (!PermissionUtils.getInstance().hasAllPermissions(context) || EduAIStringUtils.isEmpty(paperId)) {
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "no permission or no paperId"));
            return;
        } else if (isRunningOnline || isRunningOffline) {
            listener.onError(new AiError(AiErrorCodeMsg.CODE_UNAVAILABLE, "recite is running online"));
            return;
        }

        //设置试题内容为空
        evaluationRequest.setPaper(null);
        // The paper is cleared before the id is set, so the request carries only the id.
        setParameter("paperId", paperId);

        timeLimitStartEvaluatingById = System.currentTimeMillis();
        onlineEvaluatingDetails(true,listener);
    }


    /**
     * description: 口语评测停止评测
     */
    public void stopEvaluatingService() {
        // Stops the recorder first, then whichever service run is flagged. Any exception is only
        // logged, so the caller gets no signal that stopping failed.
        try {
            if (microRecorder != null) {
                microRecorder.stopRecord();
            }
            if (isRunningOnline) {
                AIEvaluatingService.getInstance().stopEvaluationService(false);
            }
            if (isRunningOffline) {
                AIEvaluatingService.getInstance().stopEvaluationServiceOffline(false);
            }
        } catch (Exception e) {
            Logcat.e(TAG, e.getMessage());
        }
    }

    /**
     * description: 口语评测停止录音
     */
    @Override
    public void stopEvaluating() {
        // During an offline run this does nothing. Otherwise it stops only the recorder and leaves
        // the service run to finish on its own.
        try {
            if (isRunningOffline) {
                return;
            }
            if (microRecorder != null) {
                microRecorder.stopRecord();
            }
        } catch (Error | Exception e) {
            Logcat.i(AIConfig.TAG, e.getMessage());
        }
    }


    /**
     * description: 开始离线评测  (通过试题id import)
     */
    public void startOfflineEvaluatingById(String filePath, String paperId, final OfflineEvaluatorListener listener) {
        // Every rejection below returns without calling the listener, so the caller sees no error.
        if (timeLimitStartOfflineEvaluatingById != 0 &&
                System.currentTimeMillis() - timeLimitStartOfflineEvaluatingById <= 2000L) {
            Logcat.i(AIConfig.TAG, "too fast to deal with");
            return;
        }
        // The audio file at filePath must already exist.
        if (!PermissionUtils.getInstance().hasAllPermissions(context) || !FileUtils.isFileExist(filePath)) {
            return;
        }
        if (isRunningOffline || isRunningOnline) return;
        // Also refuses while the recorder is still recording, which the online start methods do
        // not check.
        if (microRecorder != null && microRecorder.isRecording()) {
            return;
        }

        evaluationRequest.setPaper(null);

        // paperId is not checked for emptiness here, so an empty id is stored as is.
        setParameter("paperId", paperId);

        timeLimitStartOfflineEvaluatingById = System.currentTimeMillis();

        offlineDetails(true,filePath,listener);
    }



    /**
     * description: 开始离线评测  (通过试题内容 import)
     */
    public void startOfflineEvaluatingByContent(String filePath, String content, final OfflineEvaluatorListener listener) {
        // The whole body is guarded: any Exception or Error thrown while preparing reaches the
        // listener as CODE_EVALUATING_ERROR.
        try {
            if (timeLimitStartOfflineEvaluatingByContent != 0 &&
                    System.currentTimeMillis() - timeLimitStartOfflineEvaluatingByContent <= 2000L) {
                Logcat.i(AIConfig.TAG, "too fast to deal with");
                return;
            }
            if (!PermissionUtils.getInstance().hasAllPermissions(context) || !FileUtils.isFileExist(filePath)) {
                return;
            }
            if (isRunningOffline || isRunningOnline) return;
            if (microRecorder != null && microRecorder.isRecording()) {
                return;
            }
            //清空试题id
            setParameter("paperId", "");
            //设置背诵的文本内容
            evaluationRequest.setPaper(ByteString.copyFromUtf8(content));

            timeLimitStartOfflineEvaluatingByContent = System.currentTimeMillis();

            offlineDetails(false,filePath,listener);
        } catch (Exception | Error e) {
            listener.onError(new AiError(AiErrorCodeMsg.CODE_EVALUATING_ERROR, e.getMessage()));
        }
    }

    /**
     * 获取离线路由数据
     */
    private void getOfflineRoute(final boolean isId,final String filePath,final OfflineEvaluatorListener listener) {
        // Mirrors getOnlineRoute, with the same fallback address, but continues to offlineDetails
        // with the file path.
        Ai.getInstance().getAIBaseRoute("", "", "", new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse routeResponse) {
                //gRPC地址
                if (routeResponse != null && routeResponse.getData() != null
                        && EduAIStringUtils.isNotEmpty(routeResponse.getData().getDomain())) {
                    BaseService.BASEAIGRPCURL = routeResponse.getData().getDomain();
                } else {
                    BaseService.BASEAIGRPCURL = "alitest-aiplat.example:9097";
                }
                offlineDetails(isId,filePath,listener);
            }

            @Override
            public void onFailure(AiError error) {
                Logcat.w(TAG, "onFailure error=" + error.getMessage());
                BaseService.BASEAIGRPCURL = "alitest-aiplat.example:9097";
                offlineDetails(isId,filePath,listener);
            }
        });
    }
    /**
     * description: 停止离线评测
     */
    @Override
    public void stopOfflineEvaluating() {
        // Returns early when no file suffix is recorded or an online run is active.
        try {
            if (BaseUtils.isEmptyStr(suffix) || isRunningOnline) {
                return;
            }
            // For mp3 input, an already-stopped flag skips stopping. For other input,
            // closeOfflineThread runs as part of this test, and a true result also skips the
            // service stop.
            if ((suffix.contains("mp3") && isMp3StopedOffine)
                    || (!suffix.contains("mp3") && FileUtils.closeOfflineThread())) {
                return;
            }
            AIEvaluatingService.getInstance().stopEvaluationServiceOffline(false);
        } catch (Error | Exception e) {
            Logcat.i(AIConfig.TAG, e.getMessage());
        } finally {
            // Runs even after the early returns, so state is reset on every call. A second call
            // then finds an empty suffix and returns at once.
            isMp3StopedOffine = true;
            suffix = "";
            isRunningOffline = false;
        }
    }
}
