package com.iflytek.serivces.grpc.evaluating;

/**
 * The evaluation service as one instance, for SpeechEvaluating, which reaches it by getInstance.
 */
public class AIEvaluatingService extends EduAIEvaluatingService {
    private static final AIEvaluatingService instance = new AIEvaluatingService();

    public static AIEvaluatingService getInstance() {
        return instance;
    }

    /**
     * Sends the end frame of the recording's stream, and closes the channel too when asked.
     */
    public void stopEvaluationService(boolean shutDown) {
        stopEvaluationService();
        if (shutDown) {
            channelShutDown();
        }
    }

    /**
     * The same for a stream that an audio file fed.
     */
    public void stopEvaluationServiceOffline(boolean shutDown) {
        stopEvaluationService(shutDown);
    }
}
