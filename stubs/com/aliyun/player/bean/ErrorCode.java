// Stands in for the error codes of Aliyun's video player SDK, which no registry serves: the one
// that the stand-in player gives.
package com.aliyun.player.bean;

public enum ErrorCode { ERROR_UNKNOWN }
