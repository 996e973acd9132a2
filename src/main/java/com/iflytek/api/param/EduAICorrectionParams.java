package com.iflytek.api.param;

import com.iflytek.model.request.correctiong.CorrectiongRequest;

/**
 * 英文作文批改参数
 * The same fields as CorrectiongRequest.
 */
public class EduAICorrectionParams extends CorrectiongRequest {
}
