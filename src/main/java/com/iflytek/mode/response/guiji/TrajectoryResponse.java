package com.iflytek.mode.response.guiji;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of TrajectoryResponse: code, desc and traceId.
 */
public class TrajectoryResponse extends BaseResponse {
}
