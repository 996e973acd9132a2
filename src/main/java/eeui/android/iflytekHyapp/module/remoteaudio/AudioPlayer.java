/*
 * Wraps one IExoPlayer for remote audio playback and turns its IVMediaCallback events into
 * AudioPlayerListener calls. A shared instance lives in a static field set by getInstance, and
 * getAudioPlayer(Context) swaps the underlying IExoPlayer in place. Each play method stores the
 * listener and an optional start offset, then runs initMediaPlayer, setDataSource, prepare and
 * start in that order. The offset is applied later, inside onStart, once the player has reached
 * the ready state. Pause, resume, stop, seek and the getters forward to the IExoPlayer, catch and
 * print any exception, and return a fallback value.
 */
package eeui.android.iflytekHyapp.module.remoteaudio;

import android.content.Context;

public class AudioPlayer {

    private AudioPlayerListener listener;
    private IExoPlayer mediaPlayer;
    private AudioPlayer mAudioPlayer;
    /**
     * Shared instance, created by getInstance on the first call that passes a non-null context.
     */
    private static AudioPlayer audioPlayer ;

    private Context mContext;

    //播放进度
    private float process = 0f;
    //播放时间戳进度
    private long startTime = 0;
    /**
     * Set to true by initMediaPlayer and back to false when onStart fires, so it is true between a
     * play request and the start of playback.
     */
    private boolean isPlayChanging = false;

    /**
     * Stores the application context, which initMediaPlayer uses again to rebuild the player after
     * releaseMediaPlayer has set it to null.
     */
    public AudioPlayer(Context context) {
        mContext = context.getApplicationContext();
        if (mediaPlayer == null) {
            mediaPlayer = new IExoPlayer(mContext);
        }
    }

    /**
     * 初始化播放器
     *
     * @param context
     * @return
     */
    public static AudioPlayer getInstance(Context context) {
        // Later calls ignore their context and return the same object. A null context before the
        // first creation returns null.
        if (audioPlayer == null && context != null) {
            audioPlayer = new AudioPlayer(context.getApplicationContext());
        }
        return audioPlayer;
    }

    /**
     * Never creates the instance, so it is null until getInstance has succeeded.
     */
    public static AudioPlayer getAudioPlayer(){
        return audioPlayer;
    }

    /**
     * 切换播放器
     *
     * @param context
     * @return
     */
    public AudioPlayer getAudioPlayer(Context context) {

        // Releases the current IExoPlayer and swaps in a new one built from the application
        // context of the given context, and keeps the current listener fields.
        releaseMediaPlayer(mediaPlayer);
        mediaPlayer = new  IExoPlayer(context.getApplicationContext());
        return this;
    }


    /**
     * A null url returns at once and leaves the current playback and listener untouched. Otherwise
     * the listener is replaced before preparing, so events from the new source go to the new
     * listener.
     */
    public void playNetMusic(String url, AudioPlayerListener listener) throws Exception {
        if (url == null)
            return;
        this.listener = listener;
        // Clears both seeks so onStart does not reuse a value left by playSeekTo.
        process = 0f;
        startTime = 0;
        initMediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /**
     * Starts at a fraction of the duration. The fraction is kept and onStart seeks to duration *
     * process; for example, 0.25 of a 200000 ms track seeks to 50000 ms. startTime is cleared so
     * only the fraction applies.
     */
    public void playSeekTo(String url, float process, AudioPlayerListener listener) throws Exception {
        if (url == null)
            return;
        this.process = process;
        startTime = 0;
        this.listener = listener;
        initMediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepare();
        mediaPlayer.start();

    }

    /**
     * 播放指定位置开始
     * @param url
     * @param startTime
     * @param listener
     * @throws Exception
     */
    public void playSeekTo(String url, long startTime, AudioPlayerListener listener) throws Exception {

        if (url == null)
            return;
        // Clears the fraction so onStart seeks only to the absolute startTime in milliseconds. A
        // value of 0 or less leaves playback at the start.
        process = 0f;
        this.startTime = startTime;
        this.listener = listener;
        initMediaPlayer();
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepare();
        mediaPlayer.start();

    }

    /**
     * Rebuilds the IExoPlayer from mContext when it was released, then installs a fresh callback
     * on every call. The callback reads listener, process and startTime when each event arrives,
     * not when it is created.
     */
    private void initMediaPlayer() {


        if (mediaPlayer == null) {
            mediaPlayer = new  IExoPlayer(mContext);
        }
        mediaPlayer.setMediaCallBack(new IExoPlayer.IVMediaCallback() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onStart() {
                if (listener != null) listener.onStart();
                isPlayChanging = false;
                // Each play method clears at least one of the two seek fields, so at most one seek
                // runs per start. The fraction uses the duration known at the ready state.
                if (process > 0) {
                    mediaPlayer.seekTo((long) (mediaPlayer.getDuration() * process));
                }
                if (startTime > 0) {
                    mediaPlayer.seekTo(startTime);
                }
            }

            @Override
            public void onProgress(long position, long duration) {
                // Progress is forwarded only while playing, so timer ticks that arrive during a
                // pause are dropped.
                if (listener != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    listener.onProcess(position, duration);
                }
            }

            @Override
            public void onCompletion() {
                // The completion code passed is always 0.
                if (listener != null) listener.playMusicComplete(0);
            }

            @Override
            public void onError() {
                if (listener != null) listener.onError();
            }

            @Override
            public void onCVolBuffering() {
                // Buffering is always reported with 0 as its argument.
                if (listener != null) listener.onBuffering(0);
            }

            @Override
            public void onCVolBufferEnd() {
                if (listener != null) listener.onBufferingEnd();
            }

        });
        isPlayChanging = true;
    }


    public void stopMediaPlayer() {

        stopPlayer(mediaPlayer);

    }

    public void startPlay() {

        startPlay(mediaPlayer);

    }

    /**
     * Goes through IExoPlayer.resume, which only sets play-when-ready on the source already
     * loaded.
     */
    private void startPlay(IExoPlayer mediaPlayer) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.resume();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pausePlay() {

        pausePlay(mediaPlayer);

    }

    private void pausePlay(IExoPlayer mediaPlayer) {
        try {
            // Pauses only when isPlaying is true, so a paused or idle player is left as it is.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 快进
     *
     * @param position
     */
    public void seekTo(long position) {
        try {
            if (mediaPlayer != null)
                mediaPlayer.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IExoPlayer 返回 为0时表示 未知
     *
     * @return
     */
    public long getDuration() {
        try {
            if (mediaPlayer != null)
                return mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned when there is no player or the call threw. Any value from IExoPlayer is
        // passed back unchanged.
        return -1;
    }

    public long getCurrentPosition() {
        try {
            if (mediaPlayer != null)
                return mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long getBufferdPosition() {
        try {
            if (mediaPlayer != null)
                return mediaPlayer.getBufferdPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The percentage from IExoPlayer, or 0 when there is no player or the call threw.
        return 0;
    }

    /**
     * 停止播放音频文件
     */
    public void onStopForMediaPlayer() {
        // Stops without releasing, then tells the listener. stopMediaPlayer does the same stop but
        // without the onStop call.
        stopPlayer(mediaPlayer);
        if (listener != null)
            listener.onStop();
    }

    private void stopPlayer(IExoPlayer mediaPlayer) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 释放播放器
     */
    public void releaseMediaPlayer() {
        // Drops the IExoPlayer while this object stays usable. The next play call builds a new
        // player through initMediaPlayer.
        releaseMediaPlayer(mediaPlayer);
        mediaPlayer = null;
        mAudioPlayer = null;
    }

    /**
     * 停止并释放播放器
     */
    private void releaseMediaPlayer(IExoPlayer mediaPlayer) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the events relayed by the callback that initMediaPlayer installs. onStop comes only
     * from onStopForMediaPlayer, not from the player.
     */
    public interface AudioPlayerListener {

        //开始播放音乐
        void onStart();
        //播放失败
        void onError();
        //流媒体播放缓冲
        void onBuffering(int play);
        //流媒体播放缓冲结束
        void onBufferingEnd();
        //播放停止
        void onStop();
        //播放进度
        void onProcess(long process,long sum);

        void playMusicComplete(int end);
    }


}
