package com.iflytek.mode.request.wr;

/**
 * 英文手写识别请求
 * The same fields as TrajectoryRequest.
 */
public class EduAITrajectoryRequest extends TrajectoryRequest {
}
