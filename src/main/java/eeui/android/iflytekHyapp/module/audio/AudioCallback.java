package eeui.android.iflytekHyapp.module.audio;

/**
 * Answers of the record and play managers. event: 0 start play, 1 play listener, 2 stop play,
 * 3 start record, 4 record listener, 5 stop record; code: 10000 for success or an error code;
 * message: JSON text of the result; status: 1 for a progress frame, 0 for a final one.
 */
public interface AudioCallback {
    void callback(int event, int code, String message, int status);
}
