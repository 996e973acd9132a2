// Stands in for the video-id source of Aliyun's video player SDK, which no registry serves: the
// video id, its play auth and region.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;

    public String getVid() { return vid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getPlayAuth() { return playAuth; }

    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }

    public void setRegion(String region) { this.region = region; }
}
