package eeui.android.iflytekHyapp.module.remoteaudio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * An encrypted lesson audio file, decoded for the player: each byte is XORed with the key of the
 * lesson files (0x57903, as the other readers of these files do). The whole file is read and
 * decoded on first use.
 */
public class EncryptionDataSourceProvider implements IMediaDataSource {
    private final InputStream inputStream;
    private byte[] data;

    public EncryptionDataSourceProvider(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    private byte[] data() throws IOException {
        if (data == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = inputStream.read()) > -1; ) {
                out.write((byte) (b ^ 0x57903));
            }
            data = out.toByteArray();
        }
        return data;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        byte[] bytes = data();
        if (position >= bytes.length) {
            return -1;
        }
        int count = (int) Math.min(size, bytes.length - position);
        System.arraycopy(bytes, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() throws IOException {
        return data().length;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }
}
