/*
 * Contract for a sampler: take one sample, or drop its recorded entry.
 */
package com.iflytek.performance.intercepter;

public interface ISamplerAction {

    void doSamplerAction();

    void dropSamplerAction();
}
