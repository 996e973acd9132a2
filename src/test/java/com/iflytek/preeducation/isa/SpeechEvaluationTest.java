/*
 * Drives speech evaluation end to end under Robolectric: the platform is started once per class,
 * and before each test the microphone permission is granted, a synthetic AudioRecord source is
 * installed and IsaEngineUtil's init flag is cleared. readAloud builds a SentenceEasyIsa bound to
 * a resumed Page and counts its begin events. It waits for the required number of starts and then
 * for 1.5 s without a new one, stops, and waits for a result or an error. onMain and await are
 * shared helpers that run work on, and pump, the paused main looper. The static page links
 * readAloud to stopReading, which destroys it after every test.
 */
package com.iflytek.preeducation.isa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.iflytek.api.AISDKConfigManager;
import com.iflytek.library_ai.AiPrepare;
import com.iflytek.library_ai.Evaluaton;
import com.iflytek.preeducation.data.IsaResult;
import com.iflytek.preeducation.data.Word;
import com.iflytek.preeducation.util.IsaEngineUtil;
import com.iflytek.utils.SharedPreferenceUtil;

import eduai.platform.EduAIPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Speech evaluation as the study pages run it: the SDK's init against the platform
 * stand-in, then a sentence read into the microphone and scored through SentenceEasyIsa.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechEvaluationTest {

    @BeforeClass
    public static void platform() throws Exception {
        EduAIPlatform.start();
    }

    @Before
    public void microphone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Cleared so that each test begins with the engine marked as not initialized, whatever an
        // earlier test left behind.
        IsaEngineUtil.INSTANCE.getHasInit().set(false);
        voice();
    }

    /** A voice into the microphone: a 440 Hz tone, coming at the pace of 16 kHz 16-bit audio. */
    public static void voice() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Writes 16-bit samples two bytes at a time, so an odd trailing byte is left
                // unwritten. The sample counter outlives each call, so the sine carries on across
                // reads; for example, sample 10 gives sin(2π·440·10/16000)·8000 ≈ 7901.
                for (int i = offsetInBytes; i + 1 < offsetInBytes + sizeInBytes; i += 2, sample++) {
                    short s = (short) (Math.sin(2 * Math.PI * 440 * sample / 16000) * 8000);
                    // Little-endian order: the low byte comes first, then the high byte.
                    audioData[i] = (byte) s;
                    audioData[i + 1] = (byte) (s >> 8);
                }
                try {
                    // At 16 kHz with 2 bytes per sample, 32 bytes last 1 ms, so a 3840-byte read
                    // sleeps 120 ms, which is real time.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the reading thread can still see it.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /** The page that reads, as the practice page binds its reading to itself. */
    private static final class Page implements LifecycleOwner {
        /**
         * The registry starts in INITIALIZED, and tests move its state by hand.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    /**
     * Static so that stopReading can reach the page that readAloud created; it is reset to null
     * after each test.
     */
    private static Page page;

    /** The page is left: its reading ends, and a later answer of the platform finds it gone. */
    @After
    public void stopReading() {
        onMain(() -> {
            // Null in tests that never call readAloud, such as the init-only test.
            if (page != null) {
                page.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            }
            Evaluaton.INSTANCE.cancel(null);
        });
        page = null;
    }

    /**
     * Runs the action on the main thread, as the app's own calls run.
     */
    public static void onMain(Runnable action) {
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).postSync(action);
    }

    public static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked before any idling, so one that is already true returns at once.
        // Past the deadline, the wait fails with an AssertionError.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the callbacks posted to the paused main looper; without it, results and
            // events posted there would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void initGetsATokenAndTheSdkConfig() throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The cast gives the lambda its target type for init.
        onMain(() -> IsaEngineUtil.init((AiPrepare.AiInitResult) (success, e) -> result.set(success)));
        await(() -> result.get() != null, 10000);
        assertTrue(result.get());
        assertEquals(32, SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("ACCESS_TOKEN").length());
        await(() -> AISDKConfigManager.get().getGrpcConfig("evaluate") != null, 10000);
        // 3840 bytes is 120 ms of the 16 kHz 16-bit audio that voice produces.
        assertEquals(3840, AISDKConfigManager.get().getGrpcConfig("evaluate").getAudioBuf());
    }

    /**
     * Reads the sentence as the practice page does: once the evaluation has (re)started the given
     * number of times, the reader stops 1.5 s after its last start. Returns the result.
     */
    private static IsaResult readAloud(String sentence, int starts) throws Exception {
        // Counts begin events; a refused token makes the evaluation start again, so that case
        // expects two.
        AtomicInteger begins = new AtomicInteger();
        AtomicReference<IsaResult> result = new AtomicReference<>();
        AtomicReference<Evaluaton.AIError> error = new AtomicReference<>();
        SentenceEasyIsa isa = new SentenceEasyIsa("practice");
        isa.onIsaResult(r -> {
            result.set(r);
            return null;
        });
        isa.onIsaError(e -> {
            error.set(e);
            return null;
        });
        isa.onEvent(event -> {
            if (event.getCode() == EasyIsa.EVENT_BEGIN_OF_EVALUATING) {
                begins.incrementAndGet();
            }
            return null;
        });
        page = new Page();
        onMain(() -> {
            // Resumed before binding, so the reading is tied to a page that is already active.
            page.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            isa.bindLifecycle(page);
            isa.startIsa(sentence, null);
        });
        await(() -> begins.get() >= starts, 15000);
        // Because seen starts at -1, at least one 1.5 s window always runs. Any begin event during
        // a window makes the loop wait through another, so it stops only after a full quiet
        // window.
        for (int seen = -1; seen != begins.get(); ) {
            seen = begins.get();
            long until = System.currentTimeMillis() + 1500;
            // The 3000 ms limit is longer than the 1500 ms wait, so the wait itself never times
            // out.
            await(() -> System.currentTimeMillis() > until, 3000);
        }
        onMain(isa::stopIsa);
        // Either callback ends the wait; an error then fails the assertion that follows.
        await(() -> result.get() != null || error.get() != null, 20000);
        assertNull(error.get());
        return result.get();
    }

    @Test
    public void aSentenceReadAloudIsScored() throws Exception {
        IsaResult result = readAloud("床前明月光", 1);
        assertEquals("床前明月光", result.getData().getContent());
        assertEquals(5, result.getData().getWords().size());
        for (Word word : result.getData().getWords()) {
            // Each of the five characters must have a perrMsg of zero.
            assertEquals(0, word.getPerrMsg());
        }
        assertNotNull(result.getData().getTotalScore());
    }

    @Test
    public void aWrongTokenIsRefreshedOnce() throws Exception {
        AtomicReference<Boolean> init = new AtomicReference<>();
        onMain(() -> IsaEngineUtil.init((AiPrepare.AiInitResult) (success, e) -> init.set(success)));
        await(() -> init.get() != null, 10000);
        // Replaces the stored token so the next evaluation request carries one the platform
        // refuses.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("ACCESS_TOKEN", "expired");
        EduAIPlatform platform = EduAIPlatform.start();
        // The count before reading, so that the assertion that follows sees only the tokens issued
        // by the refresh.
        int issued = platform.tokensIssued.get();
        // The platform refuses the token: the SDK asks for a new one, and EasyIsa starts again.
        IsaResult result = readAloud("举头望明月", 2);
        assertTrue(platform.tokensIssued.get() > issued);
        assertEquals(5, result.getData().getWords().size());
    }
}
