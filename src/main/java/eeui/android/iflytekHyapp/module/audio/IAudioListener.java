package eeui.android.iflytekHyapp.module.audio;

/**
 * Polls a recording or playback and reports its progress until it stops.
 */
public interface IAudioListener {
    void startListenering();

    void stopListenering();

    void setErrorCode(int errorCode);
}
