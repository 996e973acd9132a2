package com.iflytek.mode.response.setting;

/**
 * Log settings of the SDK config, kept as the platform sends them.
 */
public class LogConfig {
}
