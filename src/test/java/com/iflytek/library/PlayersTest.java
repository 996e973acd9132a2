/*
 * Writes short silent WAV files and plays them in two ways: through PlayerManage by file URL, and
 * through Sound.SD by path under the source save folder. Callbacks may arrive on other threads, so
 * results are collected in CopyOnWriteArrayList and awaited. The pool test plays ten sounds one
 * after another, then asks LruSoundPlayerPool for two of them to see which ended players were
 * kept.
 */
package com.iflytek.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.iflytek.library_audio.player.PlayerManage;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.BuildConfigExtKt;
import com.iflytek.preeducation.media.LruSoundPlayerPool;
import com.iflytek.preeducation.media.Sound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The players: by URL through PlayerManage, and lesson sounds through the pool. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /** A short mono 16-bit 8 kHz WAV of silence, each byte XORed with key (0 for none). */
    static File wav(File file, int key) throws Exception {
        // Fields follow the standard 44-byte WAV layout: RIFF size 36 + 1600 = 1636, PCM format 1,
        // one channel, 8000 Hz, byte rate 8000 × 2 = 16000, block align 2, 16 bits. The data chunk
        // is 1600 zero bytes, a tenth of a second.
        int samples = 800;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array());
        out.write(new byte[samples * 2]);
        byte[] bytes = out.toByteArray();
        // The XOR covers header and data alike. With key 0 the file stays a plain WAV, and XORing
        // again with the same key restores the original bytes.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key;
        }
        // Creates the folder first, since the lesson-sound folder under the save path may not
        // exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
        }
        return file;
    }

    @Test
    public void playerManagePlaysAUrlToTheEndAndReleasesIt() throws Exception {
        AppRunner app = Library.startHome();
        Application context = RuntimeEnvironment.getApplication();
        String url = wav(new File(context.getCacheDir(), "tone.wav"), 0).toURI().toString();
        List<String> states = new CopyOnWriteArrayList<>();
        app.onMain(() -> {
            PlayerManage.INSTANCE.init(context);
            PlayerManage.INSTANCE.playWithUrl(url, (state, from) -> states.add(state + " " + from));
        });
        // Release waits until the listener has reported STATE_ENDED for this URL.
        app.await(() -> states.contains("STATE_ENDED " + url), 10000);
        app.onMain(() -> PlayerManage.INSTANCE.releaseWithUrl(url));
        // After release, the URL no longer has an entry in the player map.
        assertFalse(PlayerManage.INSTANCE.getPlayerMap().containsKey(url));
    }

    @Test
    public void aLessonSoundIsDecodedAndPlayedOnce() throws Exception {
        AppRunner app = Library.startHome();
        // Saved with key 0x03 under an .mp3 name. The test requires playback to end with the path,
        // not the error callback, so Sound.SD has to undo that key.
        wav(new File(BuildConfigExtKt.getSourceSavePath() + "word/ni.mp3"), 0x03);
        List<String> finished = new CopyOnWriteArrayList<>();
        // Arguments: play count 1, no player callback, the error callback, then the completion
        // callback that receives the path.
        app.onMain(() -> new Sound.SD("word/ni.mp3").play(1, null, e -> {
            finished.add("error " + e);
            return kotlin.Unit.INSTANCE;
        }, path -> {
            finished.add(path);
            return kotlin.Unit.INSTANCE;
        }));
        app.await(() -> !finished.isEmpty(), 10000);
        assertEquals("word/ni.mp3", finished.get(0));
    }
    @Test
    public void thePoolKeepsEightEndedPlayersAndReleasesTheOldest() throws Exception {
        AppRunner app = Library.startHome();
        String root = BuildConfigExtKt.getSourceSavePath();
        Map<Integer, Object> players = new ConcurrentHashMap<>();
        // Each sound is awaited to its end before the next one starts, so the ten ended players
        // enter the pool in order p0 to p9.
        for (int i = 0; i < 10; i++) {
            int n = i;
            wav(new File(root + "word/p" + n + ".mp3"), 0x03);
            List<String> finished = new CopyOnWriteArrayList<>();
            app.onMain(() -> new Sound.SD("word/p" + n + ".mp3").play(1, player -> {
                players.put(n, player);
                return kotlin.Unit.INSTANCE;
            }, null, path -> {
                finished.add(path);
                return kotlin.Unit.INSTANCE;
            }));
            app.await(() -> !finished.isEmpty(), 10000);
        }
        Sound.SimpleEventListener none = new Sound.SimpleEventListener(null, null, null);
        Object[] reused = new Object[2];
        app.onMain(() -> {
            // p2 is fetched first because, once p0 and p1 are released, p2 is the oldest kept
            // player. Fetching p0 first would add a player to a full pool and could release p2.
            reused[0] = LruSoundPlayerPool.INSTANCE.getPlayer(root + "word/p2.mp3", 1, none).getPlayer();
            reused[1] = LruSoundPlayerPool.INSTANCE.getPlayer(root + "word/p0.mp3", 1, none).getPlayer();
        });
        assertSame(players.get(2), reused[0]);
        // p0 was one of the two oldest of the ten, so the pool gives it a new player.
        assertNotSame(players.get(0), reused[1]);
    }
}
