package eeui.android.iflytekHyapp.module.audio;

/**
 * The polled device has left the state that the listener waits on.
 */
public class ErrStateException extends Exception {
    public ErrStateException(String message) {
        super(message);
    }
}
