package eeui.android.iflytekHyapp.module.audio.player;

import com.taobao.weex.bridge.JSCallback;

/**
 * A player of local audio that a page starts by path; its status goes to the page's callback.
 * Status 0 idle, 1 playing.
 */
public interface ILocalAudioPlayer {
    void play(String uri, int loopCount, JSCallback callback);

    void stop();

    void release();

    int getStatus();

    void setCompleteListener(CompleteListener listener);
}
