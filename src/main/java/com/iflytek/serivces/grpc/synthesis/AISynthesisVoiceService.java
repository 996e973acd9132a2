package com.iflytek.serivces.grpc.synthesis;

/**
 * The synthesis service as one instance, for the older callers that reach it by getInstance.
 */
public class AISynthesisVoiceService extends EduAISynthesisVoiceService {
    private static final AISynthesisVoiceService instance = new AISynthesisVoiceService();

    public static AISynthesisVoiceService getInstance() {
        return instance;
    }
}
