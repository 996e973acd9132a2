// Stands in for the settings of Aliyun's video player SDK, which no registry serves: the fields
// that the learn page sets; the stand-in player reads mPositionTimerIntervalMs.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
    public int mPositionTimerIntervalMs = 500;
    public boolean mEnableSEI;
}
