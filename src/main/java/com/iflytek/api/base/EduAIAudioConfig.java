/*
 * Holds a single shared audio constant, AUDIO_LOCAL_TRANSMISSION, fixed at 240 * 16 = 3840.
 */
package com.iflytek.api.base;

public interface EduAIAudioConfig {
    int AUDIO_LOCAL_TRANSMISSION = 240 * 16;
}
