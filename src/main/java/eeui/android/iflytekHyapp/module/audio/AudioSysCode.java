package eeui.android.iflytekHyapp.module.audio;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the audio module: where recordings go.
 */
public class AudioSysCode {
    /** The folder of recordings, on the device's shared storage. */
    public static final String DEFAULT_VOICE_DIR =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "voice";
}
