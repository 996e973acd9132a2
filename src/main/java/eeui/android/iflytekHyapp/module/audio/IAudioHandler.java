package eeui.android.iflytekHyapp.module.audio;

/**
 * A manager of one audio device (recorder or player) with its state and the answers to its
 * state changes.
 */
public interface IAudioHandler {
    int getState();

    void handleSuccess(int fromState, int toState);

    void handleFailed(int fromState, int errorCode);
}
