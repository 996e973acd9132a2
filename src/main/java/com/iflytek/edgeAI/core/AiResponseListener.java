package com.iflytek.edgeAI.core;

/**
 * Receives the engine's responses to requests.
 */
public interface AiResponseListener {
}
