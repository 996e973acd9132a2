// Stands in for the media description of Aliyun's video player SDK, which no registry serves: the
// length of the prepared media in ms.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    public int duration;

    public int getDuration() { return duration; }
}
