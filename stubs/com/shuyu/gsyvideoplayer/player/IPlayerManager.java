// Stands in for GSYVideoPlayer's decoder kind (the library is not served).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
