package com.czt.mp3recorder.util;

/**
 * Stands in for the mp3recorder library's JNI binding of LAME (the same calls as the AI SDK's):
 * handed on to com.iflytek.ebg.aiplatform.lameUtil.util.LameUtil, which encodes with jump3r.
 */
public class LameUtil extends com.iflytek.ebg.aiplatform.lameUtil.util.LameUtil {
}
