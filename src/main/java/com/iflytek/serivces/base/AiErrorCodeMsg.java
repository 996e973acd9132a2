/*
 * Gives older callback code a second set of names for some of EduAIErrorConfig's codes and
 * messages, so a code compared against either class matches the same string.
 */
package com.iflytek.serivces.base;

/**
 * The error codes and messages of the older AICallBack interfaces: the same values as
 * EduAIErrorConfig.
 */
public class AiErrorCodeMsg {
    /**
     * Each right-hand side is a compile-time constant, so these values are inlined into the
     * classes that use them; a change in EduAIErrorConfig takes effect there only after those
     * classes are recompiled.
     */
    public static final String CODE_HTTP_ERROR = EduAIErrorConfig.EduAIErrorCode.CODE_HTTP_ERROR;
    public static final String CODE_NO_DATA = EduAIErrorConfig.EduAIErrorCode.CODE_NO_DATA;
    public static final String CODE_UNAVAILABLE = EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE;
    public static final String CODE_FAIL_NET_MSG = EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG;
    public static final String CODE_EVALUATING_ERROR = EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR;
    public static final String CODE_TRANSFER_ERROR = EduAIErrorConfig.EduAIErrorCode.CODE_TRANSFER_ERROR;
    public static final String CODE_PLAYER_ERROR = EduAIErrorConfig.EduAIErrorCode.CODE_PLAYER_ERROR;
    public static final String CODE_FILE_NOT_ANALYSIS = EduAIErrorConfig.EduAIErrorCode.CODE_FILE_NOT_ANALYSIS;
    /**
     * Only three messages are mirrored; others, such as FAIL_IS_RUNNING, have no name here.
     */
    public static final String FAIL_NO_DATA = EduAIErrorConfig.EduAIErrorMsg.FAIL_NO_DATA;
    public static final String FAIL_NET_MSG = EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG;
    public static final String FAIL_FILE_NOT_ANALYSIS = EduAIErrorConfig.EduAIErrorMsg.FAIL_FILE_NOT_ANALYSIS;
}
