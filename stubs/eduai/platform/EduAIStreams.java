// Stands in for the EduAI platform's gRPC streams (part of EduAIPlatform's stand-in): evaluation
// scores the paper's text from the audio received, transfer tells how much speech it received,
// synthesis returns a tone per character of the text.
package eduai.platform;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import api_ise.ChineseEvaluation;
import api_ise.IseServiceGrpc;
import api_ist.IstServiceGrpc;
import api_ist.Transfer;
import io.grpc.stub.StreamObserver;
import ixlebex.ChineseTextToVoice;
import ixlebex.TtsServiceGrpc;

final class EduAIStreams {
    //16 kHz 16-bit mono pcm
    private static final int SAMPLE_RATE = 16000;
    //a 100 ms window counts as speech when its RMS is above this
    private static final double SPEECH_RMS = 500;

    private EduAIStreams() {
    }

    /**
     * Gathers the pcm of a stream's frames.
     */
    private abstract static class Audio<Req> implements StreamObserver<Req> {
        final EduAIPlatform platform;
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
        boolean closed;

        Audio(EduAIPlatform platform) {
            this.platform = platform;
        }

        @Override
        public void onError(Throwable t) {
            closed = true;
        }
    }

    static final class Ise extends IseServiceGrpc.IseServiceImplBase {
        private final EduAIPlatform platform;

        Ise(EduAIPlatform platform) {
            this.platform = platform;
        }

        @Override
        public StreamObserver<ChineseEvaluation.IseRequestStreaming> streamingRecognize(
                StreamObserver<ChineseEvaluation.IseResponseStreaming> responses) {
            return new Audio<ChineseEvaluation.IseRequestStreaming>(platform) {
                @Override
                public void onNext(ChineseEvaluation.IseRequestStreaming frame) {
                    if (closed) {
                        return;
                    }
                    String traceId = frame.getBase().getRequestId();
                    if (!platform.tokens.contains(frame.getBase().getAccessToken())) {
                        closed = true;
                        responses.onNext(ChineseEvaluation.IseResponseStreaming.newBuilder()
                                .setCode(EduAIPlatform.TOKEN_EXPIRED).setDesc("token 过期").setTraceId(traceId).build());
                        responses.onCompleted();
                        return;
                    }
                    audio.write(frame.getAudioData().toByteArray(), 0, frame.getAudioData().size());
                    if (frame.getEndFlag()) {
                        closed = true;
                        String text = frame.getPaper().isEmpty() ? frame.getEngineParamOrDefault("content", "") : frame.getPaper().toStringUtf8();
                        responses.onNext(ChineseEvaluation.IseResponseStreaming.newBuilder()
                                .setCode(EduAIPlatform.SUCCESS).setDesc("success").setTraceId(traceId)
                                .setData(ChineseEvaluation.Data.newBuilder().setTopicType(frame.getTopicType())
                                        .setMode("plain").setXml(score(text, samples(audio.toByteArray()))).setEndFlag(true))
                                .build());
                        responses.onCompleted();
                    }
                }

                @Override
                public void onCompleted() {
                    if (!closed) {
                        responses.onCompleted();
                    }
                }
            };
        }
    }

    /**
     * The result xml: each character of the text is a word, read (perr_msg 0) when its share of the
     * audio holds speech; integrity is the share of words read, fluency the share of the audio
     * that is speech, and the total weighs them as the app does.
     */
    static String score(String text, short[] samples) {
        int[] chars = text.codePoints().filter(Character::isLetterOrDigit).toArray();
        StringBuilder words = new StringBuilder();
        int read = 0;
        for (int i = 0; i < chars.length; i++) {
            int from = (int) ((long) samples.length * i / chars.length);
            int to = (int) ((long) samples.length * (i + 1) / chars.length);
            boolean spoken = rms(samples, from, to) > SPEECH_RMS;
            read += spoken ? 1 : 0;
            String character = new String(Character.toChars(chars[i]));
            words.append("<word content=\"").append(character).append("\"><syll content=\"").append(character)
                    .append("\"><phone perr_msg=\"").append(spoken ? 0 : 1).append("\"/></syll></word>");
        }
        int window = SAMPLE_RATE / 10;
        int windows = 0;
        int speech = 0;
        for (int from = 0; from + window <= samples.length; from += window) {
            windows++;
            speech += rms(samples, from, from + window) > SPEECH_RMS ? 1 : 0;
        }
        double integrity = chars.length == 0 ? 0 : 100.0 * read / chars.length;
        double fluency = windows == 0 ? 0 : 100.0 * speech / windows;
        double total = integrity * 0.9 + fluency * 0.1;
        return String.format(Locale.ROOT, "<?xml version=\"1.0\" encoding=\"utf-8\"?><xml_result><read_sentence content=\"%s\""
                        + " total_score=\"%.1f\" phone_score=\"%.1f\" tone_score=\"%.1f\" integrity_score=\"%.1f\" fluency_score=\"%.1f\">%s"
                        + "</read_sentence></xml_result>",
                text, total, integrity, integrity, integrity, fluency, words);
    }

    static final class Ist extends IstServiceGrpc.IstServiceImplBase {
        private final EduAIPlatform platform;

        Ist(EduAIPlatform platform) {
            this.platform = platform;
        }

        @Override
        public StreamObserver<Transfer.IstRequestStreaming> streamingRecognize(
                StreamObserver<Transfer.IstResponseStreaming> responses) {
            return new Audio<Transfer.IstRequestStreaming>(platform) {
                @Override
                public void onNext(Transfer.IstRequestStreaming frame) {
                    if (closed) {
                        return;
                    }
                    String traceId = frame.getBase().getRequestId();
                    if (!platform.tokens.contains(frame.getBase().getAccessToken())) {
                        closed = true;
                        responses.onNext(Transfer.IstResponseStreaming.newBuilder()
                                .setCode(EduAIPlatform.TOKEN_EXPIRED).setDesc("token 过期").setTraceId(traceId).build());
                        responses.onCompleted();
                        return;
                    }
                    audio.write(frame.getAudioContent().toByteArray(), 0, frame.getAudioContent().size());
                    short[] samples = samples(audio.toByteArray());
                    int rate = frame.getSampleRate() > 0 ? frame.getSampleRate() : SAMPLE_RATE;
                    int speechMs = 0;
                    for (int from = 0; from + rate / 10 <= samples.length; from += rate / 10) {
                        speechMs += rms(samples, from, from + rate / 10) > SPEECH_RMS ? 100 : 0;
                    }
                    String content = String.format(Locale.ROOT, "收到%.1f秒语音，其中%.1f秒有声",
                            samples.length / (double) rate, speechMs / 1000.0);
                    responses.onNext(Transfer.IstResponseStreaming.newBuilder()
                            .setCode(EduAIPlatform.SUCCESS).setDesc("success").setTraceId(traceId)
                            .setData(Transfer.Data.newBuilder().setContent(content)
                                    .setType(frame.getEndFlag() ? 1 : 0).setEndFlag(frame.getEndFlag()))
                            .build());
                    if (frame.getEndFlag()) {
                        closed = true;
                        responses.onCompleted();
                    }
                }

                @Override
                public void onCompleted() {
                    if (!closed) {
                        responses.onCompleted();
                    }
                }
            };
        }
    }

    static final class Tts extends TtsServiceGrpc.TtsServiceImplBase {
        private final EduAIPlatform platform;

        Tts(EduAIPlatform platform) {
            this.platform = platform;
        }

        /**
         * Answers the text with one tone a character, 200 ms at normal speed, in a piece each.
         */
        @Override
        public StreamObserver<ChineseTextToVoice.TtsRequestStreaming> streamingSpeech(
                StreamObserver<ChineseTextToVoice.TtsResponseStreaming> responses) {
            return new Audio<ChineseTextToVoice.TtsRequestStreaming>(platform) {
                @Override
                public void onNext(ChineseTextToVoice.TtsRequestStreaming request) {
                    String traceId = request.getBase().getRequestId();
                    if (!platform.tokens.contains(request.getBase().getAccessToken())) {
                        responses.onNext(ChineseTextToVoice.TtsResponseStreaming.newBuilder()
                                .setCode(EduAIPlatform.TOKEN_EXPIRED).setDesc("token 过期").setTraceId(traceId).build());
                        return;
                    }
                    int rate = request.getSampleRate() > 0 ? request.getSampleRate() : SAMPLE_RATE;
                    int speed = request.getSpeed() > 0 ? request.getSpeed() : 50;
                    int volume = request.getVolume() > 0 ? request.getVolume() : 50;
                    int[] chars = request.getText().codePoints().toArray();
                    for (int i = 0; i < chars.length; i++) {
                        boolean last = i == chars.length - 1;
                        responses.onNext(ChineseTextToVoice.TtsResponseStreaming.newBuilder()
                                .setCode(EduAIPlatform.SUCCESS).setDesc("success").setTraceId(traceId)
                                .setData(ChineseTextToVoice.Data.newBuilder()
                                        .setAudio(tone(200 + chars[i] % 400, rate * 10 / speed, rate, volume))
                                        .setStatus(last ? 2 : 1).setEndFlag(last))
                                .build());
                    }
                }

                @Override
                public void onCompleted() {
                    responses.onCompleted();
                }
            };
        }
    }

    private static ByteString tone(int frequency, int samples, int rate, int volume) {
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 300 * volume));
        }
        return ByteString.copyFrom(pcm.array());
    }

    private static short[] samples(byte[] pcm) {
        short[] samples = new short[pcm.length / 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static double rms(short[] samples, int from, int to) {
        if (to <= from) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return Math.sqrt(sum / (to - from));
    }
}
