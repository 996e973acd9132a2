/*
 * Exercises the AI SDK's evaluation, OCR, route, synthesis, transfer and recording directly, each
 * test running after init() has cleared IsaEngineUtil's init flag and awaited a successful init.
 * Calls into the SDK are made through onMain, and results come back through listeners into atomic
 * references or lists, which await polls until its timeout. tone() gives the shared input: half a
 * second of 16 kHz pcm, written to a file for evaluation, sent as transfer content, or repeated
 * into the shadow microphone for recording. The platform server is started once for the class, and
 * the route test expects its domain to be the preeducation.aiGrpcAddress system property.
 */
package com.iflytek.serivces;

import static com.iflytek.preeducation.isa.SpeechEvaluationTest.await;
import static com.iflytek.preeducation.isa.SpeechEvaluationTest.onMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import com.google.protobuf.ByteString;
import com.iflytek.api.AICallBack;
import com.iflytek.api.Ai;
import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.grpc.evaluate.EduAIEvaluateBean;
import com.iflytek.api.grpc.evaluate.EduAIEvaluateManager;
import com.iflytek.api.grpc.evaluate.EduAIOfflineEvaluateListener;
import com.iflytek.api.grpc.synthesizer.EduAISynthesizerBean;
import com.iflytek.api.grpc.synthesizer.EduAISynthesizerListener;
import com.iflytek.api.grpc.synthesizer.EduAISynthesizerManager;
import com.iflytek.api.grpc.transfer.EduAITransferBean;
import com.iflytek.api.param.EduAIEvaluateParams;
import com.iflytek.api.param.EduAIOCRParams;
import com.iflytek.api.param.EduAISynthesisParams;
import com.iflytek.library_ai.AiPrepare;
import com.iflytek.mode.response.ocr.EduAIOCRResponse;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.preeducation.util.IsaEngineUtil;
import com.iflytek.serivces.audio.MicroRecorder;
import com.iflytek.serivces.audio.listener.MicroRecordListener;
import com.iflytek.serivces.grpc.transfer.EduAITransferService;
import com.iflytek.serivces.grpc.transfer.TransferRequest;

import eduai.platform.EduAIPlatform;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AI SDK's other jobs against the platform stand-in, each after the SDK's init as the app runs
 * it: offline evaluation of a file, an HTTP service, synthesis played back and transfer, and
 * recording to wav and mp3.
 */
@RunWith(RobolectricTestRunner.class)
public class AiServicesTest {
    private Application app;

    @BeforeClass
    public static void platform() throws Exception {
        // Started once for the class; every test's requests go to this same server.
        EduAIPlatform.start();
    }

    @Before
    public void init() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Cleared so each test runs the init anew instead of relying on an earlier test's.
        IsaEngineUtil.INSTANCE.getHasInit().set(false);
        // Null until the init callback answers; await polls it for up to 10 s, and the answer must
        // then be true.
        AtomicReference<Boolean> result = new AtomicReference<>();
        onMain(() -> IsaEngineUtil.init((AiPrepare.AiInitResult) (success, e) -> result.set(success)));
        await(() -> result.get() != null, 10000);
        assertTrue(result.get());
    }

    /**
     * Half a second of 16 kHz 16-bit pcm: a 440 Hz tone.
     */
    private static byte[] tone() {
        // 8000 little-endian 16-bit samples fill 16000 bytes, half a second at 16 kHz; each is
        // sin(2π·440·i/16000)·8000, peaking at 8000 of 32767, e.g. i = 0 gives 0.
        ByteBuffer pcm = ByteBuffer.allocate(16000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8000; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * i / 16000) * 8000));
        }
        return pcm.array();
    }

    /** A file is scored, and scored again by the same manager after a cancel closed the service. */
    @Test
    public void anAudioFileIsScored() throws Exception {
        File pcm = new File(app.getCacheDir(), "read.pcm");
        Files.write(pcm.toPath(), tone());
        EduAIEvaluateParams params = new EduAIEvaluateParams();
        params.setPaper("白日依山尽");
        // A one-element array, so the lambda run on the main thread can set the manager that the
        // loop then uses.
        EduAIEvaluateManager[] manager = new EduAIEvaluateManager[1];
        onMain(() -> {
            manager[0] = new EduAIEvaluateManager(app);
            assertTrue(manager[0].initEvaluate(params));
        });
        // Two rounds: the second shows that the same manager still scores after
        // cancelOfflineEvaluating ended the first.
        for (int i = 0; i < 2; i++) {
            AtomicReference<EduAIEvaluateBean> result = new AtomicReference<>();
            AtomicReference<EduAIError> error = new AtomicReference<>();
            onMain(() -> manager[0].startOfflineEvaluating(pcm.getPath(), new EduAIOfflineEvaluateListener() {
                @Override
                public void onEvaluateStreamResponse(String code, String desc, EduAIEvaluateBean bean) {
                    result.set(bean);
                }

                @Override
                public void onEvaluateFailure(EduAIError e) {
                    error.set(e);
                }
            }));
            // Either callback ends the wait; an error then becomes the assertion's message.
            await(() -> result.get() != null || error.get() != null, 20000);
            assertTrue(String.valueOf(error.get()), result.get() != null && result.get().isLast());
            assertTrue(result.get().getXml().contains("content=\"白日依山尽\""));
            // The xml carries the paper's text and an integrity score of 100.0 for the read.
            assertTrue(result.get().getXml().contains("integrity_score=\"100.0\""));
            onMain(() -> manager[0].cancelOfflineEvaluating());
        }
    }

    @Test
    public void ocrAnswersTheRequest() throws Exception {
        EduAIOCRParams params = new EduAIOCRParams();
        // Only the response's code and trace id are checked below, not what the image holds.
        params.setImgBase64("aW1hZ2U=");
        params.setType("printed");
        params.setAnswers(new String[0]);
        AtomicReference<Object> answer = new AtomicReference<>();
        // onFailure stores the error in the same reference, so a failure also ends the wait and
        // then fails at the cast below.
        onMain(() -> Ai.getInstance().eduAiOcr(params, new AICallBack<EduAIOCRResponse>() {
            @Override
            public void onResponse(EduAIOCRResponse response) {
                answer.set(response);
            }

            @Override
            public void onFailure(AiError e) {
                answer.set(e);
            }
        }));
        await(() -> answer.get() != null, 10000);
        EduAIOCRResponse response = (EduAIOCRResponse) answer.get();
        assertEquals("000000", response.getCode());
        // The trace id is checked only for its length of 32 characters.
        assertEquals(32, response.getTraceId().length());
    }

    @Test
    public void theRouteOfSynthesisIsLookedUpAndItsAudioIsPlayed() throws Exception {
        AtomicReference<Object> route = new AtomicReference<>();
        // The route for "tts" with both further arguments empty; the domain it answers must be the
        // gRPC address given to the test run.
        onMain(() -> Ai.getInstance().getAIBaseRoute("tts", "", "", new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse response) {
                route.set(response);
            }

            @Override
            public void onFailure(AiError e) {
                route.set(e);
            }
        }));
        await(() -> route.get() != null, 10000);
        assertEquals(System.getProperty("preeducation.aiGrpcAddress"), ((EduAIRouteResponse) route.get()).getData().getDomain());
        AtomicReference<EduAISynthesizerManager> synthesizer = new AtomicReference<>();
        // Made with the application's context, as a service would make it.
        onMain(() -> synthesizer.set(new EduAISynthesizerManager(app)));
        EduAISynthesizerManager manager = synthesizer.get();
        EduAISynthesisParams params = new EduAISynthesisParams();
        params.setFolder(app.getCacheDir().getPath());
        params.setFileName("tts");
        // Output goes to the cache dir under the file name tts.
        assertTrue(manager.initSynthesis(params));
        AtomicReference<String> path = new AtomicReference<>();
        List<EduAISynthesizerBean> pieces = new ArrayList<>();
        onMain(() -> manager.startSynthesis("你好", new EduAISynthesizerListener() {
            @Override
            public void onSynthesisFailure(EduAIError e) {
                path.set("failed " + e.getCode());
            }

            @Override
            public void onSynthesisStreamResponse(String state, String sid, EduAISynthesizerBean bean) {
                pieces.add(bean);
            }

            @Override
            public void onSynthesisAudioPath(String audioPath) {
                path.set(audioPath);
            }
        }));
        // The path callback ends the wait; a failure sets it as well, to "failed" and the code, so
        // the size checks below fail.
        await(() -> path.get() != null, 10000);
        File audio = new File(path.get());
        // Two characters, each 200 ms of 16 kHz 16-bit audio.
        assertEquals(2, pieces.size());
        // 200 ms at 16 kHz is 3200 samples of 2 bytes, so two characters make 2 × 3200 × 2 = 12800
        // bytes.
        assertEquals(2 * 3200 * 2, audio.length());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer as playAudio creates it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The shadow player plays only data sources it has media info for: here this file, 400 ms
        // long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(audio)), new ShadowMediaPlayer.MediaInfo(400, 0));
        onMain(() -> manager.playAudio(audio.getPath()));
        // The first player created must reach STARTED within 5 s.
        await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED, 5000);
    }

    @Test
    public void transferStreamReturnsText() throws Exception {
        AtomicReference<EduAITransferService> service = new AtomicReference<>();
        onMain(() -> service.set(new EduAITransferService()));
        EduAITransferService transfer = service.get();
        transfer.init(app);
        List<EduAITransferBean> results = new ArrayList<>();
        onMain(() -> transfer.registerTransferService(new BaseEduAICallback<EduAITransferBean>() {
            @Override
            public void onStreamResponse(String code, String desc, EduAITransferBean bean) {
                results.add(bean);
            }

            @Override
            public void onStreamFailure(EduAIError e) {
                // A stream failure fails the test with its code, thrown on whichever thread
                // delivers it.
                throw new AssertionError(e.getCode());
            }

            @Override
            public void onStreamComplete() {
            }
        }));
        TransferRequest request = new TransferRequest();
        request.setSampleRate(16000);
        request.setAudioFormat("pcm");
        request.setLanguage("cn");
        request.setTransLanguage("");
        request.setHotWordId("");
        request.setExtParams(new HashMap<>());
        request.setAudioContent(ByteString.copyFrom(tone()));
        // Start and stop in one main-thread task: the whole half-second tone goes as one request
        // and the stream is closed right after.
        onMain(() -> {
            transfer.startTransferService(request);
            transfer.stopTransferService(request);
        });
        await(() -> !results.isEmpty() && results.get(results.size() - 1).isLast(), 10000);
        // The last result reports 0.5 s of speech, all of it voiced, matching tone()'s 8000
        // samples at 16 kHz.
        assertEquals("收到0.5秒语音，其中0.5秒有声", results.get(results.size() - 1).getContent());
    }

    @Test
    public void recordingIsSavedAsWavAndMp3() throws Exception {
        // Each read is filled by repeating tone()'s bytes from its start, e.g. a 640-byte read
        // copies bytes 0 to 639 and byte 16000 would wrap to byte 0.
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                byte[] pcm = tone();
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = pcm[i % pcm.length];
                }
                try {
                    // 16 kHz of 16-bit samples is 32 bytes per millisecond, so a read sleeps as
                    // long as its audio lasts, e.g. 3200 bytes sleeps 100 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again, so the thread reading from the recorder
                    // still sees it.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        MicroRecorder recorder = new MicroRecorder();
        recorder.setPathName(app.getCacheDir().getPath());
        recorder.setFileName("rec");
        recorder.setType(Arrays.asList("wav", "mp3"));
        AtomicReference<Map<String, String>> files = new AtomicReference<>();
        recorder.setMicroRecordListener(new MicroRecordListener() {
            @Override
            public void startRecord() {
            }

            @Override
            public void onRecordData(byte[] audioData, long timeStamp, int volume) {
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void recorderFinish(Map<String, String> outPaths) {
                // Copied into a map the assertions own.
                files.set(new HashMap<>(outPaths));
            }
        });
        onMain(recorder::startRecord);
        // The one-second clock starts only once isRecording is true.
        await(recorder::isRecording, 5000);
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until, 3000);
        onMain(recorder::stopRecord);
        await(() -> files.get() != null, 10000);

        // The 44-byte WAV header, field by field: the RIFF size is the file length minus 8, format
        // 1 is PCM with 1 channel at 16000 Hz, the byte rate is 16000 × 1 × 16 / 8 = 32000,
        // samples are 16 bits, and the data size is the file length minus 44.
        try (RandomAccessFile wav = new RandomAccessFile(files.get().get("wav"), "r")) {
            byte[] header = new byte[44];
            wav.readFully(header);
            ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals("RIFF", new String(header, 0, 4));
            assertEquals(wav.length() - 8, h.getInt(4));
            assertEquals("WAVEfmt ", new String(header, 8, 8));
            assertEquals(1, h.getShort(20));
            assertEquals(1, h.getShort(22));
            assertEquals(16000, h.getInt(24));
            assertEquals(32000, h.getInt(28));
            assertEquals(16, h.getShort(34));
            assertEquals("data", new String(header, 36, 4));
            assertEquals(wav.length() - 44, h.getInt(40));
            // Longer than the header alone, so some audio was written.
            assertTrue(wav.length() > 44);
        }
        // The pcm kept only as the wav's source is gone; the mp3 starts with a frame.
        assertFalse(files.get().containsKey("pcm"));
        byte[] mp3 = Files.readAllBytes(new File(files.get().get("mp3")).toPath());
        // An MP3 frame starts with 11 set sync bits: all of the first byte, 0xFF, and the top
        // three of the second, masked with 0xE0.
        assertArrayEquals(new byte[]{(byte) 0xFF}, Arrays.copyOf(mp3, 1));
        assertEquals(0xE0, mp3[1] & 0xE0);
    }
}
