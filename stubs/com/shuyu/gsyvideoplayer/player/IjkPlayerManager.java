// Stands in for GSYVideoPlayer's ijkplayer decoder (the library is not served).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
