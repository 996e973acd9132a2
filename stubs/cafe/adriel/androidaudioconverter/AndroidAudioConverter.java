// Stands in for AndroidAudioConverter, which converts audio with an FFmpeg binary (the library is
// not served and FFmpeg is not here). A small replacement: a 16-bit PCM WAV file becomes an MP3
// file beside it, encoded with LAME's binding; other conversions fail.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AndroidAudioConverter {
    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    /**
     * Reports success at once, with nothing to load. The library first loads its FFmpeg binary and
     * answers onFailure on a device it doesn't support.
     */
    public static void load(Context context, ILoadCallback callback) {
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Converts on the calling thread and calls back before returning, without needing load()
     * first. The library runs FFmpeg in the background and fails if it isn't loaded. Only WAV to
     * MP3 works here, written beside the input with the extension changed to .mp3.
     */
    public void convert() {
        try {
            if (format != AudioFormat.MP3 || !file.getName().toLowerCase().endsWith(".wav")) {
                throw new IOException("only WAV to MP3 converts here, not " + file.getName() + " to " + format);
            }
            File converted = new File(file.getParent(), file.getName().replaceAll("(?i)\\.wav$", ".mp3"));
            wavToMp3(file, converted);
            callback.onSuccess(converted);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private static void wavToMp3(File wav, File mp3) throws IOException {
        byte[] bytes;
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            bytes = new byte[(int) in.length()];
            in.readFully(bytes);
        }
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 44 || header.getInt(0) != 0x46464952 || header.getShort(34) != 16) {
            throw new IOException("not a 16-bit PCM WAV file: " + wav);
        }
        int channels = header.getShort(22);
        int sampleRate = header.getInt(24);
        short[] samples = new short[(bytes.length - 44) / 2];
        ByteBuffer.wrap(bytes, 44, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        short[] left = samples;
        short[] right = samples;
        if (channels == 2) {
            left = new short[samples.length / 2];
            right = new short[samples.length / 2];
            for (int i = 0; i < left.length; i++) {
                left[i] = samples[2 * i];
                right[i] = samples[2 * i + 1];
            }
        }
        byte[] out = new byte[(int) (7200 + left.length * 1.25)];
        LameUtil.init(sampleRate, channels, sampleRate, 128, 5);
        try (OutputStream os = new FileOutputStream(mp3)) {
            os.write(out, 0, LameUtil.encode(left, right, left.length, out));
            os.write(out, 0, LameUtil.flush(out));
        } finally {
            LameUtil.close();
        }
    }
}
