/*
 * Holds the SDK's error codes and messages as String constants in two nested holders, one for
 * codes and one for messages. Codes from the platform are compared with them as strings, as the
 * synthesis service does when it checks CODE_SUCCESS against a response code.
 */
package com.iflytek.serivces.base;

/**
 * 错误码与错误信息. Codes of six digits come from the platform; the four-digit ones are raised by the
 * SDK itself.
 */
public class EduAIErrorConfig {

    /**
     * Codes stay strings so the leading zeros of a code like "000004" survive; parsed as an int,
     * it would become 4.
     */
    public static class EduAIErrorCode {
        /**
         * The synthesis service treats a streamed response with any other code as a failure.
         */
        public static final String CODE_SUCCESS = "000000";
        public static final String CODE_REQUEST_PARAMETER_MISSING = "000001";
        //token 过期 (评测、转写、合成流)
        public static final String CODE_TOKEN_FAIL = "700001";
        //token 无效 (HTTP 服务)
        public static final String CODE_HTTP_TOKEN_FAIL = "000004";
        /**
         * The SDK's own codes run from 1001 to 1012 without gaps, and 1099 is kept apart for
         * channel failures.
         */
        public static final String CODE_FAIL_NET_MSG = "1001";
        public static final String CODE_NO_DATA = "1002";
        public static final String CODE_HTTP_ERROR = "1003";
        public static final String CODE_HTTP_TIME_OUT = "1004";
        public static final String CODE_IS_RUNNING = "1005";
        public static final String CODE_UNAVAILABLE = "1006";
        public static final String CODE_EVALUATING_ERROR = "1007";
        public static final String CODE_EVALUATING_TIMEOUT_ERROR = "1008";
        public static final String CODE_CHANGER_TO_MP3 = "1009";
        public static final String CODE_FILE_NOT_ANALYSIS = "1010";
        public static final String CODE_TRANSFER_ERROR = "1011";
        public static final String CODE_PLAYER_ERROR = "1012";
        //gRPC 通道异常: the engine could not be reached
        public static final String CODE_GRPC_ERROR = "1099";
    }

    /**
     * Messages are not linked to codes; each caller pairs them, as the network check pairs
     * CODE_FAIL_NET_MSG with FAIL_NET_MSG.
     */
    public static class EduAIErrorMsg {
        public static final String FAIL_REQUEST_PARAMETER_MISSING = "请求参数缺失";
        public static final String FAIL_PARAM_IS_INVALID = "参数无效";
        public static final String FAIL_GRPC_ADDRESS = "地址格式错误";
        public static final String FAIL_INIT_MSG = "初始化失败";
        public static final String FAIL_CONTEXT_IS_NULL = "context 为空";
        public static final String FAIL_NET_MSG = "网络不可用";
        public static final String FAIL_NO_DATA = "无数据返回";
        public static final String FAIL_IS_RUNNING = "运行中";
        public static final String FAIL_RECORD_SPEEX_START = "speex 编码启动失败";
        public static final String FAIL_RECORD_SPEEX_DATA = "speex 编码数据失败";
        public static final String FAIL_RECORD_SPEEX_ERROR = "speex 编码异常";
        public static final String FAIL_SYNTHESIZER_CHANGER_TO_MP3 = "音频格式转换失败";
        public static final String FAIL_FILE_NOT_ANALYSIS = "文件无法解析";
    }
}
