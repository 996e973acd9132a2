package com.iflytek.api.evaluating;

/**
 * 离线口语评测回调 of SpeechEvaluating: the same results as an online evaluation.
 */
public interface OfflineEvaluatorListener extends EvaluatorListener {
}
