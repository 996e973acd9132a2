package com.iflytek.api.param;

import com.iflytek.model.request.wr.WrRequest;

/**
 * 英文手写识别参数
 * The same fields as WrRequest.
 */
public class EduAITrajectoryParams extends WrRequest {
}
