/*
 * Callbacks for speech evaluation results, delivered as xml pieces, and for errors.
 */
package com.iflytek.api.evaluating;

import com.iflytek.api.callback.exception.AiError;

/**
 * 口语评测回调 of SpeechEvaluating.
 */
public interface EvaluatorListener {
    void onResult(String xml, boolean isLast);

    void onError(AiError error);
}
