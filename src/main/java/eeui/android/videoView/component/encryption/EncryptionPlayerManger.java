package eeui.android.videoView.component.encryption;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

/**
 * The decoder that the multi-video view chooses for encrypted lesson videos.
 */
public class EncryptionPlayerManger extends IjkPlayerManager {
}
